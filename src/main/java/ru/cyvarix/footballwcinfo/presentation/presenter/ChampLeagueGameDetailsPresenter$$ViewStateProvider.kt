/*
 * Supplies the view state for ChampLeagueGameDetailsPresenter: each getViewState call returns a
 * new `ChampLeagueGameDetailsView$$State` instance rather than a shared one.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.cyvarix.footballwcinfo.presentation.view.`ChampLeagueGameDetailsView$$State`

open class `ChampLeagueGameDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChampLeagueGameDetailsView$$State`()
    }
}
