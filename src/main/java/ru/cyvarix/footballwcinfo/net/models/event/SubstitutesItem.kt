/*
 * Holds one substitute entry using the same three JSON keys as StartingLineupsItem, each a
 * nullable String defaulting to null.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

data class SubstitutesItem(@SerializedName("lineup_position") val lineupPosition: String? = null,
                           @SerializedName("lineup_player") val lineupPlayer: String? = null,
                           @SerializedName("lineup_number") val lineupNumber: String? = null)
