/*
 * Checks ad and consent behaviour through the running app. On the online games screen, the banner
 * must stay invisible with zero height while it has a listener, and the interstitial must be
 * logged as not yet loaded. The consent dialog must list every feature title. Once closed, it must
 * store its flag so that a new activity shows no dialog.
 */
package ru.cyvarix.footballwcinfo

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.util.AdvertUtils
import ru.cyvarix.footballwcinfo.util.mk.lib.gdprdialog.GDPRFeature

class AdsTest : AppTest() {

    @Test
    fun bannersStayHiddenAndTheInterstitialIsOnlyRequested() {
        saveCountry("England", "41")
        val activity = openMainMenu()
        activity.click(R.id.fragment_main_menu_online_games_button)
        // Three seconds of looper time let the screen's posted and delayed work run before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val banner = activity.view<AdView>(R.id.fragment_online_games_ad_view_banner)
        // Pairing visibility with height checks both in one assertion, so a failure shows the two
        // values together.
        assertEquals(View.INVISIBLE to 0, banner.visibility to banner.layoutParams.height)
        assertTrue(banner.adListener != null)
        assertTrue(ShadowLog.getLogsForTag("AdMob").any { it.msg == "The interstitial wasn't loaded yet." })

        AdvertUtils.AdMobWorker.getInstance(activity).showInterstitialWithLoader(activity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loader does not stay over the screen
    }

    @Test
    fun consentDialogShowsAtStartUntilItIsClosedOnce() {
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(GDPRFeature.values().all { message.contains(it.title) })
        // The test expects the non-personalized choice to be enough for the flag to be stored.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getSharedPreferences("gdpr", Context.MODE_PRIVATE).getBoolean("gdpr_ok", false))

        // Clearing the recorded dialogs means a null latest dialog can only come from the second
        // activity showing none; the saved preference stays within this test.
        ShadowDialog.reset()
        Robolectric.buildActivity(SingleActivity::class.java).setup()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
