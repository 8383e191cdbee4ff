/*
 * Checks the country league screen reached from the main menu's internal button. It stores England
 * with one league and serves five events, three of which should be listed. The event for another
 * country and the one nine days out are dropped, and the rest are ordered by day and then by time.
 * The test then rotates, refreshes and opens a game, checking that the list survives each step
 * unchanged.
 */
package ru.cyvarix.footballwcinfo

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvarix.footballwcinfo.ui.fragment.GameDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.LeagueDetailsFragment

class LeagueGamesTest : AppTest() {

    @Test
    fun countryLeagueShowsNextWeeksEventsSortedByDateAndTime() {
        // The saved league name is what each row's group field is expected to show.
        saveCountry("England", "41", "Premier League")
        // The events are served out of order, so the list's ordering has to come from the screen
        // itself.
        serve(events = "[" + listOf(
            event("late", day(2), "18:00"),
            event("evening", day(1), "20:00", home = "Everton", away = "Fulham"),
            event("morning", day(1), "09:30"),
            event("other country", day(1), "10:00", country = "Spain", countryId = "135"),
            event("after next week", day(9), "10:00")).joinToString() + "]")
        val first = openMainMenu()
        first.click(R.id.fragment_main_menu_internal_button)
        // Waiting on the first activity makes sure the first load finished before the rotation.
        idleUntil("the events") { first.view<RecyclerView>(R.id.fragment_league_details_list).adapter!!.itemCount == 3 }
        // The activity returned by recreate replaces the first one, so all later lookups go
        // through it.
        val activity = recreate() // a rotation keeps the league and loads its events again
        assertTrue(activity.screen() is LeagueDetailsFragment)
        assertEquals("England", activity.title)

        val list = activity.view<RecyclerView>(R.id.fragment_league_details_list)
        // Requiring the children to be laid out too lets the view holders be looked up below.
        idleUntil("the events") { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        // Position 1 is the evening game: day 1 09:30, then day 1 20:00, then day 2 18:00.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf("Everton", "Fulham", local(day(1), "20:00", "dd.MM.yyyy"), local(day(1), "20:00", "HH:mm"), "Premier League"),
            listOf(R.id.item_league_event_left, R.id.item_league_event_right, R.id.item_league_event_date, R.id.item_league_event_time,
                R.id.item_league_event_group).map { row.findViewById<TextView>(it).text.toString() })
        // Positions 0 and 2 confirm the order around the middle row.
        assertEquals(listOf(local(day(1), "09:30", "HH:mm"), local(day(2), "18:00", "HH:mm")), listOf(0, 2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_league_event_time).text.toString() })

        // Pulls to refresh and waits for the spinner to stop.
        activity.pullToRefresh(R.id.fragment_league_details_list_swipe_container)
        idleUntil("the reload") { !activity.view<SwipeRefreshLayout>(R.id.fragment_league_details_list_swipe_container).isRefreshing }
        // A reload replaces the items rather than appending to them, so the count stays at 3.
        assertEquals(3, list.adapter!!.itemCount)

        // The row captured before the refresh still opens the game details.
        row.performClick()
        idleUntil("the details") { activity.screen() is GameDetailsFragment }
    }
}
