/*
 * Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no registry
 * serves: a small working replacement with only the members this app calls.
 */
package ru.terrakok.cicerone;

/**
 * Pairs a router with the navigator holder that receives its commands.
 */
public class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends Router> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }
}
