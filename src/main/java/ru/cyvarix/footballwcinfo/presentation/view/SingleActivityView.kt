/*
 * Empty view contract that adds no methods to MvpView, so its view state has nothing to record.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

interface SingleActivityView : MvpView
