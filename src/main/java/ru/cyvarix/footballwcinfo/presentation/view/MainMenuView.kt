/*
 * Declares what a presenter can send to the main menu screen: loading start and stop, enabling of
 * all or single buttons, and a flag by resource id, plus toast inherited from BaseView.
 */
package ru.cyvarix.footballwcinfo.presentation.view

import ru.cyvarix.footballwcinfo.presentation.BaseView

interface MainMenuView : BaseView {

    fun setAllButtonsEnabled()

    fun setAllButtonsDisabled()

    fun startLoading()

    fun stopLoading()

    fun setTodayButtonEnabled()

    fun setOnlineButtonEnabled()

    fun setChampionsLeagueButtonEnabled()

    fun setEuropaLeagueButtonEnabled()

    fun setCupOfNationsButtonEnabled()

    fun setInternationalButtonEnabled()

    fun setCountryLeagueButtonEnabled(state: Boolean)

    fun setFlag(resId: Int)
}
