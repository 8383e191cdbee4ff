/*
 * Serves five Champions League matches and checks that only matches 1 and 2 are listed, with match
 * 2 (tomorrow) first, while the other competition, the match ten days ahead and yesterday's match
 * are left out. It then opens the first row, recreates the activity, and checks the details and
 * their layout.
 */
package ru.cyvarix.footballwcinfo

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyvarix.footballwcinfo.ui.fragment.ChampLeagueGameDetailsFragment

class ChampionsLeagueTest : AppTest() {

    /**
     * Every match starts at 19:00 UTC. A score of "2, 1" splits at the comma into homeTeam 2 and
     * awayTeam " 1", and the default "null, null" leaves both null.
     */
    private fun match(id: Int, date: String, home: String, away: String, competition: Int = 2001, score: String = "null, null") =
        """{"id": $id, "utcDate": "${date}T19:00:00Z", "stage": "GROUP_STAGE", "competition": {"id": $competition},
            "homeTeam": {"id": 1, "name": "$home"}, "awayTeam": {"id": 2, "name": "$away"},
            "score": {"fullTime": {"homeTeam": ${score.substringBefore(",")}, "awayTeam": ${score.substringAfter(",")}}}}"""

    @Test
    fun weeksMatchesAreSortedByDateAndOpenTheirDetails() {
        saveCountry("England", "41")
        serve(matches = "[" + listOf(
            match(1, day(3), "Ajax", "Benfica"),
            match(2, day(1), "Real Madrid", "Inter", score = "2, 1"),
            match(3, day(2), "Everton", "Fulham", competition = 2021),
            match(4, day(10), "Porto", "Celtic"),
            match(5, day(-1), "Lyon", "Napoli")).joinToString() + "]")
        val activity = openMainMenu()
        activity.click(R.id.fragment_main_menu_champions_league)
        assertEquals(app.getString(R.string.champions_league), activity.title)

        val list = activity.view<RecyclerView>(R.id.fragment_champins_league_details_list)
        // Both counts are needed: the adapter may hold the two items before the RecyclerView has
        // laid out its rows.
        idleUntil("the matches") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The expected date is day(1) with its yyyy-MM-dd parts reversed and joined by dots; with
        // the test zone set to UTC, 19:00Z is still shown as 19:00.
        assertEquals(listOf("Real Madrid", "Inter", day(1).split("-").reversed().joinToString("."), "19:00", "group stage"),
            listOf(R.id.item_league_event_left, R.id.item_league_event_right, R.id.item_league_event_date, R.id.item_league_event_time,
                R.id.item_league_event_group).map { row.findViewById<TextView>(it).text.toString() })

        row.performClick()
        idleUntil("the match details") { activity.screen() is ChampLeagueGameDetailsFragment }
        val details = recreate() // a rotation keeps the match
        assertEquals(listOf("Real Madrid", "Inter", "group stage", "2  :  1", "19:00"),
            listOf(R.id.game_name_left, R.id.game_name_right, R.id.game_title, R.id.score, R.id.game_time).map { details.view<TextView>(it).text.toString() })
        // Views have zero height until a frame lays them out, so this waits until the recreated
        // details screen actually has room for the score.
        idleUntil("room for the match details") { details.view<TextView>(R.id.score).height > 0 }
    }
}
