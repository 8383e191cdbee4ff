/*
 * Binds a presenter to LeagueDetailsFragment for the Moxy MVP library. The library asks
 * getPresenterFields for the fragment's presenter fields and gets one descriptor. That descriptor
 * builds a new LeagueDetailsPresenter through providePresenter, then assigns it to the fragment's
 * presenter property through bind.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cyvarix.footballwcinfo.presentation.presenter.LeagueDetailsPresenter

class `LeagueDetailsFragment$$PresentersBinder` : PresenterBinder<LeagueDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LeagueDetailsFragment>> {
        val list: MutableList<PresenterField<LeagueDetailsFragment>> =
            ArrayList(1)
        // The list holds a single entry because the fragment has one injected presenter.
        list.add(presenterBinder())
        return list
    }

    /**
     * "presenter" is the name of the fragment property this descriptor fills.
     */
    inner class presenterBinder : PresenterField<LeagueDetailsFragment>("presenter", PresenterType.LOCAL, null, LeagueDetailsPresenter::class.java) {

        override fun bind(leagueDetailsFragment: LeagueDetailsFragment, presenter: MvpPresenter<*>) {
            // The instance comes from providePresenter below, so the cast matches its type.
            leagueDetailsFragment.presenter = presenter as LeagueDetailsPresenter
        }

        override fun providePresenter(leagueDetailsFragment: LeagueDetailsFragment): MvpPresenter<*> {
            // Takes no arguments; the league reaches the presenter later through loadGames.
            return LeagueDetailsPresenter()
        }
    }

}
