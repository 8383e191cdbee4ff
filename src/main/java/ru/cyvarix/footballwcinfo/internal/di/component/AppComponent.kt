/*
 * Declares the app-wide Dagger graph built from the app, root navigation and analytics modules. It
 * is marked AppScope, so each AppScope provision is created once per component instance. The
 * inject methods fill the injected fields of the activity, the application and each presenter.
 * userBuilder exposes the builder that ComponentManager uses to create the user-scoped child
 * graph, which shares these bindings.
 */
package ru.cyvarix.footballwcinfo.internal.di.component

import dagger.Component
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.internal.di.module.AnalyticsModule
import ru.cyvarix.footballwcinfo.internal.di.module.AppModule
import ru.cyvarix.footballwcinfo.internal.di.module.RootNavigationModule
import ru.cyvarix.footballwcinfo.internal.di.scope.AppScope
import ru.cyvarix.footballwcinfo.presentation.presenter.ChampionsLeaguePresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueDetailsPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueInfoPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.MainMenuPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.OnlineGamesPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.SelectCountryPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.SingleActivityPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.SplashPresenter
import ru.cyvarix.footballwcinfo.presentation.presenter.TodayGamesPresenter
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity

/**
 * To add a presenter, add a matching inject overload below. Dagger injects fields by the declared
 * parameter type, so a subclass passed in gets only the fields that the declared type and its
 * supertypes hold.
 */
@Component(
        modules = [AppModule::class, RootNavigationModule::class, AnalyticsModule::class]
)
@AppScope
interface AppComponent {

    //Dagger
    fun inject(singleActivity: SingleActivity)
    fun inject(application: App)

    //Presenters
    fun inject(splashPresenter: SplashPresenter)
    fun inject(mainMenuPresenter: MainMenuPresenter)
    fun inject(singleActivityPresenter: SingleActivityPresenter)
    fun inject(championsLeaguePresenter: ChampionsLeaguePresenter)
    fun inject(todayGamesPresenter: TodayGamesPresenter)
    fun inject(leagueDetailsPresenter: LeagueDetailsPresenter)
    fun inject(leagueInfoPresenter: LeagueInfoPresenter)
    fun inject(onlineGamesPresenter: OnlineGamesPresenter)
    fun inject(selectCountryPresenter: SelectCountryPresenter)

    //Submodules
    fun userBuilder(): UserComponent.Builder
}
