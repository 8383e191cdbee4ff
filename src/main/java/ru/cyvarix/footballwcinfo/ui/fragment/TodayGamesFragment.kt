/*
 * Shows the day's games in an expandable list of headers and events, driven by TodayGamesPresenter
 * through the TodayGamesView callbacks. onViewCreated sets up the ads, toolbar, pull-to-refresh
 * and country filter controls, then starts a load. The callbacks startLoading, setEvents and
 * stopLoading drive the spinner and the list contents. The country filter state in filteredCountry
 * is kept in step with the text field and the clear button by the dialog callback, the clear
 * button and stopLoading. The filtering itself is delegated to the presenter through
 * setFilteredGames and setAllGames, and row taps go to presenter.eventSelected.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.ads.AdView
import com.pawegio.kandroid.runDelayedOnUiThread
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.presenter.TodayGamesPresenter
import ru.cyvarix.footballwcinfo.presentation.view.TodayGamesView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.DateUtils
import ru.cyvarix.footballwcinfo.util.UIUtils

/**
 * Screen listing the day's games grouped by country, with pull-to-refresh and an optional country
 * filter; the presenter is created and bound through the generated binder.
 */
class TodayGamesFragment : MvpAppCompatFragment(), TodayGamesView {

    companion object {
        /**
         * Takes no arguments, so there is nothing to put in a Bundle.
         */
        fun newInstance() = TodayGamesFragment()
    }

    /**
     * Assigned through TodayGamesFragment$$PresentersBinder. Reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: TodayGamesPresenter

    /**
     * Null means no country filter. A country is set by the picker callbacks and cleared by the
     * clear button and by stopLoading.
     */
    var filteredCountry: SelectedCountry? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_today_games, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The interstitial is requested at once, while the banner is loaded 2000 ms later.
        AdvertUtils.showInterstitial(activity)
        runDelayedOnUiThread(2000) {
            // The current view is looked up again after the delay; if the fragment's view is gone
            // by then, the banner is simply skipped.
            this@TodayGamesFragment.view?.findViewById<AdView>(R.id.fragment_today_games_ad_view_banner)?.let {
                AdvertUtils.loadBannerAd(it)
            }
        }

        (activity as? MvpAppCompatActivity)?.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        // The toolbar's navigation icon acts as the back button.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.home_as_up_indicator_white)
        (activity as? MvpAppCompatActivity)?.title = getString(R.string.today_games)

        // A swipe reloads everything from the presenter; the list's scroll listener below decides
        // when swiping is allowed.
        requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_today_games_list_swipe_container).setOnRefreshListener {
            presenter.loadGames()
        }

        requireView().findViewById<ExpandableListView>(R.id.fragment_today_games_list).setOnScrollListener(object : AbsListView.OnScrollListener {

            // Pull-to-refresh is enabled only while the list is scrolled to its very top
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int,
                         visibleItemCount: Int, totalItemCount: Int) {
                // When the list has no child views, getChildAt(0) is null and the refresh-enabled
                // state is left as it was. For example, with position 0 and top 0 swiping is
                // enabled, but after scrolling 1 px the top is -1 and swiping is disabled.
                if (requireView().findViewById<ExpandableListView>(R.id.fragment_today_games_list).getChildAt(0) != null) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_today_games_list_swipe_container).isEnabled = requireView().findViewById<ExpandableListView>(R.id.fragment_today_games_list).firstVisiblePosition == 0 &&
                            requireView().findViewById<ExpandableListView>(R.id.fragment_today_games_list).getChildAt(0).top == 0
                }
            }

            // Only the scroll position matters, so state changes are ignored.
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}
        })

        // Tapping the text field and tapping the filter button open the same picker.
        requireView().findViewById<EditText>(R.id.country_name).setOnClickListener {
            showSelectCountryDialog()
        }

        requireView().findViewById<ImageButton>(R.id.filter_country_button).setOnClickListener {
            showSelectCountryDialog()
        }

        // Undoes a filter in the same order the picker applies it: it clears the field and the
        // state, hides the button, then asks the presenter for the full list.
        requireView().findViewById<ImageButton>(R.id.close_filtered_country_button).setOnClickListener {
            requireView().findViewById<EditText>(R.id.country_name).setText("")
            filteredCountry = null
            requireView().findViewById<ImageButton>(R.id.close_filtered_country_button).visibility = View.GONE
            presenter.setAllGames()
        }

        // Runs each time the view is created, for example after returning from the back stack.
        presenter.loadGames()
    }

    override fun startLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_today_games_list_swipe_container)?.isRefreshing = true
    }

    /**
     * A finished load also drops any country filter, so after a refresh the UI shows the
     * unfiltered state.
     */
    override fun stopLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_today_games_list_swipe_container)?.isRefreshing = false
        requireView().findViewById<EditText>(R.id.country_name).setText("")
        filteredCountry = null
        requireView().findViewById<ImageButton>(R.id.close_filtered_country_button).visibility = View.GONE
    }

    /**
     * Each call installs a fresh adapter. Groups follow the order of listDataHeader, and children
     * are looked up in the map by header string.
     */
    override fun setEvents(listDataHeader: List<String>, listDataChild: HashMap<String, List<Event>>) {
        requireView().findViewById<ExpandableListView>(R.id.fragment_today_games_list).setAdapter(GroupedEventsAdapter(listDataHeader, listDataChild))
    }

    /**
     * RecyclerView variant of the row binding; setEvents only ever installs GroupedEventsAdapter.
     */
    inner class LeaguesAdapter : RecyclerView.Adapter<LeaguesAdapter.ViewHolder>() {

        /**
         * Holds the rows in display order; getItemCount and onBindViewHolder read it directly.
         */
        var data: ArrayList<Event> = arrayListOf()

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindResult(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_today_events, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            fun bindResult(event: Event) {
                itemView.findViewById<TextView>(R.id.item_today_event_left).text = event.matchHometeamName
                itemView.findViewById<TextView>(R.id.item_today_event_right).text = event.matchAwayteamName
                // A null or empty score shows as "-", and any "?" is also turned into "-". For
                // example, a home score of "2" and an away score of "?" give "2:-".
                val scoreLeft = (if (event.matchHometeamScore.isNullOrEmpty()) "-" else event.matchHometeamScore).replace("?", "-")
                val scoreRight = (if (event.matchAwayteamScore.isNullOrEmpty()) "-" else event.matchAwayteamScore).replace("?", "-")
                itemView.findViewById<TextView>(R.id.item_today_event_score).text = "$scoreLeft:$scoreRight"
                itemView.findViewById<TextView>(R.id.item_today_event_group).text = event.leagueName ?: ""
                // A missing date or time becomes an empty string before conversion, so null is
                // never passed on.
                val date = event.matchDate ?: ""
                val time = event.matchTime ?: ""
                itemView.findViewById<TextView>(R.id.item_today_event_date).text = DateUtils.convertToLocalTime(date, time)

                // The listener is set again on every bind, so a recycled holder always reports its
                // current event.
                itemView.setOnClickListener { presenter.eventSelected(event) }
            }
        }
    }

    /**
     * Groups are country headers in list order; children are that header's events.
     */
    inner class GroupedEventsAdapter(
        private val listDataHeader: List<String>,
        private val listDataChild: HashMap<String, List<Event>>
    ) : BaseExpandableListAdapter() {

        override fun getGroupCount(): Int {
            return this.listDataHeader.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // A header with no entry in the map counts as 0 children instead of throwing.
            return listDataChild[this.listDataHeader[groupPosition]]?.size ?: 0
        }

        override fun getGroup(groupPosition: Int): String {
            return this.listDataHeader[groupPosition]
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Event? {
            // Returns null when the header has no entry in the map. A childPosition past the end
            // of an existing list throws from get.
            return listDataChild[this.listDataHeader[groupPosition]]?.get(childPosition)
        }

        override fun getGroupId(groupPosition: Int): Long {
            // The ids are plain positions, which is why hasStableIds reports false.
            return groupPosition.toLong()
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {

            // A recycled group view is reused, and only its two texts are refreshed.
            val view = convertView ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_today_events_group, parent, false)
            view.findViewById<TextView>(R.id.item_today_event_group_title).text = getGroup(groupPosition)
            // The badge shows the same count that the list uses to expand the group.
            view.findViewById<TextView>(R.id.item_today_event_group_count).text = getChildrenCount(groupPosition).toString()

            return view
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {

            val view = convertView ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_today_events, parent, false)
            // The row is only bound when an event exists; otherwise the view keeps whatever it
            // showed before.
            getChild(groupPosition, childPosition)?.let { item ->
                view.findViewById<TextView>(R.id.item_today_event_left).text = item.matchHometeamName
                view.findViewById<TextView>(R.id.item_today_event_right).text = item.matchAwayteamName
                val scoreLeft = (if (item.matchHometeamScore.isNullOrEmpty()) "-" else item.matchHometeamScore).replace("?", "-")
                val scoreRight = (if (item.matchAwayteamScore.isNullOrEmpty()) "-" else item.matchAwayteamScore).replace("?", "-")
                view.findViewById<TextView>(R.id.item_today_event_score).text = "$scoreLeft:$scoreRight"
                view.findViewById<TextView>(R.id.item_today_event_group).text = item.leagueName ?: ""
                val date = item.matchDate ?: ""
                val time = item.matchTime ?: ""
                view.findViewById<TextView>(R.id.item_today_event_date).text = DateUtils.convertToLocalTime(date, time)

                // Taps are handled here rather than through ExpandableListView child clicks, since
                // isChildSelectable returns false.
                view.setOnClickListener {
                    presenter.eventSelected(item)
                }
            }

            return view
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }
    }

    /**
     * Repeats the steps of CountryPickedListener. The callback calls requireView, which throws if
     * the dialog returns after the view is destroyed.
     */
    private fun showSelectCountryDialog() {
        UIUtils.showSelectCountryDialog(activity, activity?.supportFragmentManager) { country ->
            requireView().findViewById<EditText>(R.id.country_name).setText(country.name)
            filteredCountry = SelectedCountry().apply {
                this.name = country.name
                this.flag = country.flag
                this.countryCode = country.code
            }
            requireView().findViewById<ImageButton>(R.id.close_filtered_country_button).visibility = View.VISIBLE
            presenter.setFilteredGames(filteredCountry)
        }
    }
}
