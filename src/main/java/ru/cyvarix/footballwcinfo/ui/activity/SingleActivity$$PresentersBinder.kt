/*
 * Lets Moxy fill SingleActivity's presenter field. getPresenterFields lists one field of LOCAL
 * type, and providePresenter builds it with the no-argument constructor of
 * SingleActivityPresenter.
 */
package ru.cyvarix.footballwcinfo.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.SingleActivityPresenter

class `SingleActivity$$PresentersBinder` : PresenterBinder<SingleActivity>() {

    override fun getPresenterFields() = listOf<PresenterField<SingleActivity>>(presenterBinder())

    inner class presenterBinder : PresenterField<SingleActivity>("presenter", PresenterType.LOCAL, null, SingleActivityPresenter::class.java) {
        override fun bind(target: SingleActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares SingleActivityPresenter::class.java, the
            // same class that providePresenter creates.
            target.presenter = presenter as SingleActivityPresenter
        }

        override fun providePresenter(delegated: SingleActivity): MvpPresenter<*> = SingleActivityPresenter()
    }
}
