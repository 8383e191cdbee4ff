/*
 * Stand-in for the Realm database (see Realm.java).
 */
package io.realm;

/**
 * Base class of the stored model classes. Their fields are what is stored.
 */
public abstract class RealmObject {
}
