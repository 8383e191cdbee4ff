/*
 * Supplies the view state for GameDetailsPresenter: each getViewState call returns a new
 * `GameDetailsView$$State` instance rather than a shared one.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.cyvarix.footballwcinfo.presentation.view.`GameDetailsView$$State`

open class `GameDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `GameDetailsView$$State`()
    }
}
