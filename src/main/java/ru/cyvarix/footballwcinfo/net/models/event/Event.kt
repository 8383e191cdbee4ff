/*
 * Holds one football match as Gson reads it from JSON, with each @SerializedName key mapping a
 * snake_case field onto a Kotlin property. Card and goal entries both deserialize into lists of
 * EventItem, and the lineup into a nested Lineup object. Scores, identifiers, date and time stay
 * as strings, so callers must parse them before doing any arithmetic or comparison.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin provides a no-argument constructor and any key
 * absent from the JSON leaves its property null. Because statistics is List<Any>, Gson fills it
 * with generic maps, lists and numbers rather than typed objects.
 */
data class Event (

	@SerializedName("cards") val cards : ArrayList<EventItem>? = null,
	@SerializedName("match_awayteam_name") val matchAwayteamName : String? = null,
	@SerializedName("match_hometeam_halftime_score") val matchHometeamHalftimeScore : String? = null,
	@SerializedName("lineup") val lineup : Lineup? = null,
	@SerializedName("match_awayteam_halftime_score") val matchAwayteamHalftimeScore : String? = null,
	@SerializedName("match_date") val matchDate : String? = null,
	@SerializedName("match_hometeam_system") val matchHometeamSystem : String? = null,
	@SerializedName("match_live") val matchLive : String? = null,
	@SerializedName("match_awayteam_score") val matchAwayteamScore : String? = null,
	@SerializedName("country_name") val countryName : String? = null,
	@SerializedName("match_hometeam_extra_score") val matchHometeamExtraScore : String? = null,
	@SerializedName("match_awayteam_penalty_score") val matchAwayteamPenaltyScore : String? = null,
	@SerializedName("goalscorer") val goalscorer : ArrayList<EventItem>? = null,
	@SerializedName("match_id") val matchId : String? = null,
	@SerializedName("league_name") val leagueName : String? = null,
	@SerializedName("match_time") val matchTime : String? = null,
	@SerializedName("match_awayteam_system") val matchAwayteamSystem : String? = null,
	@SerializedName("match_status") val matchStatus : String? = null,
	@SerializedName("match_hometeam_score") val matchHometeamScore : String? = null,
	@SerializedName("match_awayteam_extra_score") val matchAwayteamExtraScore : String? = null,
	@SerializedName("match_hometeam_name") val matchHometeamName : String? = null,
	@SerializedName("match_hometeam_penalty_score") val matchHometeamPenaltyScore : String? = null,
	@SerializedName("country_id") val countryId : String? = null,
	@SerializedName("league_id") val leagueId : String? = null,
	@SerializedName("statistics") val statistics : List<Any>? = null
)
