package ru.cyvarix.footballwcinfo.net.models.championsleague

import com.google.gson.annotations.SerializedName

/**
 * One match of the /v2/matches answer. utcDate is ISO 8601 in UTC, e.g. "2018-09-18T16:55:00Z";
 * stage is upper case with underscores, e.g. "GROUP_STAGE".
 */
data class MatchesItem(@SerializedName("id") val id: Int? = null,
                       @SerializedName("utcDate") val utcDate: String? = null,
                       @SerializedName("stage") val stage: String? = null,
                       @SerializedName("homeTeam") val homeTeam: Team? = null,
                       @SerializedName("awayTeam") val awayTeam: Team? = null,
                       @SerializedName("score") val score: Score? = null)
