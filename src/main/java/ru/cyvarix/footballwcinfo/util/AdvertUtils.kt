/*
 * Wraps mobile ads behind a stateless facade: init and showInterstitial reach one lazily created,
 * process-wide AdMobWorker that starts the ads SDK and keeps a single interstitial loaded,
 * requesting a new one after each close or failed show. Banners are collapsed and invisible until
 * their ad loads, then expanded. A consent dialog is shown until the user first closes it, and
 * that close is recorded in the "gdpr" preferences. Any entry point may create the worker first,
 * because getInstance builds it on demand.
 */
package ru.cyvarix.footballwcinfo.util

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.support.annotation.RequiresPermission
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.pawegio.kandroid.d
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.util.mk.lib.gdprdialog.GDPRDialog
import ru.cyvarix.footballwcinfo.util.mk.lib.gdprdialog.GDPRFeature

/**
 * Advertisement
 */
object AdvertUtils {

    /**
     * Init AdMob SDK
     *
     * @param ctx Context
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    fun init(ctx: Context?): Unit? = ctx?.let { AdMobWorker.getInstance(it); Unit }

    /**
     * Show interstitial
     *
     * @param ctx Context
     */
    fun showInterstitial(ctx: Context?) = ctx?.let { AdMobWorker.getInstance(it).showAd() }

    /**
     * Load banner ad
     *
     * @param view AdView
     */
    fun loadBannerAd(view: AdView?) = AdMobWorker.loadBannerAd(view)

    /**
     * Show GDPR
     *
     * @param ctx Context
     */
    fun showGDPR(ctx: Context?) {
        ctx?.apply {
            // The labeled return leaves showGDPR itself, so once the flag is stored the dialog is
            // never built again.
            if (getSharedPreferences("gdpr", Context.MODE_PRIVATE).getBoolean("gdpr_ok", false))
                return@showGDPR

            var gdprDialog = GDPRDialog(ctx, false)
            gdprDialog.consentFormListener = object : ConsentFormListener() {
                override fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
                    super.onConsentFormClosed(consentStatus, userPrefersAdFree)
                    d("gdpr ${consentStatus!!}")
                    val status = ConsentStatus.NON_PERSONALIZED

                    val sp = getSharedPreferences("gdpr", Context.MODE_PRIVATE)
                    // The flag is set on any close of the form, whatever status was chosen, so the
                    // dialog appears at most once until the app's preferences are cleared.
                    sp.edit().putBoolean("gdpr_ok", true).apply()
                }
            }
            gdprDialog.setFeatures(
                    GDPRFeature.GOOGLE,
                    GDPRFeature.FIREBASE_CRASH_REPORTING,
                    GDPRFeature.FIREBASE_CLOUD_MESSAGING,
                    GDPRFeature.FIREBASE
            )
            gdprDialog.show()
        }
    }

    /**
     * AdMob worker singleton
     */
    class AdMobWorker(ctx: Context) {
        /**
         * The single interstitial reused for the worker's lifetime; its isLoading and isLoaded
         * state decides what showAd and loadInterstitial do.
         */
        private var mInterstitialAd: InterstitialAd

        init {
            // Runs once per process, because getInstance builds at most one worker; the context is
            // not kept in a field of the worker.
            MobileAds.initialize(ctx, ctx.getString(R.string.admob_sdk_id))
            mInterstitialAd = InterstitialAd(ctx).apply {
                adUnitId = ctx.getString(R.string.admob_ad_unit_id_interstitial)
                adListener = object : AdListener() {
                    override fun onAdClosed() {
                        // A closed ad is no longer loaded, so the next one is requested at once
                        // and later showAd calls can succeed.
                        loadInterstitial()
                    }
                }
            }

            // Preloads at startup so the first showAd has a chance to find an ad ready.
            loadInterstitial()
        }

        /**
         * Show interstitial if loaded, otherwise start loading it
         */
        fun showAd() {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.e("AdMob", "The interstitial wasn't loaded yet.")
                // The load is only started, not awaited: nothing is shown on this call, and a
                // later call may succeed.
                loadInterstitial()
            }
        }

        /**
         * Load interstitial
         */
        private fun loadInterstitial() {
            // Prevents a second request while one is pending or an ad is already waiting, since
            // init, showAd and onAdClosed can all trigger a load.
            if (!mInterstitialAd.isLoading && !mInterstitialAd.isLoaded) {
                Log.d("AdMob", "Load interstitial")
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd.loadAd(adRequest)
            }
        }

        /**
         * Show fullscreen loader dialog
         *
         * @param ctx Context
         */
        fun showInterstitialWithLoader(ctx: Context?): Unit? =
            ctx?.run {
                val loader = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                loader.window.setBackgroundDrawableResource(android.R.color.transparent)

                val layout = RelativeLayout(this)
                layout.setBackgroundColor(getColorWithAlpha(Color.BLACK, 0.75f))

                val progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleLarge)
                progressBar.isIndeterminate = true
                progressBar.visibility = View.VISIBLE
                // Layout params take pixels, so the spinner is 100×100 px whatever the screen
                // density.
                val params = RelativeLayout.LayoutParams(100, 100)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                layout.addView(progressBar, params)
                loader.setContentView(layout)
                loader.setCancelable(false)
                loader.show()
                // The interstitial is shown (or loaded, if none is ready), then the loader closes so
                // that it never blocks the screen.
                showAd()
                loader.dismiss()
            }

        /**
         * Get color with alpha
         *
         * @param ratio Alpha ratio
         * @return Color int
         */
        private fun getColorWithAlpha(color: Int, ratio: Float): Int {
            // Scales the colour's existing alpha; for Color.BLACK, alpha 255 × 0.75 = 191.25,
            // which rounds to 191.
            val alpha = Math.round(Color.alpha(color) * ratio)
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            return Color.argb(alpha, r, g, b)
        }

        companion object {
            private var instance: AdMobWorker? = null

            /**
             * Get AdMobWorker instance
             *
             * @param ctx Context
             * @return AdMobWorker static instance
             */
            @Synchronized
            fun getInstance(ctx: Context): AdMobWorker {
                // getInstance is synchronized, so concurrent first calls cannot build two workers
                // and initialize the SDK twice.
                if (instance == null) {
                    instance = AdMobWorker(ctx)
                }
                return instance!!
            }

            /**
             * Load banner into AdView, keeping it hidden until the ad is loaded
             *
             * @param bannerAd AdView
             */
            fun loadBannerAd(bannerAd: AdView?) {
                // Reassigning layoutParams triggers a relayout with zero height, so the banner
                // takes no space before content arrives; the listener restores WRAP_CONTENT and
                // VISIBLE when the ad loads, and if the load fails the banner stays collapsed.
                bannerAd?.apply { layoutParams = layoutParams.apply { height = 0 } }
                bannerAd?.visibility = View.INVISIBLE
                bannerAd?.loadAd(AdRequest.Builder().build())
                bannerAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        bannerAd?.apply { layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT } }
                        bannerAd?.visibility = View.VISIBLE
                        super.onAdLoaded()
                    }
                }
            }
        }
    }
}
