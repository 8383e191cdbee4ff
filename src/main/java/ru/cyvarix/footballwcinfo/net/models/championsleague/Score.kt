package ru.cyvarix.footballwcinfo.net.models.championsleague

import com.google.gson.annotations.SerializedName

/**
 * fullTime holds nulls until the match has a score.
 */
data class Score(@SerializedName("fullTime") val fullTime: FullTime? = null)
