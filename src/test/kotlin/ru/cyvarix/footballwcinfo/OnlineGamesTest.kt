/*
 * Checks the online games screen. It serves four same-day events and expects only the two in
 * progress, grouped under their country names with each group expanded. A child row is built
 * straight from the adapter to check its score and minute, then clicked to open game details.
 */
package ru.cyvarix.footballwcinfo

import android.widget.ExpandableListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvarix.footballwcinfo.ui.fragment.GameDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.OnlineGamesFragment

class OnlineGamesTest : AppTest() {

    @Test
    fun onlyLiveEventsAreShownGroupedByCountry() {
        saveCountry("England", "41")
        // "ended" has match_live "1" but a 90' status, and "planned" has match_live "0"; neither
        // is expected in the list.
        serve(events = "[" + listOf(
            event("live", day(0), "12:00", more = """, "match_live": "1", "match_status": "45'", "match_hometeam_score": "1", "match_awayteam_score": "?" """),
            event("ended", day(0), "10:00", more = """, "match_live": "1", "match_status": "90'" """),
            event("planned", day(0), "20:00", more = """, "match_live": "0", "match_status": "" """),
            event("live too", day(0), "12:30", country = "Spain", countryId = "135", more = """, "match_live": "1", "match_status": "12'" """)
        ).joinToString() + "]")
        val activity = openMainMenu()
        activity.click(R.id.fragment_main_menu_online_games_button)
        assertTrue(activity.screen() is OnlineGamesFragment)

        val list = activity.view<ExpandableListView>(R.id.fragment_online_games_list)
        // Waits for both the adapter and laid-out rows.
        idleUntil("the live events") { list.expandableListAdapter != null && list.childCount > 0 }
        val adapter = list.expandableListAdapter
        // Each group is a country name with its count of live events: one for England and one for
        // Spain.
        assertEquals(listOf("England" to 1, "Spain" to 1), (0 until adapter.groupCount).map { adapter.getGroup(it) to adapter.getChildrenCount(it) })
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1))

        val row = adapter.getChildView(0, 0, false, null, list)
        // A "?" away score is shown as "-", and the time field shows the status minute.
        assertEquals(listOf("1", "-", "45'"), listOf(R.id.item_online_event_score_left, R.id.item_online_event_score_right,
            R.id.item_online_event_time).map { row.findViewById<TextView>(it).text.toString() })
        row.performClick()
        idleUntil("the details") { activity.screen() is GameDetailsFragment }
    }
}
