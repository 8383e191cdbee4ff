package ru.cyvarix.footballwcinfo.util.mk.lib.gdprdialog

import android.content.Context
import android.support.v7.app.AlertDialog
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import ru.cyvarix.footballwcinfo.R

/**
 * Consent dialog naming the features that use the user's data. Closing it with either button hands
 * the chosen ConsentStatus to consentFormListener; when not cancelable, only the buttons close it.
 */
class GDPRDialog(private val context: Context, private val cancelable: Boolean) {

    /**
     * While this is null, the buttons still close the dialog but nothing hears the choice.
     */
    var consentFormListener: ConsentFormListener? = null

    private var features: List<GDPRFeature> = listOf()

    fun setFeatures(vararg features: GDPRFeature) {
        this.features = features.toList()
    }

    fun show() {
        // For example, the gdpr_message text followed by "\n- Google ads\n- Firebase".
        val message = context.getString(R.string.gdpr_message) + features.joinToString("") { "\n- ${it.title}" }
        AlertDialog.Builder(context)
            .setTitle(R.string.gdpr_title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.gdpr_personalized) { _, _ -> close(ConsentStatus.PERSONALIZED) }
            .setNegativeButton(R.string.gdpr_non_personalized) { _, _ -> close(ConsentStatus.NON_PERSONALIZED) }
            .show()
    }

    /**
     * Only the two buttons call this. A cancel by back or outside touch reports nothing.
     */
    private fun close(status: ConsentStatus) {
        // false: the user is never reported as preferring an ad-free option.
        consentFormListener?.onConsentFormClosed(status, false)
    }
}
