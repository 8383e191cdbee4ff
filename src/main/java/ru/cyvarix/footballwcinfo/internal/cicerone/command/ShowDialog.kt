/*
 * Command with a screen key and data, routed by MainNavigator to showDialog.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import ru.terrakok.cicerone.commands.Command

class ShowDialog(val screenKey: String?, val transactionData: Any?) : Command
