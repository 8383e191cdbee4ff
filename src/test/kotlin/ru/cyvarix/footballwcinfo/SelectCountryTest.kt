/*
 * Checks the country selection screen. A picked country is saved along with its leagues and the
 * five kinds of international leagues. When the request fails, the screen's buttons are enabled
 * again. A country saved earlier is shown on the next start, gets its id filled from the server,
 * and a pull to refresh reloads its leagues. Each test launches the activity, picks or preloads a
 * country and then waits for the swipe spinner, a button or storage to settle.
 */
package ru.cyvarix.footballwcinfo

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.ui.fragment.MainMenuFragment

class SelectCountryTest : AppTest() {

    /**
     * Two domestic leagues for Spain and England, plus five whose country names are Champions
     * League, Europa League, Cup of Nations, International and South America.
     */
    private val leagues = """[
        {"league_id": "1", "league_name": "LaLiga", "country_id": "135", "country_name": "Spain"},
        {"league_id": "2", "league_name": "Premier League", "country_id": "41", "country_name": "England"},
        {"league_id": "3", "league_name": "Champions League", "country_id": "163", "country_name": "Champions League"},
        {"league_id": "4", "league_name": "Europa League", "country_id": "164", "country_name": "Europa League"},
        {"league_id": "5", "league_name": "Africa Cup", "country_id": "165", "country_name": "Cup of Nations"},
        {"league_id": "6", "league_name": "Friendlies", "country_id": "166", "country_name": "International"},
        {"league_id": "7", "league_name": "Copa Libertadores", "country_id": "167", "country_name": "South America"}]"""

    @Test
    fun pickingCountrySavesItWithItsLeaguesAndViewInfoOpensMainMenu() {
        serve(countries = """[{"country_id": "41", "country_name": "England"}, {"country_id": "135", "country_name": "Spain"}]""",
            leagues = leagues)
        val activity = launch()
        // View info stays hidden until a country is chosen.
        assertEquals(View.GONE, activity.view<Button>(R.id.fragment_select_country_view_info_button).visibility)

        activity.click(R.id.fragment_select_country_select_country_button)
        // Reads every item of the country picker's adapter.
        val countries = activity.countryList().adapter.let { list -> (0 until list.count).map { list.getItem(it) } }
        // England appears exactly once, and the built-in entry Afghanistan is still present.
        assertEquals(1 to true, countries.count { it == "England" } to countries.contains("Afghanistan")) // England is added, none replaced
        activity.pickCountry("Spain")
        // Picking fills in the name and a flag straight away.
        assertEquals("Spain", activity.view<TextView>(R.id.fragment_select_country_country_name).text)
        assertTrue(activity.view<ImageView>(R.id.fragment_select_country_country_flag).drawable != null)
        // The spinner stops once the leagues request ends.
        idleUntil("the leagues") { !activity.view<SwipeRefreshLayout>(R.id.fragment_select_country_swipe_container).isRefreshing }

        val saved = SelectedCountry.getSelected()!!
        // The id 135 comes from the served country list.
        assertEquals("Spain" to "135", saved.name to saved.countryId)
        // Spain's league plus the Champions, Europa, Cup of Nations and International ones are
        // stored; Copa Libertadores is not among them.
        assertEquals(listOf("LaLiga", "Champions League", "Europa League", "Africa Cup", "Friendlies"),
            (League.getLeague("Spain")!! + League.getChampionsLeague()!! + League.getEuropaLeague()!! + League.getCupofNations()!! + League.getInternational()!!).map { it.leagueName })
        // England's Premier League is not stored, since only the picked country's domestic leagues
        // are kept.
        assertEquals(null, League.getLeague("England")?.firstOrNull())
        assertTrue(activity.view<Button>(R.id.fragment_select_country_view_info_button).isEnabled)
        assertEquals(View.VISIBLE, activity.view<Button>(R.id.fragment_select_country_view_info_button).visibility)

        // View info leads to the main menu.
        activity.click(R.id.fragment_select_country_view_info_button)
        assertTrue(activity.screen() is MainMenuFragment)
    }

    @Test
    fun failedRequestEnablesTheButtonsAgain() {
        // no data server: the request fails after the pick disabled the buttons
        val activity = launch()
        activity.click(R.id.fragment_select_country_select_country_button)
        activity.pickCountry("Spain")

        // The select button is enabled again once the failed request ends.
        idleUntil("the failed request") { activity.view<Button>(R.id.fragment_select_country_select_country_button).isEnabled }
        assertTrue(activity.view<Button>(R.id.fragment_select_country_view_info_button).isEnabled)
        assertFalse(activity.view<SwipeRefreshLayout>(R.id.fragment_select_country_swipe_container).isRefreshing)
        // The pick is saved even though the request failed.
        assertEquals("Spain", SelectedCountry.getSelected()?.name)
    }

    @Test
    fun savedCountryIsShownOnLaterStartAndRefreshReloadsIt() {
        // Saved without an id, which the screen has to fill in.
        saveCountry("England", null)
        serve(countries = """[{"country_id": "41", "country_name": "England"}]""", leagues = leagues)
        val activity = launch()
        assertEquals("England", activity.view<TextView>(R.id.fragment_select_country_country_name).text)
        // The flag comes from the saved name.
        assertEquals(R.drawable.flag_england, shadowOf(activity.view<ImageView>(R.id.fragment_select_country_country_flag).drawable).createdFromResId)
        // The id 41 is looked up from the served countries.
        idleUntil("the country id") { SelectedCountry.getSelected()?.countryId == "41" }

        // Clearing the leagues shows that the refresh fetches them again rather than reading what
        // was stored.
        League.clear()
        activity.pullToRefresh(R.id.fragment_select_country_swipe_container)
        // England's one served league is stored again.
        idleUntil("the leagues") { League.getLeague("England")?.size == 1 }
    }
}
