/*
 * Rebuilds one match from a JSON string in the fragment arguments and fills the shared game card
 * layout with it. newInstance writes the match with Gson and the lazy match property parses it
 * back on first read. Because the arguments are kept when the fragment is recreated, the same
 * match is shown after a rotation. The layout's country fields are hidden and its swipe container
 * is disabled, since this screen has nothing to reload.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_game_card.*
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.championsleague.MatchesItem
import ru.cyvarix.footballwcinfo.presentation.presenter.ChampLeagueGameDetailsPresenter
import ru.cyvarix.footballwcinfo.presentation.view.ChampLeagueGameDetailsView
import ru.cyvarix.footballwcinfo.util.DateUtils

/**
 * Shows one Champions League match: teams, local date and time, stage and score.
 */
class ChampLeagueGameDetailsFragment : MvpAppCompatFragment(), ChampLeagueGameDetailsView {

    @InjectPresenter
    lateinit var presenter: ChampLeagueGameDetailsPresenter

    /**
     * Gson returns null for a null string, so a fragment made without newInstance leaves the team
     * and stage texts empty and shows dashes for the score.
     */
    private val match: MatchesItem? by lazy { Gson().fromJson(arguments?.getString("match"), MatchesItem::class.java) }

    companion object {
        fun newInstance(match: MatchesItem) =
            ChampLeagueGameDetailsFragment().apply { arguments = Bundle().apply { putString("match", Gson().toJson(match)) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MvpAppCompatActivity)?.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.home_as_up_indicator_white)
        (activity as? MvpAppCompatActivity)?.title = getString(R.string.champions_league)
        // The layout includes a swipe-to-refresh container, and disabling it stops a pull gesture
        // from showing a spinner that nothing would stop.
        fragment_game_card_list_swipe_container.isEnabled = false

        game_country.text = getString(R.string.champions_league)
        // For example, "GROUP_STAGE" becomes "group stage".
        game_title.text = match?.stage?.toLowerCase()?.replace("_", " ")
        game_name_left.text = match?.homeTeam?.name
        game_name_right.text = match?.awayTeam?.name
        listOf(game_name_left, game_name_right).forEach { it.visibility = View.VISIBLE }
        // Champions League matches carry no country, so the names and flags meant for national
        // sides are removed from the layout.
        listOf(country_name_left, country_name_right, country_flag_left, country_flag_right).forEach { it.visibility = View.GONE }
        // A missing utcDate is passed as an empty string rather than null, because the DateUtils
        // calls take a String.
        game_date.text = DateUtils.fromISO8601UTCToLocalDate(match?.utcDate ?: "")
        game_time.text = DateUtils.fromISO8601UTCToLocalTime(match?.utcDate ?: "")
        val home = match?.score?.fullTime?.homeTeam
        val away = match?.score?.fullTime?.awayTeam
        // With fullTime 2 and 1 this shows "2  :  1"; if only one side is known it still shows
        // dashes.
        score.text = if (home == null || away == null) "-  :  -" else "$home  :  $away"
    }
}
