/*
 * Lets the user pick a country and go on to its games. It shows a banner, asks the presenter for
 * the stored country, and offers a picker, a view-info button and pull-to-refresh. The presenter
 * answers through SelectCountryView: it sets the flag and name, toggles the refresh spinner and
 * the buttons, and shows or hides the info button. A choice in the picker updates the name and
 * flag at once, then passes name, flag and code to the presenter to save.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.ads.AdView
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.presentation.presenter.SelectCountryPresenter
import ru.cyvarix.footballwcinfo.presentation.view.SelectCountryView
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.UIUtils

class SelectCountryFragment : MvpAppCompatFragment(), SelectCountryView {

    @InjectPresenter
    lateinit var presenter: SelectCountryPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_country, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdvertUtils.loadBannerAd(requireView().findViewById(R.id.fragment_select_country_ad_view) as AdView)

        // Called only after the view exists, because the presenter's answers go through
        // requireView; the refresh listener below repeats the same load.
        presenter.loadSelectedCountry()

        requireView().findViewById<Button>(R.id.fragment_select_country_select_country_button).setOnClickListener { showCountryPicker() }

        requireView().findViewById<Button>(R.id.fragment_select_country_view_info_button).setOnClickListener { presenter.selectGames() }

        requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_select_country_swipe_container)
                .setOnRefreshListener { presenter.loadSelectedCountry() }
    }

    /**
     * A null resId leaves the current flag as it is instead of clearing it.
     */
    override fun setFlag(resId: Int?) {
        if (resId != null) {
            requireView().findViewById<ImageView>(R.id.fragment_select_country_country_flag).setImageResource(resId)
        }
    }

    /**
     * A null name likewise keeps the text already shown.
     */
    override fun setName(name: String?) {
        if (name != null) {
            requireView().findViewById<TextView>(R.id.fragment_select_country_country_name).text = name
        }
    }

    /**
     * Drives the SwipeRefreshLayout spinner, so a load started by the presenter shows it as well
     * as a pull by the user.
     */
    override fun startLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_select_country_swipe_container).isRefreshing = true
    }

    override fun stopLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.fragment_select_country_swipe_container).isRefreshing = false
    }

    override fun setAllButtonsEnabled() {
        requireView().findViewById<Button>(R.id.fragment_select_country_select_country_button).isEnabled = true
        requireView().findViewById<Button>(R.id.fragment_select_country_view_info_button).isEnabled = true
    }

    /**
     * Disables both buttons; pull-to-refresh stays available.
     */
    override fun setAllButtonsDisabled() {
        requireView().findViewById<Button>(R.id.fragment_select_country_select_country_button).isEnabled = false
        requireView().findViewById<Button>(R.id.fragment_select_country_view_info_button).isEnabled = false
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    override fun setCountryInfoVisibility(visibility: Int) {
        // Only the view-info button changes; the picker button stays as it is.
        requireView().findViewById<Button>(R.id.fragment_select_country_view_info_button).visibility = visibility
    }

    private fun showCountryPicker() {
        // The callback fills in name and flag before saving, so the screen shows the choice
        // without waiting for the presenter.
        UIUtils.showSelectCountryDialog(activity, activity?.supportFragmentManager) { country ->
            requireView().findViewById<TextView>(R.id.fragment_select_country_country_name).text = country.name
            requireView().findViewById<ImageView>(R.id.fragment_select_country_country_flag).setImageResource(country.flag)
            presenter.saveCountry(country.name, country.flag, country.code)

            // Revealed after saving, so view-info becomes reachable once a country has been
            // chosen.
            setCountryInfoVisibility(View.VISIBLE)
        }
    }

    companion object {
        fun newInstance(): SelectCountryFragment {
            val fragment = SelectCountryFragment()

            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
