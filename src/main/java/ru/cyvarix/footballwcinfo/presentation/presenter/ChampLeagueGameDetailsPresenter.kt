/*
 * Declares the presenter bound to ChampLeagueGameDetailsView; @InjectViewState has the MVP library
 * provide its viewState.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import ru.cyvarix.footballwcinfo.presentation.view.ChampLeagueGameDetailsView

@InjectViewState
class ChampLeagueGameDetailsPresenter : MvpPresenter<ChampLeagueGameDetailsView>() {

}
