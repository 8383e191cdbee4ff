/*
 * Sets up the app's Realm database and gives the model classes one shared way to open it and save
 * objects. `init` must run before `get` or `saveRealmObject`, since both use the default
 * configuration it sets.
 */
package ru.cyvarix.footballwcinfo.storage

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject

class Base {
    companion object {
        const val version = 1
        const val name = "data.realm"

        fun init(ctx: Context) {
            Realm.init(ctx)
            val config = RealmConfiguration.Builder()
                    .name(name)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            Realm.setDefaultConfiguration(config)
        }

        fun get(): Realm {
            return Realm.getDefaultInstance()
        }

        fun close() {
        }

        /**
         * A null item is skipped and the call returns null. Otherwise a row with the same primary
         * key is overwritten, and the instance is closed after the transaction.
         */
        fun saveRealmObject (item: RealmObject?) =
                item?.run {
                    Realm.getDefaultInstance().use {
                        it.executeTransaction {
                            it.copyToRealmOrUpdate(item)
                        }
                    }
                }
    }
}
