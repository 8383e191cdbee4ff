/*
 * Clears the back stack in MainNavigator and shows this screen as root.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import ru.terrakok.cicerone.commands.Command

class NewRootScreen(val screenKey: String?, val transactionData: Any?) : Command
