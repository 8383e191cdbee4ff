/*
 * Checks two views from the ui.old package using stored or built data. The game card tests save a
 * game, show it in SingleActivity's container, rotate, and read the header fields. A non-zero
 * score shows the country-style header, and a 0-0 score shows team names with dashes. The group
 * table test feeds unordered teams and checks the first four rows.
 */
package ru.cyvarix.footballwcinfo

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyvarix.footballwcinfo.net.models.GroupsInfo
import ru.cyvarix.footballwcinfo.net.models.OrderedTeamsItem
import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.storage.model.Game
import ru.cyvarix.footballwcinfo.ui.old.GameCardFragment
import ru.cyvarix.footballwcinfo.ui.old.GroupTableView

class OldViewsTest : AppTest() {

    /**
     * The card needs a next and previous listener; these do nothing.
     */
    private val noNext = object : GameCardFragment.NeedNextListener {
        override fun needNext() {}
        override fun needPrevious() {}
    }

    private fun showCard(left: String, right: String, scoreLeft: String, scoreRight: String): List<String> {
        // Saves the game with a Moscow-time date and time.
        Game(commandLeft = left, commandRight = right, date = "15 Jun 2018", time = "21:00", resultLeft = scoreLeft, resultRight = scoreRight).save()
        // copyFromRealm gives a detached copy that stays usable after use() closes the realm; the
        // last stored game is taken.
        val game = Base.get().use { realm -> realm.copyFromRealm(realm.where(Game::class.java).findAll()).last() }
        val activity = launch()
        // commitNow attaches the card synchronously before the rotation.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, GameCardFragment.newInstance(game, "", noNext)).commitNow()
        val shown = recreate() // a rotation keeps the game
        // A field that is not shown reads as "", so the lists show what is visible.
        return listOf(R.id.country_name_left, R.id.game_name_left, R.id.game_name_right, R.id.game_date, R.id.game_time, R.id.score)
            .map { id -> shown.view<TextView>(id).let { if (it.isShown) it.text.toString() else "" } }
    }

    @Test
    fun gameCardShowsAStoredGame() {
        // 21:00 Moscow time is 18:00 UTC
        assertEquals(listOf("Spain", "", "", "15.06.2018", "18:00", "3  :  3"), showCard("Spain", "Portugal", "3", "3"))
    }

    /**
     * A 0-0 score is shown like an unplayed game: the team-name fields appear and the country
     * field is hidden.
     */
    @Test
    fun gameCardWithoutScoreShowsTeamNamesAndDashes() {
        assertEquals(listOf("", "Spain", "Zenit", "15.06.2018", "18:00", "-  :  -"), showCard("Spain", "Zenit", "0", "0"))
    }

    @Test
    fun groupTableOrdersTeamsByPointsThenGoalDifference() {
        // The table is built with the launched activity as its context.
        val table = GroupTableView(launch())
        // The teams come unsorted, with a null entry at the end.
        table.setGroup(GroupsInfo(letter = "A", orderedTeams = listOf(
            OrderedTeamsItem(country = "Egypt", points = 0, goalDifferential = -4),
            OrderedTeamsItem(country = "Uruguay", points = 9, goalDifferential = 5),
            OrderedTeamsItem(country = "Saudi Arabia", points = 3, goalDifferential = -5),
            OrderedTeamsItem(country = "Russia", points = 6, goalDifferential = 4),
            OrderedTeamsItem(country = "Iceland", points = 1, goalDifferential = 9),
            null)), needTableTitle = true)

        // The title joins "Group" with the group's letter.
        assertEquals("Group A", table.findViewById<TextView>(R.id.table_title).text)
        // By points: Uruguay 9, Russia 6, Saudi Arabia 3, Iceland 1. Iceland's +9 goal difference
        // does not lift it above teams with more points, and Egypt (0 points) is not in the four
        // rows read.
        assertEquals(listOf("Uruguay", "Russia", "Saudi Arabia", "Iceland"), listOf(R.id.table_country_name_row_1, R.id.table_country_name_row_2,
            R.id.table_country_name_row_3, R.id.table_country_name_row_4).map { table.findViewById<TextView>(it).text.toString() })
    }
}
