/*
 * Loads the events for a league from today to a week ahead, hands them to the view sorted by date
 * and then time, and routes to game details when an event is picked. The router is injected in
 * init, so it is ready before any method runs. The request runs on the IO scheduler, and results
 * reach the view on the main thread. The subscription is disposed when the presenter is destroyed.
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
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.LeagueDetailsView
import ru.cyvarix.footballwcinfo.util.DateUtils

@InjectViewState
class LeagueDetailsPresenter : BasePresenter<LeagueDetailsView>() {

    @Inject
    internal lateinit var router: AppRouter

    init {
        DI.components.appComponent.inject(this)
    }

    fun loadGames(league: League?) {
        val from = DateUtils.getCurrentDate()
        val to = DateUtils.getCurrentDatePlusWeek()
        // A null league sends an empty id to getEvents.
        val id = league?.countryId ?: ""
        RestProvider.getInstance()
            .getEvents(from, to, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.startLoading() }
            .subscribe({ events ->
               val sortedEvents = events.sortedWith(compareBy({ it.matchDate }, { it.matchTime }))
                    // Sorting compares matchDate first and uses matchTime only to order events on
                    // the same date. The sorted list is copied into an ArrayList for setEvents.
                    viewState.setEvents(ArrayList(sortedEvents))
                    viewState.stopLoading()
            }) { error ->
                error.printStackTrace()
                // On failure no events are set, but the loading indicator is still stopped so it
                // does not stay on screen.
                viewState.stopLoading()
            }.disposeOnPresenterDestroy()
    }

    fun eventSelected(event: Event) {
        router.navigateTo(Screen.GAME_DETAILS, event)
    }
}
