/*
 * Contract for the online games screen: loading indicator control, and setEvents with header
 * strings and events grouped under string keys.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

import java.util.HashMap

import ru.cyvarix.footballwcinfo.net.models.event.Event

interface OnlineGamesView : MvpView {

    fun startLoading()

    fun stopLoading()

    fun setEvents(listDataHeader: List<String>, listDataChild: HashMap<String, List<Event>>)
}
