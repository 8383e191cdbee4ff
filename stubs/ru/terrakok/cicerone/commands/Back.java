/*
 * Stand-in for the Cicerone navigation library (see ../Cicerone.java).
 */
package ru.terrakok.cicerone.commands;

/**
 * Closes the current screen; on the root screen the navigator exits.
 */
public class Back implements Command {
}
