/*
 * Holds the app router and makes the splash screen the navigation root when the presenter is
 * created.
 */
package ru.cyvarix.footballwcinfo.presentation.presenter

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.internal.cicerone.router.AppRouter
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.presentation.BasePresenter
import ru.cyvarix.footballwcinfo.presentation.view.SingleActivityView

@InjectViewState
class SingleActivityPresenter : BasePresenter<SingleActivityView>() {

    init {
        DI.components.appComponent.inject(this)
        // This needs the injection above first. The lateinit router has no initializer, so its
        // later declaration does not reset it.
        router.newRootScreen(Screen.SPLASH)
    }

    @Inject
    lateinit var router: AppRouter
}
