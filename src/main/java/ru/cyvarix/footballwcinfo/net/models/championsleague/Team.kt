/*
 * A Champions League side; the details screen uses only its name.
 */
package ru.cyvarix.footballwcinfo.net.models.championsleague

import com.google.gson.annotations.SerializedName

data class Team(@SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null)
