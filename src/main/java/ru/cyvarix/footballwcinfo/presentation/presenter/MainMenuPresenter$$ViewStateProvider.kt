/*
 * Supplies the main menu presenter's view state: each getViewState call returns a new
 * `MainMenuView$$State` instance.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.cyvarix.footballwcinfo.presentation.view.`MainMenuView$$State`

class `MainMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MainMenuView$$State`()
}
