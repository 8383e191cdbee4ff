/*
 * Defines the stored per-country info record, with its language, main, tv and urls fields. The CSV
 * import creates these records and saves them one at a time. The companion can wipe the table or
 * read every row back as plain objects.
 */
package ru.cyvarix.footballwcinfo.storage.model

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils
import java.util.UUID

/**
 * Each instance takes the high 64 bits of a new random UUID as its key.
 */
open class GamesInfo (
    var country: String? = null,
    var language: String? = null,
    var main: String? = null,
    var tv: String? = null,
    var urls: String? = null,
    @PrimaryKey var id: Long = UUID.randomUUID().mostSignificantBits
): RealmObject() {

    fun save() = Base.saveRealmObject(this)

    companion object {

        fun clear() {
            try {
                Realm.getDefaultInstance().use {
                    it.executeTransaction {
                        it.delete(GamesInfo::class.java)
                    }
                }
            } catch (e: Exception) {
                AnalyticsUtils.logException(e)
            }
        }

        // Results are copied out of Realm before the instance is closed, so the caller can still
        // read them afterwards.
        fun getAll() =
                Base.get()?.use {
                    val res = it.where(GamesInfo::class.java)
                    return@use it.copyFromRealm(res.findAll())
                }
    }
}
