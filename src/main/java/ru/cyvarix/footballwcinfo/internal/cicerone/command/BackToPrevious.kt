/*
 * MainNavigator pops back stack entries down to and including this key.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import ru.terrakok.cicerone.commands.Command

class BackToPrevious(val screenKey: String?) : Command
