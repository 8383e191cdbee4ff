/*
 * Queues and forwards calls for the today's games view: loading start and stop, and the event
 * lists. Each method queues its command through beforeApply before delivering it to any attached
 * views, then calls afterApply. Because every command uses AddToEndStrategy, calls made with no
 * view attached are kept and replayed, in order, to the next view that attaches.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import java.util.HashMap

import ru.cyvarix.footballwcinfo.net.models.event.Event

class `TodayGamesView$$State` : MvpViewState<TodayGamesView>(), TodayGamesView {

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.startLoading() }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartLoadingCommand : ViewCommand<TodayGamesView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: TodayGamesView) {
            view.startLoading()
        }
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.stopLoading() }
            mViewCommands.afterApply(command)
        }
    }

    inner class StopLoadingCommand : ViewCommand<TodayGamesView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: TodayGamesView) {
            view.stopLoading()
        }
    }

    /**
     * The command stores the same list and map objects passed in, so a later change to them also
     * changes what a replay delivers; each setEvents call adds another command rather than
     * replacing the previous one.
     */
    override fun setEvents(listDataHeader: List<String>, listDataChild: HashMap<String, List<Event>>) {
        val command = SetEventsCommand(listDataHeader, listDataChild)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setEvents(listDataHeader, listDataChild) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetEventsCommand(val listDataHeader: List<String>, val listDataChild: HashMap<String, List<Event>>) : ViewCommand<TodayGamesView>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: TodayGamesView) {
            view.setEvents(listDataHeader, listDataChild)
        }
    }
}
