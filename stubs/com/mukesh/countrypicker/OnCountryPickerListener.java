/*
 * Stand-in for the country picker library (see CountryPicker.java).
 */
package com.mukesh.countrypicker;

/**
 * Receives the country picked in the dialog.
 */
public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
