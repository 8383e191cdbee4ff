/*
 * Stand-in for the Cicerone navigation library (see Cicerone.java).
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Carries out navigation commands, usually on an activity's fragments.
 */
public interface Navigator {
    void applyCommand(Command command);
}
