/*
 * Stand-in for the Cicerone navigation library (see Cicerone.java).
 */
package ru.terrakok.cicerone;

/**
 * Receives a result that one screen sends to another through the router.
 */
public interface ResultListener {
    void onResult(Object result);
}
