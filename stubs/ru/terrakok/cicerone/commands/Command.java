/*
 * Stand-in for the Cicerone navigation library (see ../Cicerone.java).
 */
package ru.terrakok.cicerone.commands;

/**
 * A navigation step for a Navigator.
 */
public interface Command {
}
