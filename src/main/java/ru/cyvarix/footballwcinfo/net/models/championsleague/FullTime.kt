/*
 * Goals per side at full time; the details screen shows dashes while either is null.
 */
package ru.cyvarix.footballwcinfo.net.models.championsleague

import com.google.gson.annotations.SerializedName

data class FullTime(@SerializedName("homeTeam") val homeTeam: Int? = null,
                    @SerializedName("awayTeam") val awayTeam: Int? = null)
