/*
 * Stand-in for the Realm database (see Realm.java).
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects a query found, in stored order.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
