/*
 * Handles a country chosen in the country picker for SelectCountryFragment. It writes the name and
 * flag into the fragment's views, gives name, flag and code to its presenter to save, and shows
 * the view-info button, the same steps as showCountryPicker's callback.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.OnCountryPickerListener
import ru.cyvarix.footballwcinfo.R

internal class SelectCountryPickedListener(private val fragment: SelectCountryFragment) : OnCountryPickerListener {
	override fun onSelectCountry(country: Country) {
		// Requires the fragment's view to exist when the picker reports a choice.
		fragment.requireView().findViewById<TextView>(R.id.fragment_select_country_country_name).text = country.name
		fragment.requireView().findViewById<ImageView>(R.id.fragment_select_country_country_flag).setImageResource(country.flag)
		fragment.presenter.saveCountry(country.name, country.flag, country.code)

		fragment.setCountryInfoVisibility(View.VISIBLE)
	}
}
