/*
 * Records each ChampionsLeagueView call as a command and forwards it to every attached view, so a
 * view that attaches later gets the same calls replayed in order. Each method builds a command and
 * hands it to mViewCommands before touching any view. It then calls the views and finally
 * afterApply, while the inner command classes only repeat the call on a given view. With
 * AddToEndStrategy every command is appended, so startLoading, setEvents and stopLoading replay in
 * the order they were made.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import java.util.ArrayList

import ru.cyvarix.footballwcinfo.net.models.championsleague.MatchesItem

class `ChampionsLeagueView$$State` : MvpViewState<ChampionsLeagueView>(), ChampionsLeagueView {

    override fun startLoading() {
        val command = StartLoadingCommand()
        // Recorded first so the call is kept even when no view is attached and the method returns
        // early.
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

    override fun setEvents(events: ArrayList<MatchesItem>) {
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

    inner class StartLoadingCommand : ViewCommand<ChampionsLeagueView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ChampionsLeagueView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<ChampionsLeagueView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ChampionsLeagueView) {
            view.stopLoading()
        }
    }

    /**
     * The command holds the same list reference it was given, so a replay passes that very list,
     * including any later changes made to it.
     */
    inner class SetEventsCommand(val events: ArrayList<MatchesItem>) : ViewCommand<ChampionsLeagueView>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: ChampionsLeagueView) {
            view.setEvents(events)
        }
    }
}
