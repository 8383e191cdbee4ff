/*
 * MainNavigator clears the back stack, then replaces the root with this screen.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import ru.terrakok.cicerone.commands.Command

class BackToBottomTab(val screenKey: String?, val transactionData: Any?) : Command
