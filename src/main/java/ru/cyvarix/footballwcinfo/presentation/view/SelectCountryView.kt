/*
 * Contract for the country selection screen; setFlag and setName accept null, and the country info
 * visibility is passed as a plain Int.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import com.arellomobile.mvp.MvpView

interface SelectCountryView : MvpView {

    fun setFlag(resId: Int?)

    fun setName(name: String?)

    fun startLoading()

    fun stopLoading()

    fun setAllButtonsEnabled()

    fun setAllButtonsDisabled()

    fun setCountryInfoVisibility(visibility: Int)
}
