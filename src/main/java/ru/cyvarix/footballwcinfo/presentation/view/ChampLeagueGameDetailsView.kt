/*
 * Empty Moxy view contract; it adds nothing to MvpView.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

interface ChampLeagueGameDetailsView : MvpView
