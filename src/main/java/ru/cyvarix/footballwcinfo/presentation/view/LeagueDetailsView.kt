/*
 * Contract for a league details screen showing a list of Event with a loading toggle.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

import java.util.ArrayList

import ru.cyvarix.footballwcinfo.net.models.event.Event

interface LeagueDetailsView : MvpView {

    fun startLoading()

    fun stopLoading()

    fun setEvents(events: ArrayList<Event>)
}
