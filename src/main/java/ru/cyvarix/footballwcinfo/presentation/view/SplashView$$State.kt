/*
 * State holder for SplashView; with no commands declared, it queues and replays nothing.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView
