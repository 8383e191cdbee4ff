/*
 * Moxy view state for a view with no methods, so nothing is recorded.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState

class `ChampLeagueGameDetailsView$$State` : MvpViewState<ChampLeagueGameDetailsView>(), ChampLeagueGameDetailsView
