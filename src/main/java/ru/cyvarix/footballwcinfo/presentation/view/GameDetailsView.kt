/*
 * Contract for a game details screen: a loading toggle, one possibly null Event and a possibly
 * null list of EventItem.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

import java.util.ArrayList

import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.net.models.event.EventItem

interface GameDetailsView : MvpView {

    fun startLoading()

    fun stopLoading()

    fun setEvent(event: Event?)

    fun setupGameInfo(events: ArrayList<EventItem>?)
}
