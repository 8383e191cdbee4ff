/*
 * Stand-in for Google's consent SDK (com.google.ads.consent), part of the ad service that is not
 * rebuilt here: the types the app's consent dialog uses.
 */
package com.google.ads.consent;

/**
 * What the user agreed to.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
