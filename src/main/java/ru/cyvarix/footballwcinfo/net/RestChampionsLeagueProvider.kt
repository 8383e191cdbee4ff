package ru.cyvarix.footballwcinfo.net

import io.reactivex.Observable
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.championsleague.ChampionsLeague

/**
 * Champions League matches. The base URL is the champions_league_api_url setting.
 */
class RestChampionsLeagueProvider private constructor(private val api: RestAPI) {

    /**
     * Matches whose UTC date lies from "from" to "to" (yyyy-MM-dd, both included).
     */
    fun getEvents(from: String, to: String): Observable<ChampionsLeague> =
        api.getChampionsLeague(from = from, to = to)

    companion object {
        // Kotlin's default lazy is synchronized, so the API is built once, on first use, and
        // App.context must already be set then.
        val instance: RestChampionsLeagueProvider by lazy {
            RestChampionsLeagueProvider(createRestApi(App.context.getString(R.string.champions_league_api_url)))
        }
    }
}
