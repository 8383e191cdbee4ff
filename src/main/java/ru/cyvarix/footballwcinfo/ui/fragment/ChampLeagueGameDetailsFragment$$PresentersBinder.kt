/*
 * Lets Moxy set the presenter field of ChampLeagueGameDetailsFragment. The only field listed is of
 * LOCAL type with a null third argument, and its presenter comes from the no-argument
 * ChampLeagueGameDetailsPresenter constructor.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.ChampLeagueGameDetailsPresenter

class `ChampLeagueGameDetailsFragment$$PresentersBinder` : PresenterBinder<ChampLeagueGameDetailsFragment>() {

    override fun getPresenterFields() = listOf<PresenterField<ChampLeagueGameDetailsFragment>>(presenterBinder())

    inner class presenterBinder : PresenterField<ChampLeagueGameDetailsFragment>("presenter", PresenterType.LOCAL, null, ChampLeagueGameDetailsPresenter::class.java) {
        override fun bind(target: ChampLeagueGameDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast can't fail for presenters from providePresenter below, since that method
            // builds exactly this class.
            target.presenter = presenter as ChampLeagueGameDetailsPresenter
        }

        override fun providePresenter(delegated: ChampLeagueGameDetailsFragment): MvpPresenter<*> = ChampLeagueGameDetailsPresenter()
    }
}
