/*
 * Checks the REST providers against served JSON. It reads the country list, event lists with and
 * without a country filter, and a single event. A request that matches nothing is expected to give
 * an empty list, and the champions league provider is expected to keep only the matches inside the
 * requested range.
 */
package ru.cyvarix.footballwcinfo

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyvarix.footballwcinfo.net.RestChampionsLeagueProvider
import ru.cyvarix.footballwcinfo.net.RestProvider

class RestProviderTest : AppTest() {

    @Test
    fun eventListsAreParsedAndErrorObjectsGiveEmptyLists() {
        serve(countries = """[{"country_id": "41", "country_name": "England"}]""",
            events = "[" + event("1", day(0)) + "," + event("2", day(3), country = "Spain", countryId = "135") + "]")
        val rest = RestProvider.getInstance()

        // blockingFirst waits for the first emission of each observable.
        assertEquals(listOf("England" to "41"), rest.getCountries().blockingFirst().map { it.countryName to it.countryId })
        // A null country id gives both events; "135" keeps only the Spain one.
        assertEquals(listOf("1", "2"), rest.getEvents(day(0), day(7), null).blockingFirst().map { it.matchId })
        assertEquals(listOf("2"), rest.getEvents(day(0), day(7), "135").blockingFirst().map { it.matchId })
        // Events are looked up by match id.
        assertEquals(listOf("Spain"), rest.getEvent("2").blockingFirst().map { it.countryName })
        // the server answers {"error": 404, "message": ...} when nothing matches
        assertEquals(emptyList<Any>(), rest.getEvents(day(1), day(2), null).blockingFirst())
        // An unknown id gives an empty list as well.
        assertEquals(emptyList<Any>(), rest.getEvent("3").blockingFirst())
    }

    @Test
    fun championsLeagueMatchesOfTheRangeAreFetched() {
        serve(matches = """[{"id": 1, "utcDate": "${day(2)}T19:00:00Z", "competition": {"id": 2001}},
            {"id": 2, "utcDate": "${day(9)}T19:00:00Z", "competition": {"id": 2001}}]""")
        // Of matches on day 2 and day 9, only id 1 falls between day 0 and day 7.
        assertEquals(listOf(1), RestChampionsLeagueProvider.instance.getEvents(day(0), day(7)).blockingFirst().matches!!.map { it.id })
    }
}
