/*
 * Shows the matches of one league in a list that the user can refresh. The league travels as JSON
 * in the fragment arguments. When the view is created, the fragment shows ads, sets up the toolbar
 * and title, and asks the presenter to load games. The presenter reports back through
 * startLoading, stopLoading and setEvents, and setEvents hands the events to the adapter. Tapping
 * a row passes its event back to the presenter through eventSelected.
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
import com.google.gson.Gson
import com.pawegio.kandroid.runDelayedOnUiThread

import kotlinx.android.synthetic.main.fragment_league_details.*
import kotlinx.android.synthetic.main.item_league_events.view.*

import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.LeaguesName
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueDetailsPresenter
import ru.cyvarix.footballwcinfo.presentation.view.LeagueDetailsView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.DateUtils

class LeagueDetailsFragment : MvpAppCompatFragment(), LeagueDetailsView {

    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates has it too.
     */
    private val league: League? by lazy { Gson().fromJson(arguments?.getString("league"), League::class.java) }

    /**
     * Holds the last events received, so the check in onViewCreated can skip reloading when only
     * the view is rebuilt.
     */
    private var data = arrayListOf<Event>()

    @InjectPresenter
    lateinit var presenter: LeagueDetailsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! turns a null inflation result into an exception at this point.
        return inflater.inflate(R.layout.fragment_league_details, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The interstitial is requested at once, while the banner loads only after a 2000 ms delay
        // on the UI thread.
        AdvertUtils.showInterstitial(activity)
        runDelayedOnUiThread(2000) {
            AdvertUtils.loadBannerAd(fragment_league_details_ad_view_banner)
        }

        // Used only by the last branch of the title check below.
        val selectedTeam = SelectedCountry.getSelected()

        (activity as? MvpAppCompatActivity)?.setSupportActionBar(toolbar)

        // The toolbar's navigation icon behaves like the system Back button.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.home_as_up_indicator_white)

        // Branches are tried in order, so a selected country whose name equals one of the three
        // fixed titles gets the fixed string. If league is null and no country is selected, both
        // sides are null, the last branch matches, and the title becomes null. If nothing matches,
        // the title is left unchanged.
        when (league?.countryName) {
            LeaguesName.INTERNATIONAL.title -> {
                (activity as? MvpAppCompatActivity)?.title = getString(R.string.international)
            }
            LeaguesName.CHAMPIONS_LEAGUE.title -> {
                (activity as? MvpAppCompatActivity)?.title = getString(R.string.champions_league)
            }
            LeaguesName.EUROPA_LEAGUE.title -> {
                (activity as? MvpAppCompatActivity)?.title = getString(R.string.europe_league)
            }
            selectedTeam?.name -> {
                (activity as? MvpAppCompatActivity)?.title = league?.countryName
            }
        }

        fragment_league_details_list.layoutManager = LinearLayoutManager(App.context)
        fragment_league_details_list.adapter = LeaguesAdapter()

        // A swipe reloads the same league that was read from the arguments.
        fragment_league_details_list_swipe_container.setOnRefreshListener {
            presenter.loadGames(league)
        }

        // Loads only when no events are held, so an empty result triggers a fresh load each time
        // the view is created.
        if (data.size <= 0) {
            presenter.loadGames(league)
        }
    }

    override fun startLoading() {
        // The safe call skips the update when the fragment has no view.
        fragment_league_details_list_swipe_container?.isRefreshing = true
    }

    override fun stopLoading() {
        fragment_league_details_list_swipe_container?.isRefreshing = false
    }

    /**
     * The fragment and the adapter end up sharing the same list instance.
     */
    override fun setEvents(events: ArrayList<Event>) {
        data = events
        (fragment_league_details_list?.adapter as LeaguesAdapter).data = data
        (fragment_league_details_list?.adapter as LeaguesAdapter).notifyDataSetChanged()
    }

    companion object {
        fun newInstance(league: League?): LeagueDetailsFragment {
            val fragment = LeagueDetailsFragment()
            // Gson writes a null league as "null", which the lazy league property reads back as
            // null.
            fragment.arguments = Bundle().apply { putString("league", Gson().toJson(league)) }
            return fragment
        }
    }

    /**
     * An inner class, so that rows can reach the fragment's presenter.
     */
    inner class LeaguesAdapter : RecyclerView.Adapter<LeaguesAdapter.ViewHolder>() {

        var data = arrayListOf<Event>()

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindResult(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_league_events, parent, false))
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            fun bindResult(event: Event) {

                itemView.item_league_event_left.text = event.matchHometeamName

                itemView.item_league_event_right.text = event.matchAwayteamName

                setupDate(event)

                // A missing league name shows as an empty label.
                itemView.item_league_event_group.text = event.leagueName ?: ""

                // The listener is set again on every bind, so a recycled row reports the event it
                // currently shows.
                itemView.setOnClickListener {
                    presenter.eventSelected(event)
                }
            }

            private fun setupDate(event: Event) {

                // A missing date or time is passed to DateUtils as an empty string.
                val matchDate = event.matchDate ?: ""
                val matchTime = event.matchTime ?: ""

                // The date and the time are both derived from the same pair of date and time
                // strings.
                itemView.item_league_event_date.text = DateUtils.convertToLocalDate(matchDate, matchTime)
                itemView.item_league_event_time.text = DateUtils.convertToLocalTime(matchDate, matchTime)
            }
        }
    }
}
