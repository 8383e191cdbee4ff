/*
 * Replace subclass that MainNavigator passes to the superclass as a plain Replace.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import ru.terrakok.cicerone.commands.Replace

class ReplaceAndReset(screenKey: String, transactionData: Any?) : Replace(screenKey, transactionData)
