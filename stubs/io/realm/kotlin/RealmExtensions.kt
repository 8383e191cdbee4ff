/*
 * Stand-in for the Realm database's Kotlin extensions (io.realm.kotlin); see ../Realm.java.
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmObject> Realm.where(): RealmQuery<T> = this.where(T::class.java)

inline fun <reified T : RealmObject> Realm.delete() = this.delete(T::class.java)
