/*
 * Stand-in for the Realm database (see Realm.java).
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the stored objects of one class by field values.
 */
public class RealmQuery<E extends RealmObject> {
    private List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = new ArrayList<>(objects);
    }

    /**
     * Only String values can be matched here, whereas Realm overloads equalTo for other field
     * types.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> kept = new ArrayList<>();
        for (E object : objects) {
            Object fieldValue = Realm.readField(object, fieldName);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                kept.add(object);
            }
        }
        objects = kept;
        return this;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }
}
