/*
 * Queues and forwards calls for the country selection view: flag and name, loading state, button
 * enabling and visibility of the country info. Each method builds its command, queues it through
 * beforeApply, calls every attached view directly, and only then calls afterApply; with no view
 * attached the call is only queued. All commands use AddToEndStrategy, so a view that attaches
 * later receives every call in the order it was made. That replay includes each earlier setFlag or
 * setName, not only the latest.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `SelectCountryView$$State` : MvpViewState<SelectCountryView>(), SelectCountryView {

    /**
     * resId may be null; the null is stored in the command and passed on unchanged both now and on
     * replay, so the view receives it as is.
     */
    override fun setFlag(resId: Int?) {
        val command = SetFlagCommand(resId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setFlag(resId) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFlagCommand(val resId: Int?) : ViewCommand<SelectCountryView>("setFlag", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.setFlag(resId)
        }
    }

    /**
     * The same holds for name: setName(null) is queued like any other value, and a later
     * setName("x") does not remove it, so replay gives null and then "x".
     */
    override fun setName(name: String?) {
        val command = SetNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setName(name) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetNameCommand(val name: String?) : ViewCommand<SelectCountryView>("setName", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.setName(name)
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.startLoading() }
            mViewCommands.afterApply(command)
        }
    }

    inner class StartLoadingCommand : ViewCommand<SelectCountryView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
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

    inner class StopLoadingCommand : ViewCommand<SelectCountryView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.stopLoading()
        }
    }

    override fun setAllButtonsEnabled() {
        val command = SetAllButtonsEnabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setAllButtonsEnabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAllButtonsEnabledCommand : ViewCommand<SelectCountryView>("setAllButtonsEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.setAllButtonsEnabled()
        }
    }

    /**
     * Enable and disable calls share one queue in call order, so replay finishes on whichever came
     * last.
     */
    override fun setAllButtonsDisabled() {
        val command = SetAllButtonsDisabledCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setAllButtonsDisabled() }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAllButtonsDisabledCommand : ViewCommand<SelectCountryView>("setAllButtonsDisabled", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.setAllButtonsDisabled()
        }
    }

    /**
     * visibility is passed through untouched, with no range check, so whatever Int the presenter
     * sends is what a restored view gets.
     */
    override fun setCountryInfoVisibility(visibility: Int) {
        val command = SetCountryInfoVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.setCountryInfoVisibility(visibility) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetCountryInfoVisibilityCommand(val visibility: Int) : ViewCommand<SelectCountryView>("setCountryInfoVisibility", AddToEndStrategy::class.java) {
        override fun apply(view: SelectCountryView) {
            view.setCountryInfoVisibility(visibility)
        }
    }
}
