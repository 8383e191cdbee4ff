/*
 * Function object whose invocation hands the app to CSVFile.updateGamesInfoData.
 */
package ru.cyvarix.footballwcinfo

import ru.cyvarix.footballwcinfo.storage.CSVFile

internal class GamesInfoUpdateAction(private val app: App) : () -> Unit
{
    override fun invoke()
    {
        CSVFile.updateGamesInfoData(app)
    }
}
