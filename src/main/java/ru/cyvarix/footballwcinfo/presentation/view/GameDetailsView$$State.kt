/*
 * Forwards each GameDetailsView call to all attached views and records it in mViewCommands, so a
 * view that attaches later, or again, gets the calls replayed. Every method follows the same
 * order: build the command, beforeApply, return early if no view is attached, call each view, then
 * afterApply. Nullable event data is stored as is, so a replay hands the same null on to the view.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import java.util.ArrayList

import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.net.models.event.EventItem

class `GameDetailsView$$State` : MvpViewState<GameDetailsView>(), GameDetailsView {

    override fun startLoading() {
        val command = StartLoadingCommand()
        // Done before the view check, since skipping it would lose calls made while the screen is
        // detached.
        mViewCommands.beforeApply(command)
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

    override fun setEvent(event: Event?) {
        val command = SetEventCommand(event)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setEvent(event)
        }
        mViewCommands.afterApply(command)
    }

    override fun setupGameInfo(events: java.util.ArrayList<EventItem>?) {
        val command = SetupGameInfoCommand(events)
        mViewCommands.beforeApply(command)
        // With no view attached the command stays queued, but afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setupGameInfo(events)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every command, so a sequence such as startLoading, setEvent,
     * setupGameInfo, stopLoading replays in the order the calls were made.
     */
    inner class StartLoadingCommand : ViewCommand<GameDetailsView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: GameDetailsView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<GameDetailsView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: GameDetailsView) {
            view.stopLoading()
        }
    }

    inner class SetEventCommand(val event: Event?) : ViewCommand<GameDetailsView>("setEvent", AddToEndStrategy::class.java) {
        override fun apply(view: GameDetailsView) {
            view.setEvent(event)
        }
    }

    /**
     * Holds the list by reference for replay.
     */
    inner class SetupGameInfoCommand(val events: java.util.ArrayList<EventItem>?) : ViewCommand<GameDetailsView>("setupGameInfo", AddToEndStrategy::class.java) {
        override fun apply(view: GameDetailsView) {
            view.setupGameInfo(events)
        }
    }
}
