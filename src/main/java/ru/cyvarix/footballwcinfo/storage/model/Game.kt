/*
 * Defines the stored match record: teams, date, time and scores, keyed by id. It also has helpers
 * to save one record through Base and to wipe the whole table.
 */
package ru.cyvarix.footballwcinfo.storage.model

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils

open class Game(
        var name: String? = null,
        var commandLeft: String? = null,
        var commandRight: String? = null,
        var date: String? = null,
        var time: String? = null,
        var resultLeft: String? = null,
        var resultRight: String? = null,
        @PrimaryKey var id: Long = 0
) : RealmObject() {

    /**
     * Saving replaces any row with the same id, so games left at the default id 0 overwrite one
     * another.
     */
    fun save() = Base.saveRealmObject(this)

    companion object {

        // Deletes every Game row in one transaction. A failure is logged, not thrown.
        fun clear() {
            try {
                Realm.getDefaultInstance().use {
                    it.executeTransaction {
                        it.delete(Game::class.java)
                    }
                }
            } catch (e: Exception) {
                AnalyticsUtils.logException(e)
            }

        }

    }
}
