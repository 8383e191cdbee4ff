/*
 * Stand-in for the Realm database (see Realm.java).
 */
package io.realm;

import java.io.File;

/**
 * Names the file a Realm keeps its objects in, inside the app's files directory.
 */
public class RealmConfiguration {
    private final File file;
    private final boolean deleteIfMigrationNeeded;

    private RealmConfiguration(File file, boolean deleteIfMigrationNeeded) {
        this.file = file;
        this.deleteIfMigrationNeeded = deleteIfMigrationNeeded;
    }

    File getFile() {
        return file;
    }

    boolean shouldDeleteIfMigrationNeeded() {
        return deleteIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean deleteIfMigrationNeeded;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDir(), name), deleteIfMigrationNeeded);
        }
    }
}
