/*
 * Supplies the MVP library with a new SingleActivityView$$State, the view state object that
 * SingleActivityPresenter's viewState calls are routed through.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.cyvarix.footballwcinfo.presentation.view.`SingleActivityView$$State`

class `SingleActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SingleActivityView$$State`()
}
