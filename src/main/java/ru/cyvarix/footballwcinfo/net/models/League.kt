/*
 * Realm-persisted league entry, also parsed from JSON, plus companion helpers that read and clear
 * the stored leagues. Reads open a realm through Base.get(), close it with use, and return
 * copyFromRealm results, so callers get detached objects that stay usable after the realm closes.
 */
package ru.cyvarix.footballwcinfo.net.models

import com.google.gson.annotations.SerializedName

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.delete
import io.realm.kotlin.where

import java.util.UUID

import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.util.AnalyticsUtils

/**
 * The JSON fields carry no id, so each League built without one gets a random primary key from the
 * UUID's high 64 bits.
 */
open class League(
    @PrimaryKey
    var id: Long = UUID.randomUUID().mostSignificantBits,
    @SerializedName("league_name") var leagueName: String? = null,
    @SerializedName("country_name") var countryName: String? = null,
    @SerializedName("country_id") var countryId: String? = null,
    @SerializedName("league_id") var leagueId: String? = null
) : RealmObject() {

    companion object {
        /**
         * Returns a detached copy of the first stored League, or null when the table is empty.
         */
        fun getSelected(): League? {
            Base.get().use { realm ->
                val league = realm.where<League>().findFirst()
                if (league != null) return realm.copyFromRealm(league)
            }
            return null
        }

        fun clear() {
            try {
                // Uses the default Realm instance rather than Base.get(), and any failure is
                // logged and swallowed, so callers can't tell whether the delete happened.
                Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete<League>() } }
            } catch (e: java.lang.Exception) {
                AnalyticsUtils.logException(e)
            }
        }

        fun isExists(): Boolean {
            Base.get().use { realm ->
                val league = realm.where<League>().findFirst()
                if (league != null) return true
            }
            return false
        }

        /**
         * Exact match on countryName; an unmatched name yields an empty list.
         */
        fun getLeague(name: String): List<League>? {
            Base.get().use { realm ->
                return realm.copyFromRealm(
                    realm.where<League>().equalTo("countryName", name).findAll()
                )
            }
        }
        /**
         * The named-competition getters below query countryName with the matching LeaguesName
         * title.
         */
        fun getChampionsLeague(): List<League>? {
            Base.get().use { realm ->
                return realm.copyFromRealm(
                    realm.where<League>().equalTo("countryName", LeaguesName.CHAMPIONS_LEAGUE.title).findAll()
                )
            }
        }
        fun getEuropaLeague(): List<League>? {
            Base.get().use { realm ->
                return realm.copyFromRealm(
                    realm.where<League>().equalTo("countryName", LeaguesName.EUROPA_LEAGUE.title).findAll()
                )
            }
        }
        fun getCupofNations(): List<League>? {
            Base.get().use { realm ->
                return realm.copyFromRealm(
                    realm.where<League>().equalTo("countryName", LeaguesName.CUP_OF_NATIONS.title).findAll()
                )
            }
        }

        fun getInternational(): List<League>? {
            Base.get().use { realm ->
                return realm.copyFromRealm(
                    realm.where<League>().equalTo("countryName", LeaguesName.INTERNATIONAL.title).findAll()
                )
            }
        }

    }

    /**
     * Persistence is delegated entirely to Base.saveRealmObject.
     */
    fun save() = Base.saveRealmObject(this)
}
