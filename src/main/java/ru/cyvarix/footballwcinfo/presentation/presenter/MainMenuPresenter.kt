/*
 * Drives the main menu: each open or select method maps a menu action to a router screen, and
 * loadSelectedCountryInfo sets up the menu from the stored selected country. League-based entries
 * look up the first stored league for a name and pass it to LEAGUE_DETAILS_GAMES, even when it is
 * null. The router is injected in init. When no country is stored, loadSelectedCountryInfo shows
 * an error toast and restarts navigation at country selection.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.LeaguesName
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.MainMenuView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry

@InjectViewState
class MainMenuPresenter : BasePresenter<MainMenuView>() {

    @Inject
    internal lateinit var router: AppRouter

    init {
        DI.components.appComponent.inject(this)
    }

    fun selectCountry() {
        router.navigateTo(Screen.SELECT_COUNTRY)
    }

    fun openOnlineGames() {
        router.navigateTo(Screen.ONLINE_GAMES)
    }

    fun openTodayGames() {
        // Today's games are given the TODAY name itself rather than a looked-up league.
        router.navigateTo(Screen.TODAY_GAMES, LeaguesName.TODAY)
    }

    fun openInternational() {
        val league = getLeague(LeaguesName.INTERNATIONAL.title)
        router.navigateTo(Screen.LEAGUE_DETAILS_GAMES, league)
    }

    fun openChampionsLeague() {
        router.navigateTo(Screen.CHAMPION_LEAGUE)
    }

    fun openEuropeLeague() {
        val league = getLeague(LeaguesName.EUROPA_LEAGUE.title)
        router.navigateTo(Screen.LEAGUE_DETAILS_GAMES, league)
    }

    fun openCountryLeagues() {
        // With no selected country, the lookup uses an empty name.
        val countryName = SelectedCountry.getSelected()?.name ?: ""
        val league = getLeague(countryName)
        router.navigateTo(Screen.LEAGUE_DETAILS_GAMES, league)
    }

    private fun getLeague(countryName: String): League? {
        // No stored league, or a null result from getLeague, passes through as null.
        return League.getLeague(countryName)?.firstOrNull()
    }

    /**
     * Загрузка информации про страну, если она выбрана
     */
    fun loadSelectedCountryInfo() {

        if (!SelectedCountry.isExists()) {
            viewState.toast(App.context.getString(R.string.it_was_some_error_please_select_contry_again))
            // Starts a new screen chain at country selection instead of pushing that screen onto
            // the current stack.
            router.newScreenChain(Screen.SELECT_COUNTRY)
        } else {
            val selected = SelectedCountry.getSelected()
            // The flag is set only when one is present; a missing flag leaves the view's flag
            // unchanged.
            selected?.flag?.let { viewState.setFlag(it) }
            val countryName = selected?.name ?: ""
            val listLeagues = League.getLeague(countryName)
            // A null result counts as size 0, so the country league button is enabled only when at
            // least one league is stored for the name.
            if (listLeagues?.size ?: 0 > 0) {
                viewState.setCountryLeagueButtonEnabled(true)
            } else {
                viewState.setCountryLeagueButtonEnabled(false)
            }
        }

    }
}
