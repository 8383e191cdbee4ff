/*
 * Manages the user's country choice: it restores the choice from storage, saves a new one and
 * refreshes the stored leagues for it. saveCountry replaces the stored SelectedCountry and then
 * runs a countries request, which fills in countryId. That request is chained into a leagues
 * request whose results replace the stored League rows. Buttons stay disabled and loading stays
 * shown until either branch of the subscription ends.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import android.view.View

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.net.RestProvider
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.LeaguesName
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.SelectCountryView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry

@InjectViewState
class SelectCountryPresenter : BasePresenter<SelectCountryView>() {

    @Inject
    internal lateinit var router: AppRouter
    /**
     * The country last read from storage, or null when none is stored.
     */
    private var selectedCountry: SelectedCountry? = null

    init {
        DI.components.appComponent.inject(this)
    }

    fun loadSelectedCountry() {
        if (SelectedCountry.isExists()) {
            selectedCountry = SelectedCountry.getSelected()
            selectedCountry?.let {
                it.flag?.let { viewState.setFlag(it) }
            }
            selectedCountry?.let {
                it.name?.let { viewState.setName(it) }
            }
            // Runs the stored choice back through saveCountry, which also refreshes countryId and
            // the league list; a null flag is saved as 0.
            saveCountry(selectedCountry?.name, selectedCountry?.flag ?: 0, selectedCountry?.countryCode)
        } else {
            selectedCountry = null
            // With no stored country, the country info block is hidden.
            viewState.setCountryInfoVisibility(View.GONE)
        }
    }

    fun selectGames() {
        router.navigateTo(Screen.MAIN_MENU)
    }

    fun saveCountry(name: String?, flag: Int, code: String?) {
        // Clearing first leaves at most one stored SelectedCountry.
        SelectedCountry.clear()
        val savedCountry = SelectedCountry()
        savedCountry.name = name
        savedCountry.flag = flag
        savedCountry.countryCode = code
        savedCountry.save()
        viewState.startLoading()
        viewState.setAllButtonsDisabled()
        RestProvider.getInstance().getCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                it.forEach {
                    // Matches on exact name; if no country matches, countryId is never assigned
                    // for this save.
                    if (it?.countryName == savedCountry.name) {
                        savedCountry.countryId = it?.countryId
                        savedCountry.save()
                    }
                }
                RestProvider.getInstance().getLeagues()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }
            .subscribe(
                {
                    // Stored leagues are wiped. Only those whose countryName equals the chosen
                    // name or one of the four LeaguesName titles are saved again.
                    League.clear()
                    it?.forEach {
                        if (it?.countryName == savedCountry.name
                            || it?.countryName == LeaguesName.CHAMPIONS_LEAGUE.title
                            || it?.countryName == LeaguesName.EUROPA_LEAGUE.title
                            || it?.countryName == LeaguesName.CUP_OF_NATIONS.title
                            || it?.countryName == LeaguesName.INTERNATIONAL.title) {
                            it?.save()
                        }
                    }
                    // Only the success branch shows the country info; both branches re-enable the
                    // buttons.
                    viewState.setCountryInfoVisibility(View.VISIBLE)
                    viewState.stopLoading()
                    viewState.setAllButtonsEnabled()
                },
                {
                    it.printStackTrace()
                    viewState.stopLoading()
                    viewState.setAllButtonsEnabled()
                })
    }
}
