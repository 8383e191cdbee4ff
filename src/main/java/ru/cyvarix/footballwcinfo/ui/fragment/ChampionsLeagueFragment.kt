/*
 * Shows Champions League matches in a swipe-to-refresh list, driven by ChampionsLeaguePresenter
 * through the ChampionsLeagueView callbacks. Once the view exists, onViewCreated sets up ads, the
 * toolbar and the list, then asks the presenter for games. The presenter reports progress through
 * startLoading and stopLoading, and delivers results through setEvents, which gives the list to
 * the inner adapter. Each row shows the two team names, the local date and time, and the stage,
 * and forwards taps back to the presenter through eventSelected.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.pawegio.kandroid.runDelayedOnUiThread

import kotlinx.android.synthetic.main.fragment_champions_league.*
import kotlinx.android.synthetic.main.item_league_events.view.*

import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.championsleague.MatchesItem
import ru.cyvarix.footballwcinfo.presentation.presenter.ChampionsLeaguePresenter
import ru.cyvarix.footballwcinfo.presentation.view.ChampionsLeagueView
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.DateUtils

class ChampionsLeagueFragment : MvpAppCompatFragment(), ChampionsLeagueView {

    companion object {
        fun newInstance() = ChampionsLeagueFragment()
    }

    @InjectPresenter
    lateinit var presenter: ChampionsLeaguePresenter

    /**
     * Holds the last list delivered by setEvents. Because it outlives the view, it lets
     * onViewCreated skip an automatic load once matches have been received.
     */
    private var data = arrayListOf<MatchesItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_champions_league, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdvertUtils.showInterstitial(activity)
        // The banner is loaded with a delay after the interstitial request
        runDelayedOnUiThread(2000) { AdvertUtils.loadBannerAd(fragment_champins_league_details_ad_view_banner) }
        (activity as? MvpAppCompatActivity)?.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.home_as_up_indicator_white)
        (activity as? MvpAppCompatActivity)?.title = getString(R.string.champions_league)
        fragment_champins_league_details_list.layoutManager = LinearLayoutManager(App.context)
        // A new adapter starts with an empty list and is filled only by setEvents.
        fragment_champins_league_details_list.adapter = LeaguesAdapter()
        // A manual pull starts a new load whether or not data is already held.
        fragment_champins_league_details_list_swipe_container.setOnRefreshListener { presenter.loadGames() }
        if (data.size <= 0)
            // The automatic load runs only while nothing has been received. After that, fresh data
            // comes only from a swipe-to-refresh.
            presenter.loadGames()
    }

    override fun startLoading() {
        // The synthetic lookup returns null once the view is gone, so the safe call skips the
        // update if the presenter reports after the view has been destroyed.
        fragment_champins_league_details_list_swipe_container?.isRefreshing = true
    }

    override fun stopLoading() {
        fragment_champins_league_details_list_swipe_container?.isRefreshing = false
    }

    override fun setEvents(events: ArrayList<MatchesItem>) {
        // The fragment and the adapter end up referencing the same list instance, and
        // notifyDataSetChanged rebinds every row instead of computing per-item changes.
        data = events
        (fragment_champins_league_details_list?.adapter as LeaguesAdapter).data = data
        (fragment_champins_league_details_list?.adapter as LeaguesAdapter).notifyDataSetChanged()
    }

    inner class LeaguesAdapter : RecyclerView.Adapter<LeaguesAdapter.ViewHolder>() {

        /**
         * Replaced as a whole by setEvents, and every callback below reads it by position.
         */
        var data = arrayListOf<MatchesItem>()

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: LeaguesAdapter.ViewHolder, position: Int) =
            holder.bindResult(data[position])

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LeaguesAdapter.ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_league_events, parent, false)
            )

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            fun bindResult(event: MatchesItem?) {
                itemView.item_league_event_left.text = event?.homeTeam?.name
                itemView.item_league_event_right.text = event?.awayTeam?.name
                setupDate(event)
                // The stage text is lower-cased and underscores become spaces, so "GROUP_STAGE" is
                // shown as "group stage". When stage is null, the group label is not set.
                event?.stage?.let { itemView.item_league_event_group.text = it.toLowerCase().replace("_", " ") }
                // The presenter receives the bound item, which may be null because bindResult
                // accepts a nullable event.
                itemView.setOnClickListener { presenter.eventSelected(event) }
            }

            private fun setupDate(event: MatchesItem?) {
                itemView.item_league_event_date.text =
                    DateUtils.fromISO8601UTCToLocalDate(event?.utcDate ?: "")
                itemView.item_league_event_time.text =
                    DateUtils.fromISO8601UTCToLocalTime(event?.utcDate ?: "")
            }
        }
    }
}
