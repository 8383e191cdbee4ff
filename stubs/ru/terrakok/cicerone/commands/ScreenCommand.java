/*
 * Stand-in for the Cicerone navigation library (see ../Cicerone.java).
 */
package ru.terrakok.cicerone.commands;

/**
 * A command that opens the screen with this key, handing it the transition data.
 */
abstract class ScreenCommand implements Command {
    private final String screenKey;
    private final Object transitionData;

    ScreenCommand(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
