/*
 * Starts crash reporting and usage analytics from the Application object. initAll brings up
 * Crashlytics first, so that a failure while activating YandexMetrica can be reported through
 * logException instead of crashing startup.
 */
package ru.cyvarix.footballwcinfo.util

import android.Manifest
import android.app.Application
import android.support.annotation.RequiresPermission
import com.crashlytics.android.Crashlytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.fabric.sdk.android.Fabric
import ru.cyvarix.footballwcinfo.R

/**
 * Analytics utils
 */
object AnalyticsUtils {

    /**
     * Init all analytics
     *
     * @param application Application
     */
    fun initAll(application: Application) {
        initFabric(application)
        try {
            initYandex(application)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Init YandexMetrica
     *
     * @param application Application
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    fun initYandex(application: Application) {
        val config = YandexMetricaConfig.newConfigBuilder(application.getString(R.string.yandex_metrica_key))
        YandexMetrica.activate(application.applicationContext, config.build())
        YandexMetrica.enableActivityAutoTracking(application)
    }

    /**
     * Init Fabric Crashlytics
     *
     * @param application Application
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    fun initFabric(application: Application) {
        Fabric.with(application.applicationContext, Crashlytics())
    }

    /**
     * Log exception to Crashlytics
     *
     * @param e Exception
     */
    fun logException(e: Exception) {
        e.printStackTrace()
        // The wrapper's message embeds e.toString(), and copying the stack trace makes the report
        // point at the original throw site rather than at this method.
        val reported: Exception = Exception("AnalyticsUtils Exception: $e")
        reported.stackTrace = e.stackTrace
        Crashlytics.logException(reported)
    }


}
