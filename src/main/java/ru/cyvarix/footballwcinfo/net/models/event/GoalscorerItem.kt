/*
 * Holds one goal entry read by Gson; its four JSON keys match the same-named fields in EventItem,
 * all nullable Strings.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

data class GoalscorerItem(@SerializedName("score") val score: String? = null,
                          @SerializedName("time") val time: String? = null,
                          @SerializedName("away_scorer") val awayScorer: String? = null,
                          @SerializedName("home_scorer") val homeScorer: String? = null)
