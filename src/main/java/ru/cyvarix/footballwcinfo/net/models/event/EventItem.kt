/*
 * Holds one match event read by Gson, mapping each snake_case JSON key to a camelCase property.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so a key absent from the JSON leaves it
 * null.
 */
data class EventItem(@SerializedName("time") val time: String? = null,
                     @SerializedName("home_fault") val homeFault: String? = null,
                     @SerializedName("card") val card: String? = null,
                     @SerializedName("away_fault") val awayFault: String? = null,
                     @SerializedName("score") val score: String? = null,
                     @SerializedName("away_scorer") val awayScorer: String? = null,
                     @SerializedName("home_scorer") val homeScorer: String? = null)
