/*
 * Receives Firebase Instance ID token refreshes, reads the current token, logs it and passes it on
 * to a registration step.
 */
package ru.cyvarix.footballwcinfo.util

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.pawegio.kandroid.d

class GettingDeviceTokenService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token
        d("Refreshed token: ${refreshedToken!!}")

        // The !! above smart-casts the token to a non-null String.
        sendRegistrationToServer(refreshedToken)
    }

    private fun sendRegistrationToServer(token: String) {
    }
}
