/*
 * Gson model of a group: its letter, id and ordered team list, each null when missing from JSON.
 */
package ru.cyvarix.footballwcinfo.net.models

import com.google.gson.annotations.SerializedName

data class GroupsInfo(

    @SerializedName("letter") val letter: String? = null,

    @SerializedName("id") val id: Int? = null,

    @SerializedName("ordered_teams") val orderedTeams: List<OrderedTeamsItem?>? = null
)
