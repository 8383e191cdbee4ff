/*
 * Turns navigation commands into fragment transactions on the activity's container. The custom
 * commands are handled here, mostly by calling applyCommand again with the library's BackTo,
 * Replace or Forward, which the superclass carries out. Each of these handlers ends with
 * executePendingTransactions, so its step takes effect before the method returns. createFragment
 * maps screen keys to fragments and their data, and exit finishes the activity. Shared-element
 * replaces build their own transaction on the same FragmentManager.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import ru.cyvarix.footballwcinfo.internal.cicerone.command.BackToBottomTab
import ru.cyvarix.footballwcinfo.internal.cicerone.command.BackToPrevious
import ru.cyvarix.footballwcinfo.internal.cicerone.command.NewRootScreen
import ru.cyvarix.footballwcinfo.internal.cicerone.command.NewScreenChain
import ru.cyvarix.footballwcinfo.internal.cicerone.command.ReplaceWithShared
import ru.cyvarix.footballwcinfo.internal.cicerone.command.ShowDialog
import ru.cyvarix.footballwcinfo.net.models.League
import ru.cyvarix.footballwcinfo.net.models.championsleague.MatchesItem
import ru.cyvarix.footballwcinfo.net.models.event.Event
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.ui.fragment.ChampLeagueGameDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.ChampionsLeagueFragment
import ru.cyvarix.footballwcinfo.ui.fragment.GameDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.LeagueDetailsFragment
import ru.cyvarix.footballwcinfo.ui.fragment.MainMenuFragment
import ru.cyvarix.footballwcinfo.ui.fragment.OnlineGamesFragment
import ru.cyvarix.footballwcinfo.ui.fragment.SelectCountryFragment
import ru.cyvarix.footballwcinfo.ui.fragment.SplashFragment
import ru.cyvarix.footballwcinfo.ui.fragment.TodayGamesFragment
import ru.terrakok.cicerone.android.SupportFragmentNavigator
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

class MainNavigator(private val activity: SingleActivity, private val containerId: Int) : SupportFragmentNavigator(activity.supportFragmentManager, containerId)
{
    /**
     * This is the same manager given to the superclass, so hand-built transactions and library
     * commands work on one back stack.
     */
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * Casts data to the type each fragment expects. For the League case, a wrong type gives null,
     * while the MatchesItem and Event cases throw on a wrong or null value.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment
    {
        when (screenKey)
        {
            Screen.SPLASH -> return SplashFragment.newInstance()
            Screen.MAIN_MENU -> return MainMenuFragment.newInstance()
            Screen.LEAGUE_DETAILS_GAMES -> return LeagueDetailsFragment.newInstance(data as? League)
            Screen.CHAMPION_LEAGUE -> return ChampionsLeagueFragment.newInstance()
            Screen.TODAY_GAMES -> return TodayGamesFragment.newInstance()
            Screen.GAME_DETAILS_CHAMPIONS_LEAGUE -> return ChampLeagueGameDetailsFragment.newInstance(data as MatchesItem)
            Screen.ONLINE_GAMES -> return OnlineGamesFragment.newInstance()
            Screen.SELECT_COUNTRY -> return SelectCountryFragment.newInstance()
            Screen.GAME_DETAILS -> return GameDetailsFragment.newInstance(data as Event)
        }

        // Null or unlisted keys fall through the when, so they open the main menu.
        return MainMenuFragment.newInstance()
    }

    override fun exit()
    {
        activity.finish()
    }

    /**
     * Checks the custom commands first. Anything else, including ReplaceAndReset as a Replace
     * subclass, goes to the superclass. The private handlers call this method again with library
     * commands, and those reach the else branch.
     */
    override fun applyCommand(command: Command?)
    {
        if (command is NewRootScreen)
        {
            onNewRootScreen(command)
        }
        else if (command is BackToPrevious)
        {
            onBackToPrevious(command)
        }
        else if (command is NewScreenChain)
        {
            onNewScreenChain(command)
        }
        else if (command is ReplaceWithShared)
        {
            onReplaceWithShared(command)
        }
        else if (command is BackToBottomTab)
        {
            onBackToBottomTab(command)
        }
        else if (command is ShowDialog)
        {
            showDialog(command.screenKey, command.transactionData)
        }
        else
        {
            super.applyCommand(command)
        }
    }

    override fun showSystemMessage(message: String?) {}

    private fun showDialog(screenKey: String?, data: Any?)
    {

    }

    /**
     * Does the same as onNewRootScreen: BackTo(null) empties the back stack to the root, then
     * Replace puts the requested screen in the container.
     */
    private fun onBackToBottomTab(command: BackToBottomTab)
    {
        applyCommand(BackTo(null))
        applyCommand(Replace(command.screenKey, command.transactionData))
        // Runs the queued transactions now instead of on a later main-loop pass.
        fragmentManager.executePendingTransactions()
    }

    private fun onNewRootScreen(command: NewRootScreen)
    {
        applyCommand(BackTo(null))
        applyCommand(Replace(command.screenKey, command.transactionData))
        fragmentManager.executePendingTransactions()
    }

    /**
     * Pops every entry above the one named screenKey, and that entry too. The names come from
     * addToBackStack calls such as the one in onReplaceWithShared. If no entry has that name,
     * nothing is popped.
     */
    private fun onBackToPrevious(command: BackToPrevious)
    {
        fragmentManager.popBackStackImmediate(command.screenKey, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.executePendingTransactions()
    }

    /**
     * Resets to the root, then Forward adds the screen as a new back stack entry, so it can be
     * popped off again.
     */
    private fun onNewScreenChain(command: NewScreenChain)
    {
        applyCommand(BackTo(null))
        applyCommand(Forward(command.screenKey, command.transactionData))
        fragmentManager.executePendingTransactions()
    }

    /**
     * Unlike the library's Replace, this adds a shared-element transition. The entry is named by
     * screenKey so BackToPrevious can pop to it.
     */
    private fun onReplaceWithShared(command: ReplaceWithShared)
    {
        val nextFragment = createFragment(command.screenKey, command.transactionData)

        fragmentManager.beginTransaction()
                .addSharedElement(command.sharedElementView, command.sharedElementName)
                .replace(containerId, nextFragment)
                .addToBackStack(command.screenKey)
                .commit()

        // commit() only schedules the transaction; running it here attaches the new fragment
        // before the method returns.
        fragmentManager.executePendingTransactions()
    }
}
