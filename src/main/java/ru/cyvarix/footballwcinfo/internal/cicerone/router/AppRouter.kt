package ru.cyvarix.footballwcinfo.internal.cicerone.router

import android.view.View
import ru.cyvarix.footballwcinfo.internal.cicerone.command.BackToBottomTab
import ru.cyvarix.footballwcinfo.internal.cicerone.command.BackToPrevious
import ru.cyvarix.footballwcinfo.internal.cicerone.command.NewRootScreen
import ru.cyvarix.footballwcinfo.internal.cicerone.command.NewScreenChain
import ru.cyvarix.footballwcinfo.internal.cicerone.command.ReplaceWithShared
import ru.cyvarix.footballwcinfo.internal.cicerone.command.ShowDialog
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.SystemMessage

/**
 * Extended class of router
 */
class AppRouter : Router() {
    /**
     * Launch command NewRootScreen
     *
     * @param screenKey screen tag
     * @param data transmitted data
     */
    override fun newRootScreen(screenKey: String?, data: Any?) {
        // Overridden so the project's own NewRootScreen command goes to the navigator instead of
        // the library's.
        executeCommand(NewRootScreen(screenKey, data))
    }

    /**
     * Launch command NewScreenChain
     *
     * @param screenKey screen tag
     * @param data transmitted data
     */
    override fun newScreenChain(screenKey: String?, data: Any?) {
        // Overridden so the project's own NewScreenChain command goes to the navigator instead of
        // the library's.
        executeCommand(NewScreenChain(screenKey, data))
    }

    /**
     * Launch command BackToPrevious
     *
     * @param screenKey screen tag
     */
    fun backToPrevious(screenKey: String) {
        executeCommand(BackToPrevious(screenKey))
    }

    /**
     * Launch command ReplaceWithShared
     *
     * @param screenKey screen tag
     * @param data transmitted data
     */
    fun replaceWithShared(screenKey: String?, data: Any?, sharedElementView: View, sharedElementName: String) {
        // The shared view and its transition name are carried in the command so the navigator can
        // animate the element.
        executeCommand(ReplaceWithShared(screenKey, data, sharedElementView,sharedElementName))
    }

    /**
     * Launch command BackToBottomTab
     *
     * @param screenKey screen tag
     * @param data transmitted data
     */
    fun backToBottomTab(screenKey: String?, data: Any? = null) {
        // data defaults to null, so a tab can be reopened with no argument.
        executeCommand(BackToBottomTab(screenKey, data))
    }

    /**
     * Launch command ShowDialog
     *
     * @param screenKey screen tag
     * @param data transmitted data
     */
    fun showDialog(screenKey: String?, data: Any? = null) {
        executeCommand(ShowDialog(screenKey, data))
    }

    /**
     * Send result without closing the last command
     *
     * @param resultCode result code
     * @param result result
     */
    fun sendOnlyResult(resultCode: Int?, result: Any?) {
        // Unlike exitWithResult, this does not close the current screen; it only delivers the
        // result to any listener.
        sendResult(resultCode, result)
    }

    /**
     * Exit with result and message
     *
     * @param message message
     * @param resultCode result code
     * @param result result
     */
    fun exitWithResultAndMessage(message: String, resultCode: Int?, result: Any) {
        // The screen closes first, so the result reaches the screen now on top, and the system
        // message follows both.
        exit()
        sendResult(resultCode, result)
        executeCommand(SystemMessage(message))
    }
}
