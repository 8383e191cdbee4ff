/*
 * Loads the bundled tab-separated games info resource into the database once. If any GamesInfo
 * rows already exist, it stops early. Otherwise it clears the table and saves one GamesInfo per
 * line. Each stage catches its own exceptions, so a failure in one stage never reaches the caller.
 */
package ru.cyvarix.footballwcinfo.storage

import android.content.Context
import com.pawegio.kandroid.e
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.storage.model.GamesInfo
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class CSVFile () {
    companion object {
        fun updateGamesInfoData(ctx: Context) {
            e{"Start read games info"}
            try {
                // A failed read only prints the error and goes on, so the import can still run.
                val games = GamesInfo.getAll()
                games?.let {
                    if (it.size > 0) {
                        e{"Any GamesInfo exists"}
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // This runs only when the table is empty or could not be read, so it removes
                // nothing valid.
                GamesInfo.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val inputStream: InputStream =
                        ctx.resources.openRawResource(R.raw.info)

                val reader = BufferedReader(
                        InputStreamReader(inputStream, Charset.forName("UTF-8")))
                var line: String?
                var lineCount = 0
                // The reader, and the resource stream under it, is closed when the import ends.
                reader.use { do {
                    line = reader.readLine()
                    line?.let {
                        // Trailing empty fields are dropped, so "a\tb\tc\td\t" gives four tokens.
                        // Reading tokens[4] then throws, and the outer catch ends the import,
                        // keeping the rows saved so far.
                        lineCount++
                        val tokens =
                                it.split("\t".toRegex())
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Each new object gets a fresh random id, so lines are always added and
                        // never replace each other.
                        GamesInfo(
                                country = tokens[0],
                                language = tokens[1],
                                main = tokens[2],
                                tv = tokens[3],
                                urls = tokens[4]
                        ).save()
                    }
                } while (line != null) }
                e{"Readed lines: $lineCount"}

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
