/*
 * Stand-in for the country picker library (com.mukesh.countrypicker), which no registry serves: a
 * small working replacement with only the members this app calls. The countries are the JDK's ISO
 * country codes with their English names, sorted by name; every country has the same plain
 * placeholder flag (stubs/res/drawable/country_picker_flag.png). showDialog lists them, and a tap
 * hands the country to the listener and closes the dialog.
 */
package com.mukesh.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
    static final String DIALOG_TAG = "COUNTRY_PICKER";

    private final OnCountryPickerListener listener;
    private List<Country> countries;

    private CountryPicker(Context context, OnCountryPickerListener listener) {
        this.listener = listener;
        int flag = context.getResources().getIdentifier("country_picker_flag", "drawable", context.getPackageName());
        countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("", code);
            String currency = "";
            try {
                Currency localCurrency = Currency.getInstance(locale);
                currency = localCurrency == null ? "" : localCurrency.getCurrencyCode();
            } catch (IllegalArgumentException e) {
                // no currency for this region
            }
            // Dial code is always empty here, unlike the library's codes.
            countries.add(new Country(code, locale.getDisplayCountry(Locale.ENGLISH), "", currency, flag));
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.getName().compareTo(b.getName());
            }
        });
    }

    public List<Country> getAllCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void showDialog(FragmentManager fragmentManager) {
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(fragmentManager, DIALOG_TAG);
    }

    /**
     * The list of countries; a tap hands the country to the listener.
     */
    public static class PickerDialog extends DialogFragment {
        CountryPicker picker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            if (picker == null) {
                // recreated by the system without its picker: nothing to list
                dismissAllowingStateLoss();
                return dialog;
            }
            List<String> names = new ArrayList<>();
            for (Country country : picker.countries) {
                names.add(country.getName());
            }
            ListView list = new ListView(getActivity());
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (picker.listener != null) {
                    picker.listener.onSelectCountry(picker.countries.get(position));
                }
                dismiss();
            });
            dialog.setContentView(list);
            return dialog;
        }
    }

    public static class Builder {
        private Context context;
        private OnCountryPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(context, listener);
        }
    }
}
