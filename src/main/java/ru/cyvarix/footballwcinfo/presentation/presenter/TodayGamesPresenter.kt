/*
 * Loads today's football events for the today-games screen, groups them by country and pushes the
 * groups to the view, while also handling navigation to game details. loadGames fetches on the IO
 * scheduler and delivers on the main thread. It then rebuilds listDataHeader and listDataChild,
 * which later setAllGames and setFilteredGames reuse without refetching, so those two show data
 * only after a successful load.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.net.RestProvider
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.presentation.view.TodayGamesView
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils
import ru.cyvarix.footballwcinfo.util.DateUtils
import javax.inject.Inject

@InjectViewState
class TodayGamesPresenter: MvpPresenter<TodayGamesView>() {

    init {
        // Injection fills router, so eventSelected works only once this block has run.
        DI.components.appComponent.inject(this)
    }

    @Inject
    internal lateinit var router: AppRouter

    var listDataHeader: MutableList<String> = mutableListOf()
    var listDataChild: HashMap<String, MutableList<Event>> = hashMapOf()

    fun loadGames(){
        val currentDate = DateUtils.getCurrentDate()
        RestProvider.getInstance().getEvents(currentDate, currentDate, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewState.startLoading() }
            .subscribe({ events ->
                val sortedList = selectOnlyToday(events)
                    .sortedWith(compareBy({it.matchDate}, {it.matchTime}))
                // Clearing keeps repeated loads from adding to the previous groups.
                listDataHeader.clear()
                listDataChild.clear()

                for (event in sortedList) {
                    // Events with a null country share the "" group. Headers follow first
                    // appearance in the time-sorted list, so groups are ordered by their earliest
                    // match.
                    if (!listDataHeader.contains(event.countryName ?: ""))
                        listDataHeader.add(event.countryName ?: "")
                }

                for (event in sortedList) {
                    try {
                        val groupName = event.countryName ?: ""
                        val children: MutableList<Event>
                        // Example: Spain 18:00, Brazil 19:00 and Spain 21:00 give the headers
                        // [Spain, Brazil], with Spain mapped to two events and Brazil to one.
                        if (listDataChild.containsKey(groupName)) {
                            children = listDataChild[groupName]!!
                        } else {
                            children = mutableListOf()
                        }
                        children.add(event)
                        listDataChild.put(groupName, children)
                    } catch (e: Exception) {
                        AnalyticsUtils.logException(e)
                    }
                }
                // The same map object is passed; the cast only changes its declared value type.
                viewState.setEvents(listDataHeader, listDataChild as HashMap<String, List<Event>>)
                viewState.stopLoading()
            }, { t ->
                t.printStackTrace()
                viewState.stopLoading()
            })
    }

    // Keeps only the events whose local match date is today
    private fun selectOnlyToday(events: ArrayList<Event>): ArrayList<Event> {
        // The check is string equality, so an event is kept only when convertToLocalDate's output
        // matches this "dd.MM.yyyy" text exactly.
        val currentDate = DateUtils.getCurrentDate("dd.MM.yyyy")
        return ArrayList(events.filter {
            DateUtils.convertToLocalDate(it.matchDate ?: "", it.matchTime ?: "") == currentDate
        })
    }

    fun eventSelected(event: Event) {
        router.navigateTo(Screen.GAME_DETAILS, event)
    }

    fun setAllGames() {
        viewState.setEvents(listDataHeader, listDataChild as HashMap<String, List<Event>>)
    }

    fun setFilteredGames(filteredCountry: SelectedCountry?) {
        // A null filteredCountry matches no header or key, so the view receives empty collections.
        viewState.setEvents(ArrayList(listDataHeader.filter { it == filteredCountry?.name }), listDataChild.filterKeys { it == filteredCountry?.name } as HashMap<String, List<Event>>)
    }
}
