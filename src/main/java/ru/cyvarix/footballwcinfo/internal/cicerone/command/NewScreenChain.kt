/*
 * MainNavigator clears the back stack, then pushes this screen with Forward.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import ru.terrakok.cicerone.commands.Command

class NewScreenChain(val screenKey: String?, val transactionData: Any?) : Command
