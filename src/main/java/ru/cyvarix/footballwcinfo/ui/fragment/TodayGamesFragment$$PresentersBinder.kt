/*
 * Tells Moxy how to fill TodayGamesFragment's presenter property. The list holds one LOCAL
 * PresenterField with no tag; providePresenter builds a new TodayGamesPresenter when one is
 * needed, and bind casts it and stores it in the fragment's lateinit property.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.TodayGamesPresenter

class `TodayGamesFragment$$PresentersBinder` : PresenterBinder<TodayGamesFragment>() {

    inner class presenterBinder : PresenterField<TodayGamesFragment>(
        "presenter", PresenterType.LOCAL, null, TodayGamesPresenter::class.java
    ) {

        override fun bind(target: TodayGamesFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the only presenter this field ever provides is the
            // TodayGamesPresenter created below.
            target.presenter = presenter as TodayGamesPresenter
        }

        override fun providePresenter(target: TodayGamesFragment): MvpPresenter<*> {
            return TodayGamesPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<TodayGamesFragment>> {
        // The capacity of 1 matches the single annotated field.
        val fields = ArrayList<PresenterField<TodayGamesFragment>>(1)
        fields.add(presenterBinder())
        return fields
    }
}
