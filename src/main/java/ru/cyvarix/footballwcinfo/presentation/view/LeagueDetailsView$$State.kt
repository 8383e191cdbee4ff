/*
 * Mirrors each LeagueDetailsView call onto the attached views and keeps it as a command for views
 * that attach later. A call first goes to mViewCommands.beforeApply. Then, if any view is
 * attached, it goes to each view, and last to afterApply, while the inner commands repeat the same
 * call when replayed.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import java.util.ArrayList

import ru.cyvarix.footballwcinfo.net.models.event.Event

class `LeagueDetailsView$$State` : MvpViewState<LeagueDetailsView>(), LeagueDetailsView {

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        // mViews may be null or empty before the first attach; the command is already stored, so
        // returning here only delays delivery.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.stopLoading()
        }
        mViewCommands.afterApply(command)
    }

    override fun setEvents(events: ArrayList<Event>) {
        val command = SetEventsCommand(events)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setEvents(events)
        }
        mViewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<LeagueDetailsView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LeagueDetailsView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<LeagueDetailsView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LeagueDetailsView) {
            view.stopLoading()
        }
    }

    /**
     * Under AddToEndStrategy each setEvents call adds a new entry, so two calls replay both lists,
     * the older one first.
     */
    inner class SetEventsCommand(val events: ArrayList<Event>) : ViewCommand<LeagueDetailsView>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: LeagueDetailsView) {
            view.setEvents(events)
        }
    }
}
