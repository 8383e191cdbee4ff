/*
 * Checks the league list screen, which is placed straight into SingleActivity's container in both
 * its champions and country modes. The stored leagues decide what each mode lists: the champions
 * mode shows the single stored champions entry, and the country mode shows the saved country's
 * leagues in saved order. The test then rotates to see the country mode kept, and taps a league to
 * reach its games.
 */
package ru.cyvarix.footballwcinfo

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.LeaguesName
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.ui.fragment.LeagueDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.LeagueInfoFragment

class LeagueInfoTest : AppTest() {

    /** The navigator has no key for the league list, so it is shown in SingleActivity's container directly. */
    private fun SingleActivity.showLeagues(name: LeaguesName): RecyclerView {
        // executePendingTransactions runs the commit right away, so the list view can be looked up
        // on the next line.
        supportFragmentManager.beginTransaction().replace(R.id.container, LeagueInfoFragment.newInstance(name)).addToBackStack(null).commit()
        supportFragmentManager.executePendingTransactions()
        val list = view<RecyclerView>(R.id.fragment_league_info_list)
        // Waits until every adapter item is laid out, so names() sees all of them.
        idleUntil("the leagues") { list.childCount == list.adapter!!.itemCount }
        return list
    }

    /**
     * Reads only the attached children, which is why callers wait for every item to be laid out
     * first.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.item_league_groups_name).text.toString() }

    @Test
    fun storedLeaguesAreListedByTitleOrSavedCountryAndOpenTheirGames() {
        // The country's leagues are stored with it in this order.
        saveCountry("England", "41", "Premier League", "Championship")
        // Stored with the same country name as league name, which is what the champions mode
        // lists.
        League(leagueName = "Champions League", countryName = "Champions League").save()
        val activity = launch()

        assertEquals(listOf("Champions League"), activity.showLeagues(LeaguesName.CHAMPIONS_LEAGUE).names())
        assertEquals(app.getString(R.string.champions_league), activity.title)

        // Calling showLeagues again stacks a second list on the back stack; the country mode lists
        // the two saved leagues in saved order.
        assertEquals(listOf("Premier League", "Championship"), activity.showLeagues(LeaguesName.COUNTRY).names())
        val again = recreate() // a rotation keeps the kind of list
        val countryLeagues = again.view<RecyclerView>(R.id.fragment_league_info_list)
        // The recreated activity builds a new list, so the test waits for its two rows again.
        idleUntil("the leagues again") { countryLeagues.childCount == 2 }
        assertEquals(listOf("Premier League", "Championship"), countryLeagues.names())
        // The second row (Championship) opens the league's games.
        countryLeagues.getChildAt(1).performClick()
        idleUntil("the league's games") { again.screen() is LeagueDetailsFragment }
    }
}
