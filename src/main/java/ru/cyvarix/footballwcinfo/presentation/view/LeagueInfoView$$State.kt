/*
 * Sends LeagueInfoView calls to every attached view and queues them as commands, so a reattached
 * view is brought back to the same state by replay. The methods share one order: beforeApply, an
 * early return when no view is attached, the view calls, then afterApply.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import ru.cyvarix.footballwcinfo.net.models.League

class `LeagueInfoView$$State` : MvpViewState<LeagueInfoView>(), LeagueInfoView {

    override fun startLoading() {
        val command = StartLoadingCommand()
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

    override fun setGames(resultForCountry: List<League>) {
        val command = SetGamesCommand(resultForCountry)
        // Recording comes before the view check, so games set while detached still reach the next
        // view that attaches.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setGames(resultForCountry)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores only what its call needs, and its apply repeats that call on one view;
     * the name string and AddToEndStrategy tell the command queue how to file it.
     */
    inner class StartLoadingCommand : ViewCommand<LeagueInfoView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LeagueInfoView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<LeagueInfoView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: LeagueInfoView) {
            view.stopLoading()
        }
    }

    inner class SetGamesCommand(val resultForCountry: List<League>) : ViewCommand<LeagueInfoView>("setGames", AddToEndStrategy::class.java) {
        override fun apply(view: LeagueInfoView) {
            view.setGames(resultForCountry)
        }
    }
}
