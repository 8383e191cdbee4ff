/*
 * Empty view contract that adds no methods to MvpView, so its view state records nothing.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

interface SplashView : MvpView
