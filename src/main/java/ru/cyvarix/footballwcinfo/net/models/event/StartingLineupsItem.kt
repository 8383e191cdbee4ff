/*
 * Holds one starting lineup entry read by Gson; lineupNumber is a String like the others, so
 * numeric use needs parsing.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

data class StartingLineupsItem(@SerializedName("lineup_position") val lineupPosition: String? = null,
                               @SerializedName("lineup_player") val lineupPlayer: String? = null,
                               @SerializedName("lineup_number") val lineupNumber: String? = null)
