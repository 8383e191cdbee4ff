/*
 * Gives the MVP library the one presenter field of MainMenuFragment. getPresenterFields returns a
 * one-entry list, and that entry creates a new MainMenuPresenter on request and assigns it to the
 * fragment's presenter property.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.MainMenuPresenter

class `MainMenuFragment$$PresentersBinder` : PresenterBinder<MainMenuFragment>() {
	override fun getPresenterFields(): List<PresenterField<MainMenuFragment>> {
		val presenters = ArrayList<PresenterField<MainMenuFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}
	
	inner class presenterBinder(): PresenterField<MainMenuFragment>("presenter", PresenterType.LOCAL, null, MainMenuPresenter::class.java) {
		override fun bind(fragment: MainMenuFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter below returns only a MainMenuPresenter.
			fragment.presenter = presenter as MainMenuPresenter
		}

		override fun providePresenter(fragment: MainMenuFragment): MvpPresenter<*> {
			return MainMenuPresenter()
		}
	}

}
