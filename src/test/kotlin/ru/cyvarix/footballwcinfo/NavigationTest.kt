/*
 * Checks navigation between screens, both through the toolbar and back button and through direct
 * router commands. The router test starts at the launch screen and issues one command after
 * another on the same stack, asserting the top fragment and back stack size after each. Each
 * assertion therefore depends on the commands before it.
 */
package ru.cyvarix.footballwcinfo

import android.os.Looper
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyvarix.footballwcinfo.internal.cicerone.Screen
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.ui.fragment.ChampionsLeagueFragment
import ru.cyvarix.footballwcinfo.ui.fragment.MainMenuFragment
import ru.cyvarix.footballwcinfo.ui.fragment.OnlineGamesFragment
import ru.cyvarix.footballwcinfo.ui.fragment.SelectCountryFragment
import ru.cyvarix.footballwcinfo.ui.fragment.TodayGamesFragment

class NavigationTest : AppTest() {

    /**
     * Runs every pending main looper task, so queued fragment transactions and results finish
     * before checking.
     */
    private fun SingleActivity.idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun upArrowAndBackGoBackOneScreenAndBackOnTheRootFinishes() {
        saveCountry("England", "41")
        val activity = openMainMenu()
        activity.click(R.id.fragment_main_menu_online_games_button)
        val toolbar = activity.view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        activity.idle()
        assertTrue(activity.screen() is MainMenuFragment)

        activity.onBackPressed()
        activity.idle()
        // The main menu sits above country selection, so back leads there.
        assertTrue(activity.screen() is SelectCountryFragment)
        activity.onBackPressed()
        // Back on the root screen finishes the activity instead of popping.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appRouterCommandsReachTheNavigator() {
        saveCountry("England", "41")
        val activity = launch()
        // Commands go through the activity presenter's router.
        val router = activity.presenter.router
        val fragments = activity.supportFragmentManager
        val results = mutableListOf<Any>()
        // Results sent with request code 1 are collected in arrival order.
        router.setResultListener(1) { results.add(it) }

        // Two forward moves from the launch screen leave main menu and online games on the stack.
        router.navigateTo(Screen.MAIN_MENU)
        router.navigateTo(Screen.ONLINE_GAMES)
        activity.idle()
        // Back from online games leaves the main menu on top with 1 stack entry.
        router.backToPrevious(Screen.ONLINE_GAMES)
        assertEquals(MainMenuFragment::class.java to 1, activity.screen()!!.javaClass to fragments.backStackEntryCount)

        // Ends on today games with an empty back stack (0 entries).
        router.backToBottomTab(Screen.TODAY_GAMES)
        assertEquals(TodayGamesFragment::class.java to 0, activity.screen()!!.javaClass to fragments.backStackEntryCount)

        // A new chain from the empty stack gives online games with 1 entry.
        router.newScreenChain(Screen.ONLINE_GAMES)
        assertEquals(OnlineGamesFragment::class.java to 1, activity.screen()!!.javaClass to fragments.backStackEntryCount)

        // The toolbar gets a transition name matching the one passed, so a shared element can be
        // paired. The stack grows from 1 to 2 entries.
        router.replaceWithShared(Screen.CHAMPION_LEAGUE, null, activity.view<View>(R.id.toolbar).apply { transitionName = "bar" }, "bar")
        assertEquals(ChampionsLeagueFragment::class.java to 2, activity.screen()!!.javaClass to fragments.backStackEntryCount)

        // Neither the dialog command nor a bare result changes the top screen or the stack size.
        router.showDialog(Screen.MAIN_MENU)
        router.sendOnlyResult(1, "only result")
        activity.idle()
        assertEquals(ChampionsLeagueFragment::class.java to 2, activity.screen()!!.javaClass to fragments.backStackEntryCount)

        // Leaving champions league returns to online games with 1 entry, and the result reaches
        // the listener after the earlier one.
        router.exitWithResultAndMessage("message", 1, "exit result")
        activity.idle()
        assertEquals(OnlineGamesFragment::class.java to 1, activity.screen()!!.javaClass to fragments.backStackEntryCount)
        assertEquals(listOf("only result", "exit result"), results)
    }
}
