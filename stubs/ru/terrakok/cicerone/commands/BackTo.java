/*
 * Stand-in for the Cicerone navigation library (see ../Cicerone.java).
 */
package ru.terrakok.cicerone.commands;

/**
 * Returns to the screen with this key, or to the root screen when the key is null.
 */
public class BackTo implements Command {
    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
