package ru.cyvarix.footballwcinfo.util.mk.lib.gdprdialog

/**
 * A service that uses the user's data, named in the consent dialog by its title.
 */
enum class GDPRFeature(val title: String) {
    /**
     * Each title appears verbatim in the dialog, and AdsTest checks that every one does.
     */
    GOOGLE("Google ads"),
    FIREBASE_CRASH_REPORTING("Firebase crash reporting"),
    FIREBASE_CLOUD_MESSAGING("Firebase cloud messaging"),
    FIREBASE("Firebase")
}
