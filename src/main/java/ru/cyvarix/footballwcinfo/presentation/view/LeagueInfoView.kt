/*
 * Contract for a screen listing League items, with start and stop of loading.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

import ru.cyvarix.footballwcinfo.net.models.League

interface LeagueInfoView : MvpView {

    fun startLoading()

    fun stopLoading()

    fun setGames(resultForCountry: List<League>)
}
