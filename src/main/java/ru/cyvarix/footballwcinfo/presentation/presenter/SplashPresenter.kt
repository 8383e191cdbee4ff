/*
 * Moves from the splash screen to country selection once the view reports that its animation has
 * finished, using the injected router.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.SplashView

@InjectViewState
class SplashPresenter : BasePresenter<SplashView>() {

    init {
        DI.components.appComponent.inject(this)
    }

    @Inject
    internal lateinit var router: AppRouter

    fun animationLoadEnded() {
        // Asks the router to make SELECT_COUNTRY the new root screen rather than pushing it on top
        // of the splash.
        router.newRootScreen(Screen.SELECT_COUNTRY)
    }
}
