/*
 * Gson model of one country, with nullable fields mapped from snake_case JSON keys.
 */
package ru.cyvarix.footballwcinfo.net.models

import com.google.gson.annotations.SerializedName

data class Country(


    @SerializedName("country_name") val countryName: String? = null,

    @SerializedName("country_id") val countryId: String? = null
)
