/*
 * Supplies the MVP library with a new SplashView$$State, the view state object that
 * SplashPresenter's viewState calls go through.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.cyvarix.footballwcinfo.presentation.view.`SplashView$$State`

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
