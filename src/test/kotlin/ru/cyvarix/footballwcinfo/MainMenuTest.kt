/*
 * Checks the main menu built from stored data. One test checks that the flag and the enabled state
 * follow the saved country and leagues, and that every button opens its screen and back returns to
 * the menu. The others cover a country with no stored leagues and a start with no saved country at
 * all.
 */
package ru.cyvarix.footballwcinfo

import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.ui.fragment.ChampionsLeagueFragment
import ru.cyvarix.footballwcinfo.ui.fragment.LeagueDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.MainMenuFragment
import ru.cyvarix.footballwcinfo.ui.fragment.OnlineGamesFragment
import ru.cyvarix.footballwcinfo.ui.fragment.SelectCountryFragment
import ru.cyvarix.footballwcinfo.ui.fragment.TodayGamesFragment

class MainMenuTest : AppTest() {

    @Test
    fun mainMenuShowsTheFlagAndEachButtonOpensItsScreen() {
        // Saving a league with the country enables the country leagues button.
        saveCountry("England", "41", "Premier League")
        League(leagueName = "Friendlies", countryName = "International").save()
        League(leagueName = "Europa League", countryName = "Europa League").save()
        val activity = openMainMenu()
        // The flag is picked from the saved country's name.
        assertEquals(R.drawable.flag_england, shadowOf(activity.view<ImageView>(R.id.fragment_main_menu_country_flag).drawable).createdFromResId)
        assertTrue(activity.view<Button>(R.id.fragment_main_menu_internal_button).isEnabled)

        // Pairs each button with the fragment class it should open; three buttons share
        // LeagueDetailsFragment.
        val screens = listOf(
            R.id.fragment_main_menu_online_games_button to OnlineGamesFragment::class.java,
            R.id.fragment_main_menu_today_games_button to TodayGamesFragment::class.java,
            R.id.fragment_main_menu_cup_of_nations_button to LeagueDetailsFragment::class.java,
            R.id.fragment_main_menu_champions_league to ChampionsLeagueFragment::class.java,
            R.id.fragment_main_menu_europe_league_buton to LeagueDetailsFragment::class.java,
            R.id.fragment_main_menu_internal_button to LeagueDetailsFragment::class.java,
            R.id.fragment_main_menu_change_country_button to SelectCountryFragment::class.java)
        // For each pair: click, check the screen, press back, then run the main looper so the pop
        // finishes before checking the menu is back.
        for ((button, screen) in screens) {
            activity.click(button)
            assertEquals(screen, activity.screen()!!.javaClass)
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.screen() is MainMenuFragment)
        }
    }

    @Test
    fun countryLeaguesButtonIsDisabledWithoutStoredLeagues() {
        // No league names are passed, so nothing is stored for the country.
        saveCountry("England", "41")
        val activity = openMainMenu()
        // With no stored leagues for the country, the internal button is disabled.
        assertFalse(activity.view<Button>(R.id.fragment_main_menu_internal_button).isEnabled)
        // no International league stored either: its screen opens without one
        activity.click(R.id.fragment_main_menu_cup_of_nations_button)
        assertTrue(activity.screen() is LeagueDetailsFragment)
    }

    @Test
    fun withoutSavedCountryItToastsAndReturnsToCountrySelection() {
        // Nothing was saved, so the menu cannot load a country.
        val activity = openMainMenu()
        // The error is shown as a toast before returning to country selection.
        assertEquals(app.getString(R.string.it_was_some_error_please_select_contry_again), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.screen() is SelectCountryFragment)
    }
}
