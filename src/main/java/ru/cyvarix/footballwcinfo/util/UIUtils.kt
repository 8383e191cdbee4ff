/*
 * Shows a country picker dialog listing the library's countries plus an added England entry, and
 * reports the chosen country through a callback. Errors while building the list go to
 * AnalyticsUtils instead of propagating.
 */
package ru.cyvarix.footballwcinfo.util

import android.app.Activity
import android.support.v4.app.FragmentManager
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.OnCountryPickerListener
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R

object UIUtils {
    fun showSelectCountryDialog(activity: Activity?, supportFragmentManager: FragmentManager?, select: (Country) -> Unit) {
        // A null activity makes the call do nothing; the activity serves only as this guard, since
        // the picker is built with App.context.
        if (activity != null) {
            try {
                val picker = CountryPicker.Builder().with(App.context).listener(OnCountryPickerListener { country ->
                    select(country)
                }).build()

                val list = arrayListOf<Country>()
                // If allCountries is null the list stays empty, and list.first() throws
                // NoSuchElementException, which the catch below logs.
                picker.allCountries?.forEach { list.add(it) }
                // England is added as a new country made from a copy of the first one, which stays.
                list.add(createEnglandCountry(list.first()))
                picker.setCountries(list)
                supportFragmentManager?.let {
                    picker.showDialog(supportFragmentManager)
                }
            } catch (e: Exception) {
                AnalyticsUtils.logException(e)
            }
        }
    }

    private fun createEnglandCountry(first: Country): Country {
        // All five fields copied from the first country are overwritten, so the copy contributes
        // only a new instance.
        with(Country(first.code, first.name, first.dialCode, first.currency, first.flag)) {
            this.code = ""
            this.name = "England"
            this.dialCode = ""
            this.currency = ""
            this.flag = R.drawable.flag_england
            return this
        }
    }
}
