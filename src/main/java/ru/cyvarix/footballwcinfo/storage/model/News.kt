/*
 * Holds one news item that Gson fills from JSON keys of the same names. Every field is nullable
 * and defaults to null, so a missing key leaves that field null.
 */
package ru.cyvarix.footballwcinfo.storage.model

import com.google.gson.annotations.SerializedName

data class News(
    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("sourceUrl")
    var sourceUrl: String? = null,

    @SerializedName("id")
    var id: String? = null
)
