/*
 * Shows the games of one league. The league given to newInstance travels in the fragment
 * arguments, and onViewCreated sets up ads, toolbar and title, then asks the presenter to load
 * games for it. The presenter answers through setGames, which swaps the adapter's list and redraws
 * it, and a tapped row goes back to the presenter through leagueSelected. The adapter must be
 * attached before loadGames is called, since setGames casts the list's adapter to LeaguesAdapter.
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
import kotlinx.android.synthetic.main.fragment_games.*
import kotlinx.android.synthetic.main.item_country.view.*
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.Country
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.LeaguesName
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueInfoPresenter
import ru.cyvarix.footballwcinfo.presentation.view.LeagueInfoView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.util.AdvertUtils

class LeagueInfoFragment : MvpAppCompatFragment(), LeagueInfoView {

    @InjectPresenter
    lateinit var presenter: LeagueInfoPresenter

    /**
     * Read from the arguments on every access; it is null if newInstance got null or the stored
     * value is not a LeaguesName, and then no title is set and loadGames receives null.
     */
    private val league: LeaguesName?
        get() = arguments?.getSerializable("league") as? LeaguesName
    /**
     * Never assigned here; the COUNTRY branch takes the saved country's name.
     */
    private var country: Country? = null

    companion object {
        fun newInstance(league: LeaguesName?): LeagueInfoFragment {
            val fragment = LeagueInfoFragment()
            // Kept in the arguments, so a fragment recreated by the system still has it.
            fragment.arguments = Bundle().apply { putSerializable("league", league) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_games, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdvertUtils.showInterstitial(activity)
        // The banner load waits 2000 ms and then runs on the UI thread, while the interstitial is
        // shown at once.
        runDelayedOnUiThread(2000) { AdvertUtils.loadBannerAd(fragment_league_info_ad_view_banner) }
        (activity as? MvpAppCompatActivity)?.setSupportActionBar(toolbar)
        // The toolbar's up arrow acts as the system back press.
        toolbar.setNavigationOnClickListener {
            this.activity?.onBackPressed()
        }
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.googleg_standard_color_18)
        league?.let {
            when (it) {
                LeaguesName.INTERNATIONAL -> (activity as? MvpAppCompatActivity)?.title =
                    getString(R.string.international)
                LeaguesName.CHAMPIONS_LEAGUE -> (activity as? MvpAppCompatActivity)?.title =
                    getString(R.string.champions_league)
                LeaguesName.EUROPA_LEAGUE -> (activity as? MvpAppCompatActivity)?.title =
                    getString(R.string.europe_league)
                // Because country stays null, the title comes from the saved selection's name, and
                // that name may itself be null.
                LeaguesName.COUNTRY -> (activity as? MvpAppCompatActivity)?.title =
                    country?.countryName ?: SelectedCountry.getSelected()?.name
                else -> {} // nothing
            }
        }
        fragment_league_info_list.layoutManager = LinearLayoutManager(App.context)
        fragment_league_info_list.adapter = LeaguesAdapter()
        // Called only after the adapter is attached, so results passed to setGames land on a
        // LeaguesAdapter.
        presenter.loadGames(league)
    }

    override fun startLoading() {
    }

    /**
     * Replaces the whole list rather than merging into it, then redraws every row, so an empty
     * result clears the screen.
     */
    override fun setGames(resultForCountry: List<League>) {
        (fragment_league_info_list?.adapter as LeaguesAdapter).data = resultForCountry
        (fragment_league_info_list?.adapter as LeaguesAdapter).notifyDataSetChanged()
    }

    override fun stopLoading() {
    }

    inner class LeaguesAdapter : RecyclerView.Adapter<LeaguesAdapter.ViewHolder>() {

        /**
         * Starts empty, so the list shows no rows until setGames replaces it.
         */
        var data: List<League> = mutableListOf()

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: LeaguesAdapter.ViewHolder, position: Int) {
            holder.bindResult(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaguesAdapter.ViewHolder {
            // Rows use the item_country layout, which holds the item_league_groups_name text view.
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bindResult(league: League) {
                itemView.item_league_groups_name.text = league.leagueName
                // The listener is set again on every bind, so a recycled row reports the league it
                // now shows, not the one it showed before.
                itemView.setOnClickListener {
                    presenter.leagueSelected(league = league)
                }
            }
        }
    }
}
