// Stand-in for Realm's RealmConfiguration and its Builder: the file name, schema version, module and migration of a realm.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.Objects;

public class RealmConfiguration {
    private static File defaultDirectory;

    private final String path;
    private final long schemaVersion;
    private final ModelMediator mediator;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        File dir = defaultDirectory;
        // This stub first checks for Realm.init(Context) here, at build(). Realm makes the same
        // check when the Builder is created.
        if (dir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }
        this.path = new File(dir, builder.name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.mediator = builder.mediator;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    static void init(Context context) {
        defaultDirectory = context.getFilesDir();
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    ModelMediator getMediator() {
        return mediator;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration other = (RealmConfiguration) o;
        return path.equals(other.path) && schemaVersion == other.schemaVersion
                && mediator.mediatorClass() == other.mediator.mediatorClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, schemaVersion);
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private ModelMediator mediator;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** The stand-in keeps its data in memory, so the key is accepted and not used. */
        public Builder encryptionKey(byte[] key) {
            // This stub checks only for null. Realm also rejects a key that is not 64 bytes long.
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Takes a module object; its mediator is the class named after it with "Mediator" added, in package io.realm. */
        public Builder modules(Object module) {
            this.mediator = ModelMediator.forModule(module);
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            // This stub throws when no module is set. Realm falls back to its default module.
            if (mediator == null) {
                throw new IllegalStateException("No module set: call modules(...)");
            }
            return new RealmConfiguration(this);
        }
    }
}
