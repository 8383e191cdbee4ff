/*
 * Pairs the away and home squad data of one match, each nullable.
 */
package ru.cyvarix.footballwcinfo.net.models.event

import com.google.gson.annotations.SerializedName

data class Lineup(@SerializedName("away") val away: Away? = null,
                  @SerializedName("home") val home: Home? = null)
