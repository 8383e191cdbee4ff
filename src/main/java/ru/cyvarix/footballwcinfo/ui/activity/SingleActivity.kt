package ru.cyvarix.footballwcinfo.ui.activity

import android.os.Bundle
import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import javax.inject.Inject
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.internal.cicerone.MainNavigator
import ru.cyvarix.footballwcinfo.internal.di.DI
import ru.cyvarix.footballwcinfo.presentation.presenter.SingleActivityPresenter
import ru.cyvarix.footballwcinfo.presentation.view.SingleActivityView
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.terrakok.cicerone.NavigatorHolder

/**
 * The app's only activity: every screen is a fragment in its container, swapped by MainNavigator.
 */
class SingleActivity : MvpAppCompatActivity(), SingleActivityView {

    @InjectPresenter
    lateinit var presenter: SingleActivityPresenter

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    /**
     * Lazy, so the navigator is built on the first resume, once the activity exists.
     */
    private val navigator by lazy { MainNavigator(this, R.id.container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so navigationHolder is set before any later callback can
        // read it.
        DI.components.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single)
        AdvertUtils.showGDPR(this)
    }

    /**
     * Commands sent while no navigator is set wait in the holder and run here, in order.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigationHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Removed before super.onPause, so commands sent while paused wait in the holder instead
        // of touching fragments.
        navigationHolder.removeNavigator()
        super.onPause()
    }
}
