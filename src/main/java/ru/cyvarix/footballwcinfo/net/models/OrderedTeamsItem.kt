package ru.cyvarix.footballwcinfo.net.models

import com.google.gson.annotations.SerializedName

/**
 * One team's line of a group table; any field may be null when the JSON omits it.
 */
data class OrderedTeamsItem(

    @SerializedName("country") val country: String? = null,

    @SerializedName("games_played") val gamesPlayed: Int? = null,

    @SerializedName("wins") val wins: Int? = null,

    @SerializedName("draws") val draws: Int? = null,

    @SerializedName("losses") val losses: Int? = null,

    @SerializedName("goal_differential") val goalDifferential: Int? = null,

    @SerializedName("points") val points: Int? = null
)
