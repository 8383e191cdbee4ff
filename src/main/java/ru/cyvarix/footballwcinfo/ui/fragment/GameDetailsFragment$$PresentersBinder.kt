/*
 * Tells the MVP library's PresenterBinder how to give GameDetailsFragment its presenter. The
 * single field, tagged "presenter" with LOCAL type, creates a new GameDetailsPresenter and binds
 * it by assigning it to the fragment's presenter property.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.GameDetailsPresenter

class `GameDetailsFragment$$PresentersBinder` : PresenterBinder<GameDetailsFragment>() {

	override fun getPresenterFields() = listOf<PresenterField<GameDetailsFragment>>(presenterBinder())

	inner class presenterBinder : PresenterField<GameDetailsFragment>("presenter", PresenterType.LOCAL, null, GameDetailsPresenter::class.java) {
		override fun bind(target: GameDetailsFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter only ever returns a GameDetailsPresenter.
			target.presenter = presenter as GameDetailsPresenter
		}

		override fun providePresenter(delegateTag: GameDetailsFragment): MvpPresenter<*> {
			return GameDetailsPresenter()
		}
	}

}
