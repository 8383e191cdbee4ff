/*
 * Storage checks over the Realm-backed models. Objects are written with each model's save() and
 * read back through its query helpers after storage is set up again with Base.init. Clearing must
 * empty each table. Queried objects must be copies that do not write through, and the res/raw/info
 * import must fill only an empty GamesInfo table.
 */
package ru.cyvarix.footballwcinfo

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.storage.Base
import ru.cyvarix.footballwcinfo.storage.CSVFile
import ru.cyvarix.footballwcinfo.storage.model.Game
import ru.cyvarix.footballwcinfo.storage.model.GamesInfo
import ru.cyvarix.footballwcinfo.storage.model.SelectedCountry

class StorageTest : AppTest() {

    /**
     * Every Game is copied out before use() closes the Realm instance, so the results stay
     * readable afterwards.
     */
    private fun games() = Base.get().use { it.copyFromRealm(it.where(Game::class.java).findAll()) }

    @Test
    fun savedObjectsAreQueriedClearedAndSurviveARestart() {
        League(id = 1, leagueName = "LaLiga", countryName = "Spain").save()
        // This has the same id 1 as the save before it, so it replaces that row, and
        // getLeague("Spain") returns only the newer name.
        League(id = 1, leagueName = "LaLiga EA Sports", countryName = "Spain").save()
        League(leagueName = "Premier League", countryName = "England").save()
        // The flag need not match the country; the check only reads the stored pair back.
        SelectedCountry(name = "Spain", flag = R.drawable.flag_england).save()
        Game(commandLeft = "Spain", commandRight = "Italy", id = 1).save()
        Game(commandLeft = "Spain", commandRight = "Italy", id = 2).save()
        // Game 2 is saved a second time with a result, which leaves two rows: game 1 with no
        // result and game 2 with "1".
        Game(commandLeft = "Spain", commandRight = "Italy", resultLeft = "1", id = 2).save()

        Base.init(app) // a new process reads what was saved
        assertEquals(listOf("LaLiga EA Sports"), League.getLeague("Spain")!!.map { it.leagueName })
        assertTrue(League.isExists())
        assertEquals("Spain" to R.drawable.flag_england, SelectedCountry.getSelected()!!.let { it.name to it.flag })
        assertEquals(listOf(null, "1"), games().map { it.resultLeft })

        League.clear()
        SelectedCountry.clear()
        Game.clear()
        Base.init(app)
        assertFalse(League.isExists())
        assertFalse(SelectedCountry.isExists())
        assertEquals(0, games().size)
    }

    @Test
    fun queriedObjectsAreDetachedCopies() {
        League(leagueName = "LaLiga", countryName = "Spain").save()
        // Renaming the returned object must not change what is stored, so getSelected still gives
        // "LaLiga".
        League.getLeague("Spain")!!.first().leagueName = "changed"
        assertEquals("LaLiga", League.getSelected()!!.leagueName)
    }

    @Test
    fun gamesInfoIsImportedIntoAnEmptyTableOnly() {
        val lines = app.resources.openRawResource(R.raw.info).bufferedReader().readLines()
        // The table is cleared first because the import runs only into an empty table, and
        // start-up has already filled it.
        GamesInfo.clear()
        CSVFile.updateGamesInfoData(app)
        val first = GamesInfo.getAll()!!.first()
        // Each line of res/raw/info is one row, with tab-separated fields in the order country,
        // language, main, tv, urls. The first row read back must rebuild the first line exactly.
        assertEquals(lines[0], listOf(first.country, first.language, first.main, first.tv, first.urls).joinToString("\t"))
        assertEquals(lines.size, GamesInfo.getAll()!!.size)

        // The table now holds a single hand-written row, so it is not empty, and the next import
        // must leave it as it is.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(GamesInfo::class.java); it.copyToRealmOrUpdate(GamesInfo(country = "Brazil")) } }
        CSVFile.updateGamesInfoData(app)
        assertEquals(listOf("Brazil"), GamesInfo.getAll()!!.map { it.country })
    }
}
