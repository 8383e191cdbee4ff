/*
 * Retrofit service whose calls return RxJava Observables. Every call except the Champions League
 * one targets the relative path "./" and picks the operation through an "action" query value,
 * which Kotlin callers may omit to get its default. The absolute "/v2/matches" path resolves from
 * the host root instead of the base URL's path. The event calls return untyped Observable<Any>, so
 * callers must interpret the parsed body themselves.
 */
package ru.cyvarix.footballwcinfo.net

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import ru.cyvarix.footballwcinfo.net.models.Country
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.championsleague.ChampionsLeague

interface RestAPI {

    @GET("./")
    fun getCountries(@Query("action") action: String = "get_countries"): Observable<ArrayList<Country>>

    @GET("./")
    fun getLeagues(
        @Query("action") action: String = "get_leagues"
    ): Observable<ArrayList<League>>

    @GET("./")
    fun getLeagues(
        @Query("action") action: String = "get_leagues",
        @Query("country_id") country_id: String?
    ): Observable<ArrayList<League>>

    @GET("./")
    fun getEvents(
        @Query("action") action: String = "get_events",
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("country_id") countryId: String?
    ): Observable<Any>

    /**
     * Reuses the "get_events" action and narrows it to a single match by match_id.
     */
    @GET("./")
    fun getEvent(
        @Query("action") action: String = "get_events",
        @Query("match_id") matchId: String?
    ): Observable<Any>


    @GET("/v2/matches")
    fun getChampionsLeague(
        @Query("competitions") competitions: Int = 2001,
        @Query("dateFrom") from: String,
        @Query("dateTo") to: String
    ): Observable<ChampionsLeague>

}
