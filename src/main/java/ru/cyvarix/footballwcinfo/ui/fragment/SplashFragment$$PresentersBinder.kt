/*
 * Lets Moxy set SplashFragment's presenter field. It lists a single LOCAL field whose presenter is
 * a SplashPresenter made with the no-argument constructor, and bind casts to that class.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import ru.cyvarix.footballwcinfo.presentation.presenter.SplashPresenter

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {

    override fun getPresenterFields() = listOf<PresenterField<SplashFragment>>(presenterBinder())

    inner class presenterBinder : PresenterField<SplashFragment>("presenter", PresenterType.LOCAL, null, SplashPresenter::class.java) {
        override fun bind(target: SplashFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashFragment): MvpPresenter<*> = SplashPresenter()
    }
}
