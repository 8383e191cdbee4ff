/*
 * Supplies the MVP library with a new SelectCountryView$$State, the view state object that
 * SelectCountryPresenter's viewState calls are routed through.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.cyvarix.footballwcinfo.presentation.view.`SelectCountryView$$State`

class `SelectCountryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectCountryView$$State`()
}
