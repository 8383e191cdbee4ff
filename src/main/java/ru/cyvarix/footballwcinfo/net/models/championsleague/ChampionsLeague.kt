package ru.cyvarix.footballwcinfo.net.models.championsleague

import com.google.gson.annotations.SerializedName

/**
 * The /v2/matches answer; only its match list is read.
 */
data class ChampionsLeague(@SerializedName("matches") val matches: List<MatchesItem>? = null)
