/*
 * Records every call made on the main menu view and forwards it to whatever views are currently
 * attached. Each interface method wraps its arguments in a matching inner ViewCommand and queues
 * it through mViewCommands.beforeApply. It then calls the same method directly on each attached
 * view and reports back through afterApply. Every command uses AddToEndStrategy, so nothing is
 * replaced or dropped, and a view that attaches later has the whole sequence replayed in call
 * order. Calls made while no view is attached are only queued.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * Implements MainMenuView itself, so a presenter can call it at any time, whether or not a real
 * view is attached; mViews and mViewCommands are inherited from MvpViewState.
 */
class `MainMenuView$$State` : MvpViewState<MainMenuView>(), MainMenuView {

    /**
     * BaseView
     */
    override fun toast(msg: String) {
        // Example: toast("Saved") with no view attached only queues a ToastCommand, and a view
        // attached afterwards receives the message while its state is being restored.
        val command = ToastCommand(msg)
        // Queueing comes first so the command is recorded even when the check below finds no view
        // to deliver to.
        mViewCommands.beforeApply(command)
        // Direct delivery happens only when at least one view is attached; with none, the queued
        // command waits for the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.toast(msg) }
            // Runs only after a live delivery; with AddToEndStrategy it leaves the queue
            // unchanged, so the command stays recorded for views that attach later.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the message so the toast can be replayed; being inner, each command also holds a
     * reference to this state object.
     */
    inner class ToastCommand(val msg: String) : ViewCommand<MainMenuView>("toast", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.toast(msg)
        }
    }

    /**
     * Each call adds a new SetFlagCommand, so after setFlag(a) and then setFlag(b), a newly
     * attached view is given a and then b, ending on b.
     */
    override fun setFlag(resId: Int) {
        val command = SetFlagCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setFlag(resId) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Stores the resource id exactly as given; no check is made on its value here.
     */
    inner class SetFlagCommand(val resId: Int) : ViewCommand<MainMenuView>("setFlag", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setFlag(resId)
        }
    }

    /**
     * Enabling all buttons is queued like any other call and is not merged with earlier enable or
     * disable commands.
     */
    override fun setAllButtonsEnabled() {
        val command = SetAllButtonsEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setAllButtonsEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAllButtonsEnabledCommand : ViewCommand<MainMenuView>("setAllButtonsEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setAllButtonsEnabled()
        }
    }

    /**
     * Enable and disable commands sit in one queue in call order, so replay ends on whichever of
     * the two was called last.
     */
    override fun setAllButtonsDisabled() {
        val command = SetAllButtonsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setAllButtonsDisabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAllButtonsDisabledCommand : ViewCommand<MainMenuView>("setAllButtonsDisabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setAllButtonsDisabled()
        }
    }

    /**
     * Start and stop are separate commands, so after a start and stop pair a restored view
     * receives both, start first, and ends stopped.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.startLoading() }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartLoadingCommand : ViewCommand<MainMenuView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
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

    inner class StopLoadingCommand : ViewCommand<MainMenuView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.stopLoading()
        }
    }

    /**
     * Per-button enables carry no argument, so the command only marks that the call happened and
     * is replayed as the same call.
     */
    override fun setTodayButtonEnabled() {
        val command = SetTodayButtonEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setTodayButtonEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetTodayButtonEnabledCommand : ViewCommand<MainMenuView>("setTodayButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setTodayButtonEnabled()
        }
    }

    override fun setOnlineButtonEnabled() {
        val command = SetOnlineButtonEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setOnlineButtonEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetOnlineButtonEnabledCommand : ViewCommand<MainMenuView>("setOnlineButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setOnlineButtonEnabled()
        }
    }

    override fun setChampionsLeagueButtonEnabled() {
        val command = SetChampionsLeagueButtonEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setChampionsLeagueButtonEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetChampionsLeagueButtonEnabledCommand : ViewCommand<MainMenuView>("setChampionsLeagueButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setChampionsLeagueButtonEnabled()
        }
    }

    override fun setEuropaLeagueButtonEnabled() {
        val command = SetEuropaLeagueButtonEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setEuropaLeagueButtonEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetEuropaLeagueButtonEnabledCommand : ViewCommand<MainMenuView>("setEuropaLeagueButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setEuropaLeagueButtonEnabled()
        }
    }

    override fun setCupOfNationsButtonEnabled() {
        val command = SetCupOfNationsButtonEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setCupOfNationsButtonEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetCupOfNationsButtonEnabledCommand : ViewCommand<MainMenuView>("setCupOfNationsButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setCupOfNationsButtonEnabled()
        }
    }

    override fun setInternationalButtonEnabled() {
        val command = SetInternationalButtonEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setInternationalButtonEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetInternationalButtonEnabledCommand : ViewCommand<MainMenuView>("setInternationalButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setInternationalButtonEnabled()
        }
    }

    /**
     * This is the only button call with an argument: the Boolean is stored in the command, so both
     * true and false calls are queued and replayed in the order they were made.
     */
    override fun setCountryLeagueButtonEnabled(state: Boolean) {
        val command = SetCountryLeagueButtonEnabledCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setCountryLeagueButtonEnabled(state) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the Boolean given to the call so a replay passes the same value.
     */
    inner class SetCountryLeagueButtonEnabledCommand(val state: Boolean) : ViewCommand<MainMenuView>("setCountryLeagueButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: MainMenuView) {
            view.setCountryLeagueButtonEnabled(state)
        }
    }
}
