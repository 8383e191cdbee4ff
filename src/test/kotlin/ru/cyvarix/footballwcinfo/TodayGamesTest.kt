/*
 * End-to-end checks of the today-games screen against served events. The list groups today's
 * events by country and shows a count for each group. Picking a country in the filter narrows the
 * list to that group, and its close button restores every group. Tapping a game row opens the
 * details screen.
 */
package ru.cyvarix.footballwcinfo

import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.ui.fragment.GameDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.TodayGamesFragment

class TodayGamesTest : AppTest() {

    /**
     * Each group is turned into its name and child count, for example "England" to 2, so the
     * grouping is checked without building views.
     */
    private fun ExpandableListAdapter.groups() = (0 until groupCount).map { getGroup(it) as String to getChildrenCount(it) }

    @Test
    fun todaysEventsAreGroupedByCountryAndFilteredByPickedCountry() {
        saveCountry("England", "41")
        // Five events are served, but only three should count: England gets 2 (events 1 and 3) and
        // Spain gets 1. The event dated yesterday and the one dated today at 00:30 must both be
        // left out.
        serve(events = "[" + listOf(
            event("1", day(0), "12:00"),
            event("2", day(0), "14:00", country = "Spain", countryId = "135", home = "Sevilla", away = "Getafe"),
            event("3", day(0), "16:00", home = "Everton", away = "Fulham"),
            event("yesterday here", day(0), "00:30"),
            event("yesterday", day(-1), "12:00")).joinToString() + "]")
        val activity = openMainMenu()
        activity.click(R.id.fragment_main_menu_today_games_button)
        assertEquals(TodayGamesFragment::class.java, activity.screen()!!.javaClass)
        assertEquals(app.getString(R.string.today_games), activity.title)

        val list = activity.view<ExpandableListView>(R.id.fragment_today_games_list)
        // The adapter appears only once the events have been loaded, so its presence marks the
        // load as done.
        idleUntil("the events") { list.expandableListAdapter != null }
        assertEquals(listOf("England" to 2, "Spain" to 1), list.expandableListAdapter.groups())
        val group = list.expandableListAdapter.getGroupView(0, false, null, list)
        assertEquals("2", group.findViewById<TextView>(R.id.item_today_event_group_count).text)

        activity.click(R.id.filter_country_button)
        activity.pickCountry("Spain")
        // Picking Spain leaves only its single group, and the close button becomes visible.
        assertEquals(listOf("Spain" to 1), list.expandableListAdapter.groups())
        assertEquals(View.VISIBLE, activity.view<ImageButton>(R.id.close_filtered_country_button).visibility)

        activity.click(R.id.close_filtered_country_button)
        // Closing the filter brings back both groups and empties the country name label.
        assertEquals(listOf("England" to 2, "Spain" to 1), list.expandableListAdapter.groups())
        assertEquals("", activity.view<TextView>(R.id.country_name).text.toString())

        openFirstGame(activity, list)
    }

    private fun openFirstGame(activity: SingleActivity, list: ExpandableListView) {
        // The first child of group 0 is England's 12:00 event. It passes no home team, so Arsenal
        // must be the side it gets by default, because event 3 names Everton.
        val row = list.expandableListAdapter.getChildView(0, 0, false, null, list)
        assertEquals("Arsenal", row.findViewById<TextView>(R.id.item_today_event_left).text)
        row.performClick()
        // Opening the details is awaited, not expected to happen at once, after the click on the
        // row view.
        idleUntil("the details") { activity.screen() is GameDetailsFragment }
    }
}
