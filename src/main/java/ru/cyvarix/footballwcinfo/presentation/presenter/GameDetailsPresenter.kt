/*
 * Shows one match's details. reloadEvent fetches the event by matchId on the io scheduler and
 * passes the first result to the view on the main thread, with the subscription disposed alongside
 * the presenter. loadGameInfo merges the event's cards and goalscorers into one minute-ordered
 * list for setupGameInfo.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvarix.footballwcinfo.net.RestProvider
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.GameDetailsView

@InjectViewState
class GameDetailsPresenter : BasePresenter<GameDetailsView>() {
    fun reloadEvent(event: Event?) {
        RestProvider.getInstance().getEvent(event?.matchId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.startLoading() }
            .subscribe(
                {
                    // A null or empty response leaves the view's current event unchanged, but
                    // loading still stops.
                    if ((it?.size ?: 0) > 0)
                        viewState.setEvent(it?.get(0))
                    viewState.stopLoading()
                },
                {
                    it.printStackTrace()
                    viewState.stopLoading()
                }
            ).disposeOnPresenterDestroy()
    }

    fun loadGameInfo(event: Event?) {
        // A null event or a null list adds nothing, so the merged list may be empty; cards come
        // before goalscorers in the same minute, because sortedBy is stable.
        val mergedList = (event?.cards ?: listOf()) +
                (event?.goalscorer ?: listOf())

        // Sorting compares the minute as a number ("9" before "45", "45+2" as 45).
        viewState.setupGameInfo(ArrayList(mergedList.sortedBy { it?.time?.trim()?.takeWhile(Char::isDigit)?.toIntOrNull() }))
    }
}
