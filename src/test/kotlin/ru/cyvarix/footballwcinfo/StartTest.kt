package ru.cyvarix.footballwcinfo

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.cyvarix.footballwcinfo.storage.model.GamesInfo
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.ui.fragment.SelectCountryFragment
import ru.cyvarix.footballwcinfo.ui.fragment.SplashFragment
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils

class StartTest : AppTest() {

    @Test
    fun startShowsSplashThenCountrySelectionAsRoot() {
        // The activity is resumed but not yet made visible, and at this point the splash must be
        // the screen.
        val controller = Robolectric.buildActivity(SingleActivity::class.java).create().start().postCreate(null).resume()
        assertTrue(controller.get().screen() is SplashFragment)
        // App.onCreate imported res/raw/info, one row a line
        assertEquals(app.resources.openRawResource(R.raw.info).bufferedReader().readLines().size, GamesInfo.getAll()?.size)

        // shown, the splash animation runs and ends
        controller.visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().screen() is SelectCountryFragment)
        // Zero back-stack entries mean country selection replaced the splash as root rather than
        // being pushed on top of it.
        assertEquals(0, controller.get().supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun analyticsAndCrashReportsReachTheStandIns() {
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").any { it.msg == "activated with key " + app.getString(R.string.yandex_metrica_key) })

        val error = IllegalStateException("boom")
        AnalyticsUtils.logException(error)
        val report = ShadowLog.getLogsForTag("Crashlytics").single().throwable
        // The report wraps the error instead of passing it on: its message is "AnalyticsUtils
        // Exception: java.lang.IllegalStateException: boom", and the next check shows that it
        // keeps the original stack trace.
        assertEquals("AnalyticsUtils Exception: $error", report.message)
        assertEquals(error.stackTrace.toList(), report.stackTrace.toList())
    }
}
