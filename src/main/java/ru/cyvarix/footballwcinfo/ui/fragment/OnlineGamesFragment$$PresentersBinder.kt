/*
 * Tells the MVP library how to create the fragment's presenter and hand it over.
 * getPresenterFields returns a single field descriptor: its providePresenter builds a new
 * OnlineGamesPresenter, and its bind casts that presenter and stores it in the fragment's
 * presenter property.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.OnlineGamesPresenter

class `OnlineGamesFragment$$PresentersBinder` : PresenterBinder<OnlineGamesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OnlineGamesFragment>> {
        val presenterFields = ArrayList<PresenterField<OnlineGamesFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<OnlineGamesFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            OnlineGamesPresenter::class.java
    ) {

        override fun bind(target: OnlineGamesFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter made by providePresenter. Any other presenter type
            // would throw ClassCastException here.
            target.presenter = presenter as OnlineGamesPresenter
        }

        override fun providePresenter(delegateView: OnlineGamesFragment): MvpPresenter<*> = OnlineGamesPresenter()

    }

}
