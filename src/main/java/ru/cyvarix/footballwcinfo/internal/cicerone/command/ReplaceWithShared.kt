/*
 * Replaces the current screen with a shared-element transition, adding a back stack entry named by
 * the screen key.
 */
package ru.cyvarix.footballwcinfo.internal.cicerone.command

import android.view.View

import ru.terrakok.cicerone.commands.Command

class ReplaceWithShared(val screenKey: String?, val transactionData: Any?, val sharedElementView: View,
                        val sharedElementName: String) : Command
