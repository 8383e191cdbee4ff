/*
 * Copies a country chosen in the picker into the owning TodayGamesFragment: it fills the filter
 * text field, stores a SelectedCountry built from the name, flag and code as filteredCountry,
 * shows the clear button and asks the presenter to filter by that country.
 */
package ru.cyvarix.footballwcinfo.ui.fragment

import android.widget.EditText
import android.widget.ImageButton
import android.view.View
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.OnCountryPickerListener
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry

internal class CountryPickedListener(val fragment: TodayGamesFragment) : OnCountryPickerListener {

    /**
     * requireView throws if this runs after the fragment's view has been destroyed.
     */
    override fun onSelectCountry(country: Country) {
        fragment.requireView().findViewById<EditText>(R.id.country_name).setText(country.name)

        fragment.filteredCountry = SelectedCountry().apply {
            name = country.name
            flag = country.flag
            countryCode = country.code
        }

        fragment.requireView().findViewById<ImageButton>(R.id.close_filtered_country_button).visibility = View.VISIBLE

        // filteredCountry is assigned first, so the presenter receives the new selection and never
        // null.
        fragment.presenter.setFilteredGames(fragment.filteredCountry)
    }
}
