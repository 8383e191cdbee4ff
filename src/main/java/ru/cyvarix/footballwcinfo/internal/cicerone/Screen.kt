/*
 * Screen keys matched in MainNavigator.createFragment, which opens the main menu for any other
 * key; ReplaceWithShared also uses the key as the back stack name.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone

object Screen
{
    const val SPLASH = "SPLASH"
    const val MAIN_MENU = "MAIN_MENU"
    const val CHAMPION_LEAGUE = "CHAMPION_LEAGUE"
    const val TODAY_GAMES = "TODAY_GAMES"
    const val LEAGUE_DETAILS_GAMES = "LEAGUE_DETAILS_GAMES"
    const val GAME_DETAILS_CHAMPIONS_LEAGUE = "GAME_DETAILS_CHAMPIONS_LEAGUE"
    const val ONLINE_GAMES = "ONLINE_GAMES"
    const val SELECT_COUNTRY = "SELECT_COUNTRY"
    const val GAME_DETAILS = "GAME_DETAILS"
}
