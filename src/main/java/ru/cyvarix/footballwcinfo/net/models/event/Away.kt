package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

/**
 * The away side's lineup, with the same fields as Home.
 */
data class Away(@SerializedName("substitutions") val substitutions: List<SubstitutionsItem?>? = null,
                @SerializedName("starting_lineups") val startingLineups: List<StartingLineupsItem?>? = null,
                @SerializedName("substitutes") val substitutes: List<SubstitutesItem?>? = null,
                @SerializedName("coach") val coach: List<CoachItem?>? = null)
