/*
 * Queues and forwards calls for the online games view: loading start and stop, and the event
 * lists. Each method records its command through beforeApply, calls any attached views directly,
 * then calls afterApply. With AddToEndStrategy every call is kept, so a view attached later
 * replays them all in order, including every earlier setEvents.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import java.util.HashMap

import ru.cyvarix.footballwcinfo.net.models.event.Event

class `OnlineGamesView$$State` : MvpViewState<OnlineGamesView>(), OnlineGamesView {

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.startLoading() }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartLoadingCommand : ViewCommand<OnlineGamesView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: OnlineGamesView) {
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

    inner class StopLoadingCommand : ViewCommand<OnlineGamesView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: OnlineGamesView) {
            view.stopLoading()
        }
    }

    /**
     * The command keeps the list and map references it was given rather than copies, so any change
     * made to them after this call is what a later replay delivers.
     */
    override fun setEvents(listDataHeader: List<String>, listDataChild: HashMap<String, List<Event>>) {
        val command = SetEventsCommand(listDataHeader, listDataChild)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setEvents(listDataHeader, listDataChild) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetEventsCommand(val listDataHeader: List<String>, val listDataChild: HashMap<String, List<Event>>) : ViewCommand<OnlineGamesView>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: OnlineGamesView) {
            view.setEvents(listDataHeader, listDataChild)
        }
    }
}
