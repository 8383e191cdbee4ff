/*
 * Loads this week's Champions League matches and routes a chosen match to its details screen.
 * loadGames fetches events from today to a week ahead on the io scheduler, delivers them on the
 * main thread sorted by utcDate, and wraps the request in startLoading/stopLoading. The router is
 * injected in init, before any method can use it.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.net.RestChampionsLeagueProvider
import ru.cyvarix.footballwcinfo.net.models.championsleague.MatchesItem
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.ChampionsLeagueView
import ru.cyvarix.footballwcinfo.util.DateUtils

@InjectViewState
class ChampionsLeaguePresenter : BasePresenter<ChampionsLeagueView>() {
    @Inject
    internal lateinit var router: AppRouter

    init {
        DI.components.appComponent.inject(this)
    }

    fun loadGames() {
        val begin = DateUtils.getCurrentDate()
        val end = DateUtils.getCurrentDatePlusWeek()

        // The subscription is added to the composite, so it is disposed on presenter destroy.
        RestChampionsLeagueProvider.instance.getEvents(begin, end)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.startLoading() }
            .subscribe(
                { response ->
                    viewState.setEvents(
                        ArrayList(response?.matches?.sortedBy {
                            // Matches that are null or have a null utcDate sort first; the rest
                            // follow in ascending utcDate.
                            it?.utcDate
                        })
                    )
                    viewState.stopLoading()
                },
                {
                    // On failure the error is only logged and loading stops; the view keeps its
                    // previous events.
                    it.printStackTrace()
                    viewState.stopLoading()
                }
            ).disposeOnPresenterDestroy()
    }

    /**
     * With a null event nothing navigates and the call returns null.
     */
    fun eventSelected(event: MatchesItem?) =
        event?.let {
            router.navigateTo(Screen.GAME_DETAILS_CHAMPIONS_LEAGUE, it)
        }
}
