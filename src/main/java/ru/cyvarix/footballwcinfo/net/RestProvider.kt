package ru.cyvarix.footballwcinfo.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.cyvarix.footballwcinfo.App
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.net.models.Country
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.event.Event

/**
 * Builds RestAPI for a base URL, which must end with "/".
 */
internal fun createRestApi(baseUrl: String): RestAPI =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(RestAPI::class.java)

/**
 * Football data: countries, leagues and events. The base URL is the football_api_url setting.
 */
class RestProvider private constructor(private val api: RestAPI) {

    // One Gson, reused for every answer.
    private val gson = Gson()

    fun getCountries(): Observable<ArrayList<Country>> = api.getCountries()

    fun getLeagues(): Observable<ArrayList<League>> = api.getLeagues()

    /**
     * Events whose match date lies from "from" to "to" (yyyy-MM-dd, both included); a null
     * country id asks for every country.
     */
    fun getEvents(from: String, to: String, countryId: String?): Observable<ArrayList<Event>> =
        api.getEvents(from = from, to = to, countryId = countryId).map { toEvents(it) }

    // Same handling as getEvents: an error object gives an empty list.
    fun getEvent(matchId: String?): Observable<ArrayList<Event>> =
        api.getEvent(matchId = matchId).map { toEvents(it) }

    /**
     * The server answers with a list of events, or with an error object such as
     * {"error": 404, "message": "No event found"}, which gives an empty list.
     */
    private fun toEvents(answer: Any): ArrayList<Event> {
        // The answer arrives untyped, so it becomes a tree first and its shape can be checked
        // before binding.
        val json = gson.toJsonTree(answer)
        // An error object or a JSON null is not an array, so either gives an empty list.
        if (!json.isJsonArray) return arrayListOf()
        // The anonymous TypeToken keeps the Event element type, which ArrayList::class.java alone
        // would lose.
        return gson.fromJson(json, object : TypeToken<ArrayList<Event>>() {}.type)
    }

    companion object {
        private var instance: RestProvider? = null

        /**
         * Synchronized so two threads can't each build an instance. The one built lives for the
         * rest of the process.
         */
        @Synchronized
        fun getInstance(): RestProvider {
            if (instance == null) {
                instance = RestProvider(createRestApi(App.context.getString(R.string.football_api_url)))
            }
            return instance!!
        }
    }
}
