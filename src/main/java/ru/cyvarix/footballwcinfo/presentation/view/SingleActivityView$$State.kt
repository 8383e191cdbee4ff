/*
 * View state for SingleActivityView; it declares no commands, so it queues and replays nothing.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState

class `SingleActivityView$$State` : MvpViewState<SingleActivityView>(), SingleActivityView
