/*
 * Loads today's events, keeps only the live ones, groups them by country name and passes them to
 * the view. It also sends a tapped event to the details screen. The router is injected from the
 * app component in init. loadGames shows loading on subscribe and stops it on both success and
 * error. Its subscription is tied to the presenter's destruction.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.net.RestProvider
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.OnlineGamesView
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils
import ru.cyvarix.footballwcinfo.util.DateUtils

@InjectViewState
class OnlineGamesPresenter : BasePresenter<OnlineGamesView>() {

    init {
        DI.components.appComponent.inject(this)
    }

    @Inject
    internal lateinit var router: AppRouter

    fun loadGames() {
        // Both date bounds are the current date, so the request covers one day; the third argument
        // is passed as null.
        RestProvider.getInstance().getEvents(
            DateUtils.getCurrentDate(),
            DateUtils.getCurrentDate(),
            null
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.startLoading() }
            .subscribe(
                {
                    val onlineEvents = it
                        .filter {
                            // Keeps events whose matchLive is exactly "1" and whose matchStatus is
                            // anything but the literal "90'".
                            it.matchStatus != "90'" && it.matchLive == "1"
                        }
                    // Country names in first-seen order, with a null name stored as "". For
                    // example, events from A, B, A give [A, B].
                    val sortedCountryNames = arrayListOf<String>()
                    onlineEvents.forEach { event ->
                        if (!sortedCountryNames.contains(event.countryName ?: "")) {
                            sortedCountryNames.add(event.countryName ?: "")
                        }
                    }
                    // Events bucketed under the same keys as the name list, null country included
                    // as "", so every name in sortedCountryNames has a bucket.
                    val sortedEvents = hashMapOf<String, ArrayList<Event>>()
                    onlineEvents.forEach { event ->
                        try {
                            var list: ArrayList<Event> = arrayListOf()
                            if (sortedEvents.containsKey(event.countryName ?: "")) {
                                list = sortedEvents[event.countryName ?: ""]!!
                            }
                            list.add(event)
                            // This write is needed for a newly created list; for an existing key
                            // it stores the same list instance again.
                            sortedEvents[event.countryName ?: ""] = list
                        } catch (e: Exception) {
                            AnalyticsUtils.logException(e)
                        }
                    }
                    viewState.setEvents(sortedCountryNames, sortedEvents as HashMap<String, List<Event>>)
                    viewState.stopLoading()
                },
                {
                    it.printStackTrace()
                    viewState.stopLoading()
                }).disposeOnPresenterDestroy()
    }

    fun eventSelected(event: Event) {
        // The chosen event travels with the GAME_DETAILS screen as its argument.
        router.navigateTo(Screen.GAME_DETAILS, event)
    }
}
