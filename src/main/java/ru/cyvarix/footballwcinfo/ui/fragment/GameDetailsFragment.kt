/*
 * Shows one football match. The match is decoded from the fragment arguments, and the header is
 * filled in from it: country, league, team names or flags, date or live status, and score. The
 * list of goals and cards is not filled from the event; it comes back from the presenter through
 * setupGameInfo after init calls loadGameInfo. For live matches, pull to refresh calls
 * presenter.reloadEvent. setEvent swaps in a new event and runs init again, which rebuilds the
 * header, resets the list and requests its data again. init reads the layout's views, so it can
 * only run after onViewCreated.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.gson.Gson
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.pawegio.kandroid.runDelayedOnUiThread
import kotlinx.android.synthetic.main.fragment_game_card.*
import kotlinx.android.synthetic.main.item_game_events.view.*
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.net.models.event.EventItem
import ru.cyvarix.footballwcinfo.presentation.presenter.GameDetailsPresenter
import ru.cyvarix.footballwcinfo.presentation.view.GameDetailsView
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.DateUtils

class GameDetailsFragment : MvpAppCompatFragment(), GameDetailsView {

  @InjectPresenter
  lateinit var presenter: GameDetailsPresenter

  /**
   * Null when the arguments hold no string or hold JSON null, for example from newInstance(null).
   * All later reads use safe calls, so the views then get empty text.
   */
  private var event: Event? = null

  companion object {

    /**
     * The event is kept in the arguments, so a fragment the system recreates starts with it too.
     */
    fun newInstance(event: Event?) =
      GameDetailsFragment().apply { arguments = Bundle().apply { putString("event", Gson().toJson(event)) } }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Gson returns null for a null string, so missing arguments leave event null instead of
    // throwing.
    event = Gson().fromJson(arguments?.getString("event"), Event::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  )
      : View = inflater.inflate(R.layout.fragment_game_card, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AdvertUtils.showInterstitial(activity)
    // The banner is loaded 1500 ms later on the UI thread, while the interstitial is requested at
    // once.
    runDelayedOnUiThread(1500) {
      AdvertUtils.loadBannerAd(fragment_game_details_ad_view)
    }

    (activity as? MvpAppCompatActivity)?.setSupportActionBar(toolbar)
    toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as? MvpAppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(true)
    (activity as? MvpAppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.home_as_up_indicator_white)
    // Only the string "1" counts as live. Any other value, or a null event, leaves pull to refresh
    // disabled with no spinner.
    if (event?.matchLive == "1") {
      fragment_game_card_list_swipe_container.setOnRefreshListener { presenter.reloadEvent(event) }
      fragment_game_card_list_swipe_container.isEnabled = true
    } else {
      fragment_game_card_list_swipe_container.isRefreshing = false
      fragment_game_card_list_swipe_container.isEnabled = false
    }
    init()
  }

  /**
   * Rebuilds the whole screen from the new event, including a fresh list adapter and a new
   * loadGameInfo request.
   */
  override fun setEvent(event: Event?) {
    this.event = event
    init()
  }

  override fun stopLoading() {
    // The safe call makes this do nothing when the container view cannot be found, for example
    // after the view is gone.
    fragment_game_card_list_swipe_container?.isRefreshing = false
  }

  override fun startLoading() {
    fragment_game_card_list_swipe_container?.isRefreshing = true
  }

  /**
   * Runs on every new event. The order matters only in that loadGameInfo comes last, after the
   * adapter that setupGameInfo casts to has been installed.
   */
  private fun init() {
    game_country.text = event?.countryName
    game_title.text = event?.leagueName
    val picker =
      CountryPicker.Builder().with(App.context).build()
    // Team names are matched to country names ignoring case, so "brazil" matches "Brazil". The
    // loop scans every country, and a team with no match leaves its side's name empty.
    for (country: Country in picker.getAllCountries()) {
      if (country.name.equals(event?.matchHometeamName, true)) {
        country_flag_left.setImageResource(country.getFlag())
        country_name_left.text = country.name
      }
      if (country.name.equals(event?.matchAwayteamName, true)) {
        country_flag_right.setImageResource(country.getFlag())
        country_name_right.text = country.name
      }
    }
    // Country views are replaced by plain team names unless both sides matched, so no side stays
    // blank.
    if (country_name_left.text.isNullOrEmpty() || country_name_right.text.isNullOrEmpty()) {
      game_name_left.text = event?.matchHometeamName
      game_name_right.text = event?.matchAwayteamName
      game_name_left.visibility = View.VISIBLE
      game_name_right.visibility = View.VISIBLE
      country_name_left.visibility = View.GONE
      country_name_right.visibility = View.GONE
      country_flag_left.visibility = View.GONE
      country_flag_right.visibility = View.GONE
    }
    // A new adapter starts empty, so the old rows disappear until setupGameInfo delivers the new
    // list.
    fragment_game_details_list.layoutManager = LinearLayoutManager(App.context)
    fragment_game_details_list.adapter = GameInfoAdapter()

    setupDate()
    setupGameResult()
    presenter.loadGameInfo(event)
  }

  @SuppressLint("SetTextI18n")
  private fun setupDate() {
    // Missing date or time parts are passed to DateUtils as empty strings.
    val date = event?.matchDate ?: ""
    val time = event?.matchTime ?: ""
    game_date.text = DateUtils.convertToLocalDate(date, time)
    // A live match shows its status text where other matches show the local kickoff time.
    if (event?.matchLive == "1") {
      game_time.text = event?.matchStatus
    } else {
      game_time.text = DateUtils.convertToLocalTime(date, time)
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setupGameResult() {
    val matchHomeTeamScore: String? = event?.matchHometeamScore
    val matchAwayTeamScore: String? = event?.matchAwayteamScore
    // The "?" marks are stripped before the check. With "?" and "?", both become empty and the
    // placeholder "-  :  -" is shown at 22sp. With "2" and "1", the text is "2  :  1" at 28sp.
    val matchHomeTeamScoreCheck = matchHomeTeamScore?.replace("?", "")
    val matchAwayTeamScoreCheck = matchAwayTeamScore?.replace("?", "")
    if (matchHomeTeamScoreCheck.isNullOrEmpty() && matchAwayTeamScoreCheck.isNullOrEmpty()) {
      score.textSize = 22f
      score.text = "-  :  -"
    } else {
      score.textSize = 28f
      score.text = "$matchHomeTeamScoreCheck  :  $matchAwayTeamScoreCheck"
    }
  }

  override fun setupGameInfo(events: ArrayList<EventItem>?) {
    // A null list is ignored and the previous rows stay. The cast relies on init having set a
    // GameInfoAdapter.
    events?.let { (fragment_game_details_list?.adapter as GameInfoAdapter).apply { data = events }.notifyDataSetChanged() }
  }

  inner class GameInfoAdapter : RecyclerView.Adapter<GameInfoAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setupGameInfo and never changed in place.
     */
    var data: ArrayList<EventItem>? = arrayListOf()

    @SuppressLint("InflateParams")
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      @SuppressLint("SetTextI18n")
      fun bindResult(event: EventItem?) {
        // A recycled row is cleared first, so nothing of an earlier event stays on a side that
        // this event does not set.
        itemView.apply {
          listOf(item_game_event_text_score, item_game_event_text_player_name_left, item_game_event_text_time_left,
            item_game_event_img_event_type_left, item_game_event_text_player_name_right, item_game_event_text_time_right,
            item_game_event_img_event_type_right).forEach { it.text = "" }
          item_game_event_img_event_type_left.background = null
          item_game_event_img_event_type_right.background = null
        }
        // A non-null score marks a goal. The score goes in the middle, and the scorer, time and
        // "G" go on the side that scored.
        event?.score?.let {
          itemView.item_game_event_text_score.text = it
          if (!event.homeScorer.isNullOrEmpty()) {
            itemView.item_game_event_text_player_name_left.text = event.homeScorer
            itemView.item_game_event_text_time_left.text = event.time
            itemView.item_game_event_img_event_type_left.text = "G"
          }
          if (!event.awayScorer.isNullOrEmpty()) {
            itemView.item_game_event_text_player_name_right.text = event.awayScorer
            itemView.item_game_event_text_time_right.text = event.time
            itemView.item_game_event_img_event_type_right.text = "G"
          }
        }
        // A non-null card marks a booking on the side whose fault name is set. The value
        // "yellowcard" colours the marker yellow, and any other card value colours it red.
        event?.card?.let {
          if (!event.homeFault.isNullOrEmpty()) {
            itemView.item_game_event_text_player_name_left.text = event.homeFault
            itemView.item_game_event_text_time_left.text = event.time
            if (it == "yellowcard") {
              itemView.item_game_event_img_event_type_left.setBackgroundColor(
                ContextCompat.getColor(
                  App.context, R.color.yellow
                )
              )
            } else {
              itemView.item_game_event_img_event_type_left.setBackgroundColor(
                ContextCompat.getColor(
                  App.context, R.color.red
                )
              )
            }
          }
          if (!event.awayFault.isNullOrEmpty()) {
            itemView.item_game_event_text_player_name_right.text = event.awayFault
            itemView.item_game_event_text_time_right.text = event.time
            if (it == "yellowcard") {
              itemView.item_game_event_img_event_type_right.setBackgroundColor(
                ContextCompat.getColor(
                  App.context, R.color.yellow
                )
              )
            } else {
              itemView.item_game_event_img_event_type_right.setBackgroundColor(
                ContextCompat.getColor(
                  App.context, R.color.red
                )
              )
            }
          }
        }
      }
    }

    /**
     * A null list shows no rows, which matches onBindViewHolder skipping the bind when data is
     * null.
     */
    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      data?.let { holder.bindResult(it[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_game_events, parent, false)
      )
  }
}
