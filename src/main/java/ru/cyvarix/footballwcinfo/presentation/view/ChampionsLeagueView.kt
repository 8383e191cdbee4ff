/*
 * Contract for a screen that toggles a loading state and shows a list of MatchesItem.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

import java.util.ArrayList

import ru.cyvarix.footballwcinfo.net.models.championsleague.MatchesItem

interface ChampionsLeagueView : MvpView {

    fun startLoading()

    fun stopLoading()

    fun setEvents(events: ArrayList<MatchesItem>)
}
