/*
 * One coach entry of a lineup; Gson leaves lineupPlayer null when absent.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

data class CoachItem(@SerializedName("lineup_player") val lineupPlayer: String? = null)
