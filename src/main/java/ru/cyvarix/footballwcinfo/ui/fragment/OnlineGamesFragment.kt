/*
 * Shows live matches grouped under header strings in an expandable list, with ads and a toolbar
 * that has an up arrow. onViewCreated wires the views and asks the presenter to load. The
 * presenter then drives the refresh spinner through startLoading and stopLoading, and supplies
 * grouped data through setEvents, which installs a new GroupedEventsAdapter on every call. Taps on
 * a match row go back to presenter.eventSelected. The presenter must already be bound before
 * onViewCreated runs, because both the first load and the refresh listener call it.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.pawegio.kandroid.runDelayedOnUiThread
import kotlinx.android.synthetic.main.fragment_online_games.*
import kotlinx.android.synthetic.main.item_online_events.view.*
import kotlinx.android.synthetic.main.item_online_events_group.view.*
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.presenter.OnlineGamesPresenter
import ru.cyvarix.footballwcinfo.presentation.view.OnlineGamesView
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.DateUtils

class OnlineGamesFragment : MvpAppCompatFragment(), OnlineGamesView {

    companion object {
        fun newInstance(): OnlineGamesFragment {
            val fragment = OnlineGamesFragment()
            // The empty Bundle means arguments is never null for fragments built this way.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Assigned through the presenter binder. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: OnlineGamesPresenter

    private var data = ArrayList<Event>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! asserts that inflate returned a view, because onCreateView must return a non-null
        // View here.
        return inflater.inflate(R.layout.fragment_online_games, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdvertUtils.showInterstitial(activity)

        // The banner load waits 2000 ms and then runs on the UI thread, so it does not start
        // together with the interstitial request above.
        runDelayedOnUiThread(2000) {
            AdvertUtils.loadBannerAd(fragment_online_games_ad_view_banner)
        }

        (activity as? MvpAppCompatActivity)?.setSupportActionBar(toolbar)
        // The up arrow is routed to the activity's back handling. The ?. skips the call when the
        // fragment has no activity.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.home_as_up_indicator_white)
        (activity as? MvpAppCompatActivity)?.title = getString(R.string.online_translation)

        // A swipe reloads the data. The spinner is expected to be cleared through stopLoading.
        fragment_online_games_list_swipe_container.setOnRefreshListener { presenter.loadGames() }

        fragment_online_games_list.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Pull-to-refresh is only allowed while the list is scrolled to the very top
                if (fragment_online_games_list.getChildAt(0) != null) {
                    // Example: if position 0 is visible but its top is at -12 px, the list is
                    // partly scrolled and swiping is disabled; if position 0 is at top 0, swiping
                    // is enabled. When the list has no children, the previous state is kept.
                    fragment_online_games_list_swipe_container.isEnabled =
                        (fragment_online_games_list.firstVisiblePosition == 0) && (fragment_online_games_list.getChildAt(0).top == 0)
                }
            }

            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

        })

        presenter.loadGames()
    }

    override fun startLoading() {
        // The ?. skips the update when the fragment has no view, for example when the presenter
        // reports after the view is gone.
        fragment_online_games_list_swipe_container?.isRefreshing = true
    }

    override fun stopLoading() {
        fragment_online_games_list_swipe_container?.isRefreshing = false
    }

    override fun setEvents(listDataHeader: List<String>, listDataChild: HashMap<String, List<Event>>) {
        // Every new data set replaces the whole adapter instead of updating the old one.
        fragment_online_games_list.setAdapter(GroupedEventsAdapter(listDataHeader, listDataChild))
    }

    /**
     * RecyclerView adapter over a flat event list. It uses the same row layout as the grouped list
     * but does not set a start time.
     */
    inner class LeaguesAdapter : RecyclerView.Adapter<LeaguesAdapter.ViewHolder>() {

        var data = ArrayList<Event>()

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindResult(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_online_events, parent, false)

            return ViewHolder(view)
        }

        inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

            fun bindResult(event: Event) {
                itemView.item_online_event_left.text = event.matchHometeamName
                itemView.item_online_event_right.text = event.matchAwayteamName

                // A null or empty score becomes "-", and every "?" is then replaced with "-". For
                // example, "" becomes "-", "?" becomes "-", and "2" stays "2".
                var homeScore = event.matchHometeamScore?.takeIf { it.isNotEmpty() } ?: "-"
                var awayScore = event.matchAwayteamScore?.takeIf { it.isNotEmpty() } ?: "-"

                homeScore = homeScore.replace("?", "-")
                awayScore = awayScore.replace("?", "-")

                itemView.item_online_event_score_left.text = homeScore
                itemView.item_online_event_score_right.text = awayScore

                itemView.item_online_event_time.text = event.matchStatus

                // A row tap passes this row's event to the presenter.
                itemView.setOnClickListener { presenter.eventSelected(event) }
            }
        }
    }

    /**
     * The header list sets the order and number of groups. The map supplies each group's events,
     * keyed by the same header string.
     */
    inner class GroupedEventsAdapter(private val listDataHeader: List<String>,
                                private val listDataChild: HashMap<String, List<Event>>): BaseExpandableListAdapter() {

        override fun getGroup(groupPosition: Int): String {
            return listDataHeader[groupPosition]
        }

        override fun getGroupId(groupPosition: Int): Long {
            // Ids are plain positions, which matches hasStableIds returning false.
            return groupPosition.toLong()
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                // A recycled convertView is reused, and a row is inflated only when none is given.
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_online_events_group, parent, false)
            }
            view!!.item_online_event_group_title.text = getGroup(groupPosition)
            // Every country group is kept expanded
            (parent as ExpandableListView).expandGroup(groupPosition)
            return view
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // A header with no entry in the map shows zero children instead of failing.
            return listDataChild[listDataHeader[groupPosition]]?.size ?: 0
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Event? {
            // Returns null when the header has no entry in the map. A childPosition past the end
            // of the list throws.
            return listDataChild[listDataHeader[groupPosition]]?.get(childPosition)
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
            var view = convertView

            if (view == null) {
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_online_events, parent, false)
            }

            val event = getChild(groupPosition, childPosition)

            // If the event is null, a recycled view keeps whatever the previous row put in it.
            if (event != null) {
                view!!.item_online_event_left.text = event.matchHometeamName
                view.item_online_event_right.text = event.matchAwayteamName

                var homeScore = event.matchHometeamScore?.takeIf { it.isNotEmpty() } ?: "-"
                var awayScore = event.matchAwayteamScore?.takeIf { it.isNotEmpty() } ?: "-"

                homeScore = homeScore.replace("?", "-")
                awayScore = awayScore.replace("?", "-")

                view.item_online_event_score_left.text = homeScore
                view.item_online_event_score_right.text = awayScore

                // A missing date or time is passed on as an empty string, so DateUtils always
                // receives non-null values.
                view.item_online_event_start_time.text = DateUtils.convertToLocalTime(event.matchDate ?: "", event.matchTime ?: "")
                view.item_online_event_time.text = event.matchStatus

                view.setOnClickListener { presenter.eventSelected(event) }
            }

            return view!!
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            // Taps are handled by the row's own click listener, not by the list's child-click
            // mechanism.
            return false
        }

        override fun getGroupCount(): Int {
            // The group count comes from the header list. Map keys that have no header are never
            // shown.
            return listDataHeader.size
        }

    }

}
