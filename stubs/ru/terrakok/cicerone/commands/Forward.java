/*
 * Stand-in for the Cicerone navigation library (see ../Cicerone.java).
 */
package ru.terrakok.cicerone.commands;

/**
 * Opens a new screen on top of the current one.
 */
public class Forward extends ScreenCommand {
    public Forward(String screenKey, Object transitionData) {
        super(screenKey, transitionData);
    }
}
