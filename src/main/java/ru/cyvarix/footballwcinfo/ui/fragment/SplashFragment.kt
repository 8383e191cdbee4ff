/*
 * Inflates fragment_splash and starts a one-second alpha animation on its logo once the view
 * exists. When the animation ends, the presenter, which Moxy injected into the field, receives the
 * callback.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import kotlinx.android.synthetic.main.fragment_splash.*
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.presentation.presenter.SplashPresenter
import ru.cyvarix.footballwcinfo.presentation.view.SplashView

/**
 * Fades the logo in, then tells the presenter the animation has ended.
 */
class SplashFragment : MvpAppCompatFragment(), SplashView {

    companion object {
        private const val ANIMATION_MILLIS = 1000L

        fun newInstance() = SplashFragment()
    }

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting alpha to zero first makes the fade start from invisible whatever alpha the
        // layout gives the logo.
        splash_logo.alpha = 0f
        // The animation starts on its own on the next frame, and withEndAction runs only when it
        // ends normally; a cancelled fade never calls the presenter.
        splash_logo.animate()
            .alpha(1f)
            .setDuration(ANIMATION_MILLIS)
            .withEndAction { presenter.animationLoadEnded() }
    }
}
