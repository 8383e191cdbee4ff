/*
 * Shows the main menu screen: it inflates the layout, requests an interstitial, loads a banner
 * after a delay and sends each button click to MainMenuPresenter. The presenter is set by the MVP
 * library through the generated binder. It answers through the MainMenuView methods, which set the
 * flag and enable or disable buttons. They look each view up again on every call through
 * requireView, so they may run only while the fragment's view exists.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.ads.AdView
import com.pawegio.kandroid.runDelayedOnUiThread
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.presentation.presenter.MainMenuPresenter
import ru.cyvarix.footballwcinfo.presentation.view.MainMenuView
import ru.cyvarix.footballwcinfo.util.AdvertUtils

class MainMenuFragment : MvpAppCompatFragment(), MainMenuView {

    /**
     * Assigned by the generated binder; reading it before the library binds it throws, because it
     * is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: MainMenuPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the fragment manager, not this call, adds the layout to
        // container.
        return inflater.inflate(R.layout.fragment_main_menu, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view on return to this screen requests it
        // again.
        AdvertUtils.showInterstitial(activity)

        // The banner load waits 2000 ms after view creation.
        runDelayedOnUiThread(2000){
            // The fragment's view may already be destroyed when the delay elapses
            this@MainMenuFragment.view?.let { AdvertUtils.loadBannerAd(it.findViewById(R.id.fragment_main_menu_ad_view) as AdView) }
        }

        // This is called only after super.onViewCreated, so the view exists by the time the
        // presenter pushes flag or button state back. Posted, so that its return to country
        // selection does not start while the transaction showing this screen still runs.
        view.post { presenter.loadSelectedCountryInfo() }

        // Each listener only forwards the click to the presenter; the fragment keeps no state of
        // its own.
        requireView().findViewById<Button>(R.id.fragment_main_menu_online_games_button).setOnClickListener { presenter.openOnlineGames() }

        requireView().findViewById<Button>(R.id.fragment_main_menu_today_games_button).setOnClickListener { presenter.openTodayGames() }

        requireView().findViewById<Button>(R.id.fragment_main_menu_cup_of_nations_button).setOnClickListener { presenter.openInternational() }

        requireView().findViewById<Button>(R.id.fragment_main_menu_champions_league).setOnClickListener { presenter.openChampionsLeague() }

        requireView().findViewById<Button>(R.id.fragment_main_menu_europe_league_buton).setOnClickListener { presenter.openEuropeLeague() }

        requireView().findViewById<Button>(R.id.fragment_main_menu_internal_button).setOnClickListener { presenter.openCountryLeagues() }

        requireView().findViewById<Button>(R.id.fragment_main_menu_change_country_button).setOnClickListener { presenter.selectCountry() }

    }

    override fun setFlag(resId: Int) {
        requireView().findViewById<ImageView>(R.id.fragment_main_menu_country_flag).setImageResource(resId)
    }

    override fun setAllButtonsEnabled() {
        setAllButtonsState(true)
    }

    override fun setAllButtonsDisabled() {
        setAllButtonsState(false)
    }

    /**
     * Unlike the other single-button setters, this one can also disable the country-league button.
     */
    override fun setCountryLeagueButtonEnabled(state: Boolean) {
        requireView().findViewById<Button>(R.id.fragment_main_menu_internal_button).isEnabled = state
    }

    override fun setTodayButtonEnabled() {
        requireView().findViewById<Button>(R.id.fragment_main_menu_today_games_button).isEnabled = true
    }

    override fun setOnlineButtonEnabled() {
        requireView().findViewById<Button>(R.id.fragment_main_menu_online_games_button).isEnabled = true
    }

    override fun setChampionsLeagueButtonEnabled() {
        requireView().findViewById<Button>(R.id.fragment_main_menu_champions_league).isEnabled = true
    }

    override fun setEuropaLeagueButtonEnabled() {
        requireView().findViewById<Button>(R.id.fragment_main_menu_europe_league_buton).isEnabled = true
    }

    override fun setCupOfNationsButtonEnabled() {
        requireView().findViewById<Button>(R.id.fragment_main_menu_cup_of_nations_button).isEnabled = true
    }

    /**
     * Enables the same internal button that setCountryLeagueButtonEnabled(true) enables, not the
     * cup-of-nations button.
     */
    override fun setInternationalButtonEnabled() {
        requireView().findViewById<Button>(R.id.fragment_main_menu_internal_button).isEnabled = true
    }

    /**
     * The loading callbacks have no visible effect on this screen.
     */
    override fun startLoading() {
    }

    override fun stopLoading() {
    }

    /**
     * Shared by setAllButtonsEnabled and setAllButtonsDisabled. It covers six buttons, but the
     * change-country button is not among them, so it stays clickable either way.
     */
    private fun setAllButtonsState(state: Boolean) {
        requireView().findViewById<Button>(R.id.fragment_main_menu_online_games_button).isEnabled = state
        requireView().findViewById<Button>(R.id.fragment_main_menu_today_games_button).isEnabled = state
        requireView().findViewById<Button>(R.id.fragment_main_menu_cup_of_nations_button).isEnabled = state
        requireView().findViewById<Button>(R.id.fragment_main_menu_champions_league).isEnabled = state
        requireView().findViewById<Button>(R.id.fragment_main_menu_europe_league_buton).isEnabled = state
        requireView().findViewById<Button>(R.id.fragment_main_menu_internal_button).isEnabled = state
    }

    companion object {
        /**
         * The arguments bundle is empty but set, so the fragment's arguments are non-null.
         */
        fun newInstance(): MainMenuFragment {
            val fragment = MainMenuFragment()

            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
