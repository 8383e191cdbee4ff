/*
 * Chooses which leagues to show for a given LeaguesName and sends a picked league to the league
 * details screen. When the name's title equals the COUNTRY entry's title, the leagues come from
 * the stored selected country's name. Otherwise the title itself is the lookup key. The router is
 * injected in init before any navigation.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.LeaguesName
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.LeagueInfoView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry

@InjectViewState
class LeagueInfoPresenter : BasePresenter<LeagueInfoView>() {

    @Inject
    internal lateinit var router: AppRouter

    init {
        DI.components.appComponent.inject(this)
    }

    fun loadGames(league: LeaguesName?) {

        var leagues: List<League>? = null

        if (league?.title == LeaguesName.COUNTRY.title) {
            val countryName = SelectedCountry.getSelected()?.name ?: ""
            leagues = League.getLeague(countryName)
        } else {
            // A null league looks up leagues under an empty name.
            val countryName = league?.title ?: ""
            leagues = League.getLeague(countryName)
        }
        // A null lookup result leaves the view untouched, while an empty list is still passed on.
        if (leagues != null)
            viewState.setGames(leagues)

    }

    fun leagueSelected(league: League) {
        router.navigateTo(Screen.LEAGUE_DETAILS_GAMES, league)
    }
}
