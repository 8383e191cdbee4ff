/*
 * Holds one substitution entry from an event response; Gson fills each property from its
 * snake_case JSON key, leaving null when the key is absent.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

data class SubstitutionsItem(
	@SerializedName("lineup_position") val lineupPosition: String? = null,
	@SerializedName("lineup_player") val lineupPlayer: String? = null,
	@SerializedName("lineup_number") val lineupNumber: String? = null,
	@SerializedName("lineup_time") val lineupTime: String? = null)
