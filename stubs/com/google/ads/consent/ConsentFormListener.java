/*
 * Stand-in for Google's consent SDK (com.google.ads.consent); see ConsentStatus.java.
 */
package com.google.ads.consent;

/**
 * Told when the consent form closes, with the user's choice.
 */
public abstract class ConsentFormListener {
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
