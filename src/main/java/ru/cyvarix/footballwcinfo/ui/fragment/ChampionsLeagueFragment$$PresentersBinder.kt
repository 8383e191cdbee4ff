/*
 * Supplies the Moxy binding for the single presenter of ChampionsLeagueFragment:
 * getPresenterFields returns one field entry, which builds a new ChampionsLeaguePresenter through
 * providePresenter and then assigns it to the fragment's presenter property in bind. The entry is
 * registered as a LOCAL presenter with a null tag.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.cyvarix.footballwcinfo.presentation.presenter.ChampionsLeaguePresenter

class `ChampionsLeagueFragment$$PresentersBinder` : PresenterBinder<ChampionsLeagueFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ChampionsLeagueFragment>> {
        val presenterFields: MutableList<PresenterField<ChampionsLeagueFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ChampionsLeagueFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ChampionsLeaguePresenter::class.java
    ) {
        override fun bind(target: ChampionsLeagueFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only creates ChampionsLeaguePresenter
            // instances; any other type here would throw ClassCastException.
            target.presenter = presenter as ChampionsLeaguePresenter
        }

        override fun providePresenter(delegateProvider: ChampionsLeagueFragment): MvpPresenter<*> {
            return ChampionsLeaguePresenter()
        }
    }
}
