/*
 * Stores a country record and its league lists as a Realm object. Reads open a Realm from Base.get
 * and close it with use. clear instead uses the default Realm and deletes every SelectedCountry
 * row in one transaction.
 */
package ru.cyvarix.footballwcinfo.storage.model

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils
import java.util.UUID

/**
 * Each new instance defaults its primary key to the high 64 bits of a fresh random UUID, unless an
 * id is passed in.
 */
open class SelectedCountry(
    @PrimaryKey
    var id: Long = UUID.randomUUID().mostSignificantBits,
    var name: String? = null,
    var flag: Int? = null,
    var countryCode: String? = null,
    var participating: Boolean? = false,
    var countryId: String? = null,
    var championsLeagueId: RealmList<League>? = null,
    var europaLeagueId: RealmList<League>? = null,
    var cupOfNationsLeagueId: RealmList<League>? = null,
    var internationalLeagueId: RealmList<League>? = null
) : RealmObject() {

    fun save() = Base.saveRealmObject(this)

    companion object {

        // Returns true if at least one SelectedCountry row is stored.
        fun isExists() = Base.get().use { realm ->
            realm.where(SelectedCountry::class.java).findFirst() != null
        }

        fun getSelected(): SelectedCountry? = Base.get().use { realm ->
            val country = realm.where(SelectedCountry::class.java).findFirst()
            // A copy is returned because use closes the Realm, and the managed object would be
            // invalid after that.
            country?.let { realm.copyFromRealm(it) }
        }

        fun clear() {
            try {
                Realm.getDefaultInstance()
                    .use { realm: Realm ->
                        realm.executeTransaction { transactionRealm: Realm ->
                            transactionRealm.delete(SelectedCountry::class.java)
                        }
                    }
            } catch (ex: Exception) {
                // The failure is logged and swallowed, so callers cannot tell whether any rows
                // were removed.
                AnalyticsUtils.logException(ex)
            }
        }
    }
}
