/*
 * Tells the MVP library how to supply and attach the LeagueInfoFragment presenter:
 * getPresenterFields hands over one field descriptor, whose providePresenter builds a new
 * LeagueInfoPresenter and whose bind stores it in the fragment's presenter property.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueInfoPresenter

class `LeagueInfoFragment$$PresentersBinder` : PresenterBinder<LeagueInfoFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<LeagueInfoFragment>> {
		val presenters = ArrayList<PresenterField<LeagueInfoFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder() : PresenterField<LeagueInfoFragment>(
			"presenter",
			PresenterType.LOCAL, null,
			LeagueInfoPresenter::class.java) {
		override fun bind(target: LeagueInfoFragment, presenter: MvpPresenter<*>) {
			// The cast throws if the library passes a presenter of any other type; the
			// descriptor's class argument names LeagueInfoPresenter.
			target.presenter = presenter as LeagueInfoPresenter
		}

		override fun providePresenter(delegate: LeagueInfoFragment): MvpPresenter<*> {
			return LeagueInfoPresenter()
		}
	}
}
