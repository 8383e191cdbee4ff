/*
 * Stand-in for the Cicerone navigation library (see ../Cicerone.java).
 */
package ru.terrakok.cicerone.commands;

/**
 * Replaces the current screen with a new one.
 */
public class Replace extends ScreenCommand {
    public Replace(String screenKey, Object transitionData) {
        super(screenKey, transitionData);
    }
}
