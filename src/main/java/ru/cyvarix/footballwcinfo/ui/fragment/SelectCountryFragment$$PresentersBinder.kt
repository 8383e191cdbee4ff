/*
 * Gives the MVP library the one presenter field of SelectCountryFragment. getPresenterFields
 * returns a one-entry list, and that entry creates a new SelectCountryPresenter when asked and
 * assigns it to the fragment's presenter property.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.SelectCountryPresenter

class `SelectCountryFragment$$PresentersBinder` : PresenterBinder<SelectCountryFragment>() {
	override fun getPresenterFields(): List<PresenterField<SelectCountryFragment>> {
		val presenters = ArrayList<PresenterField<SelectCountryFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}
	
	inner class presenterBinder(): PresenterField<SelectCountryFragment>("presenter", PresenterType.LOCAL, null, SelectCountryPresenter::class.java) {
		override fun bind(fragment: SelectCountryFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter below only ever returns a
			// SelectCountryPresenter.
			fragment.presenter = presenter as SelectCountryPresenter
		}

		override fun providePresenter(fragment: SelectCountryFragment): MvpPresenter<*> {
			return SelectCountryPresenter()
		}
	}

}
