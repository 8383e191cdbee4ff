/*
 * Drives the game details screen the way a user reaches it. Each test stores a country, serves a
 * canned events reply, opens the main menu, taps a games screen and then taps its first game, and
 * checks the header fields and event rows. The live test then serves a changed reply and pulls to
 * refresh, and expects the same screen to show the new score and the longer event list. The
 * planned-game test recreates the activity before checking, so its assertions describe the rebuilt
 * screen.
 */
package ru.cyvarix.footballwcinfo

import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.ui.fragment.GameDetailsFragment

class GameDetailsTest : AppTest() {

    /**
     * Starts with a comma so it can follow the other fields of an event object. It holds one home
     * goal at minute 30 and two cards listed out of time order: an away red at 50 and a home
     * yellow at 9.
     */
    private val live = """, "match_live": "1", "match_status": "63'", "match_hometeam_score": "1", "match_awayteam_score": "0",
        "goalscorer": [{"time": "30", "home_scorer": "Morata", "score": "1 - 0"}],
        "cards": [{"time": "50", "away_fault": "Pepe", "card": "redcard"}, {"time": "9", "home_fault": "Busquets", "card": "yellowcard"}]"""

    /** Opens the first game of the screen the main menu button leads to. */
    private fun openGame(button: Int, list: Int): SingleActivity {
        // The main menu needs a saved country; without one it toasts and returns to country
        // selection.
        saveCountry("England", "41")
        val activity = openMainMenu()
        activity.click(button)
        val games = activity.view<ExpandableListView>(list)
        // The games arrive asynchronously, so the adapter must exist before a row can be built
        // from it.
        idleUntil("the games") { games.expandableListAdapter != null }
        // Builds the first child row of the first group straight from the adapter and clicks it,
        // so the test does not depend on layout.
        games.expandableListAdapter.getChildView(0, 0, false, null, games).performClick()
        idleUntil("the details") { activity.screen() is GameDetailsFragment }
        return activity
    }

    /**
     * Reads a TextView of the activity by id as a plain string.
     */
    private fun SingleActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun liveGameShowsCountriesStatusScoreAndMergedEventsAndReloads() {
        serve(events = "[" + event("7", day(0), "12:00", country = "World", home = "Spain", away = "Portugal", league = "Friendlies", more = live) + "]")
        val activity = openGame(R.id.fragment_main_menu_online_games_button, R.id.fragment_online_games_list)

        // For a live game the time field shows the match status (63'), not the clock time. The
        // score is written with two spaces on each side of the colon.
        assertEquals(listOf("Spain", "Portugal", "World", "Friendlies", local(day(0), "12:00", "dd.MM.yyyy"), "63'", "1  :  0"),
            listOf(R.id.country_name_left, R.id.country_name_right, R.id.game_country, R.id.game_title, R.id.game_date, R.id.game_time,
                R.id.score).map { activity.text(it) })
        // With country names in the header, the left team-name field is hidden.
        assertEquals(View.GONE, activity.view<TextView>(R.id.game_name_left).visibility)

        val events = activity.view<RecyclerView>(R.id.fragment_game_details_list)
        // One goal plus two cards makes three rows.
        idleUntil("the goals and cards") { events.childCount == 3 }
        val rows = (0..2).map { events.findViewHolderForAdapterPosition(it)!!.itemView }
        // The rows are ordered by minute (9, 30, 50). The third row is Pepe's away card, so its
        // left name is empty.
        assertEquals(listOf("Busquets", "Morata", ""), rows.map { it.findViewById<TextView>(R.id.item_game_event_text_player_name_left).text.toString() })
        assertEquals("Pepe", rows[2].findViewById<TextView>(R.id.item_game_event_text_player_name_right).text)
        // The home yellow card colours the left icon; the away red card below colours the right
        // one.
        assertEquals(ContextCompat.getColor(app, R.color.yellow), (rows[0].findViewById<View>(R.id.item_game_event_img_event_type_left).background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(app, R.color.red), (rows[2].findViewById<View>(R.id.item_game_event_img_event_type_right).background as ColorDrawable).color)
        // A non-zero size shows the card icon was actually laid out, not just coloured.
        assertTrue(rows[2].findViewById<View>(R.id.item_game_event_img_event_type_right).run { width > 0 && height > 0 })

        // The new reply makes the away score 1 and adds five away goals by Ronaldo. replaceFirst
        // targets the first "}]", which closes the goalscorer array, so they join Morata's goal: 1
        // + 5 goals + 2 cards = 8 events.
        stopServer()
        serve(events = "[" + event("7", day(0), "12:00", country = "World", home = "Spain", away = "Portugal", more = live
            .replace("\"1\", \"match_awayteam_score\": \"0\"", "\"1\", \"match_awayteam_score\": \"1\"")
            .replaceFirst("}]", "}, " + listOf("40", "60", "70", "80", "85").joinToString { """{"time": "$it", "away_scorer": "Ronaldo", "score": "1 - 1"}""" } + "]")) + "]")
        activity.pullToRefresh(R.id.fragment_game_card_list_swipe_container)
        // Both the header and the list must reflect the reload before checking.
        idleUntil("the reloaded game") { activity.text(R.id.score) == "1  :  1" && events.adapter!!.itemCount == 8 }
        // rows reused further down keep nothing of the home side events they showed before
        idleUntil("the last event") { events.scrollBy(0, 10); events.findViewHolderForAdapterPosition(7) != null }
        // Every attached row is expected to have an empty left name and no left icon background
        // once position 7 is bound. This assumes only away events are on screen at that point.
        val shown = (0 until events.childCount).map { events.getChildAt(it) }
        assertEquals(shown.map { "" to null }, shown.map { row -> row.findViewById<TextView>(R.id.item_game_event_text_player_name_left).text.toString() to
            row.findViewById<View>(R.id.item_game_event_img_event_type_left).background })
    }

    @Test
    fun plannedGameShowsTeamNamesLocalTimeAndNoScore() {
        // match_live "0" with a "?" score marks a game that has not started.
        serve(events = "[" + event("8", day(0), "21:00", home = "Spain", away = "Fulham", more = """, "match_live": "0", "match_hometeam_score": "?" """) + "]")
        // Opens the game through the today games list rather than the online one.
        openGame(R.id.fragment_main_menu_today_games_button, R.id.fragment_today_games_list)
        val activity = recreate() // a rotation keeps the game

        // A planned game shows team names, the local clock time and dashes in place of the score.
        assertEquals(listOf("Spain", "Fulham", local(day(0), "21:00", "HH:mm"), "-  :  -"),
            listOf(R.id.game_name_left, R.id.game_name_right, R.id.game_time, R.id.score).map { activity.text(it) })
        // Without a live game the left country flag is hidden.
        assertEquals(View.GONE, activity.view<View>(R.id.country_flag_left).visibility)
        // Pull to refresh is turned off for a game that is not live.
        assertFalse(activity.view<SwipeRefreshLayout>(R.id.fragment_game_card_list_swipe_container).isEnabled)
    }
}
