/*
 * Groups one side's squad lists read by Gson: substitutions, starting lineup, substitutes and
 * coach.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

/**
 * Each list and each of its elements is nullable, so callers must check both levels.
 */
data class Home(@SerializedName("substitutions") val substitutions: List<SubstitutionsItem?>? = null,
                @SerializedName("starting_lineups") val startingLineups: List<StartingLineupsItem?>? = null,
                @SerializedName("substitutes") val substitutes: List<SubstitutesItem?>? = null,
                @SerializedName("coach") val coach: List<CoachItem?>? = null)
