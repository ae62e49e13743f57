// Stand-in for Realm's Realm: opens a realm, runs transactions, creates, copies, queries and deletes objects; plain and short member names.
package io.realm;

import android.content.Context;

import io.realm.internal.OsObject;
import io.realm.internal.RealmStore;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        RealmConfiguration.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.acquire(configuration);
    }

    /** Deletes the stored data of a realm; it must not be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (RealmCache.isOpen(configuration.getPath())) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
        }
        return RealmStore.delete(configuration.getPath());
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction and hands its outcome to the callbacks on this thread's looper. The stand-in runs the
     * transaction itself at once, on the calling thread.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // This stub returns nothing, where Realm returns a RealmAsyncTask. On a thread without a
        // looper, the stub runs the callbacks at once, where Realm throws IllegalStateException
        // when callbacks are given.
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("An asynchronous transaction cannot be started inside a transaction.");
        }
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError == null) {
                throw e;
            }
            post(() -> onError.onError(e));
            return;
        }
        if (onSuccess != null) {
            post(onSuccess::onSuccess);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkIfInTransaction();
        Table table = getTable(clazz);
        if (table.getPrimaryKeyColumn() >= 0) {
            throw new io.realm.exceptions.RealmException("'" + table.getName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return get(clazz, OsObject.createRow(table), true, Collections.<String>emptyList());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkIfInTransaction();
        Table table = getTable(clazz);
        long pk = table.getPrimaryKeyColumn();
        if (pk < 0) {
            throw new io.realm.exceptions.RealmException("'" + table.getName() + "' has no primary key");
        }
        return get(clazz, OsObject.createRowWithPrimaryKey(table, pk, primaryKeyValue), true, Collections.<String>emptyList());
    }

    private <E extends RealmModel> E copy(E object, boolean update, ImportFlag... flags) {
        checkIfValid();
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Set<ImportFlag> set = flags.length == 0 ? EnumSet.noneOf(ImportFlag.class) : EnumSet.copyOf(Arrays.asList(flags));
        return mediator.copyOrUpdate(this, object, update, set);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copy(object, false, flags);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return copy(object, true, flags);
    }

    public void insert(RealmModel object) {
        // This stub makes no null check, unlike Realm, which throws IllegalArgumentException when
        // the object is null; the same holds for insertOrUpdate.
        checkIfValid();
        checkIfInTransaction();
        mediator.insert(this, object, new HashMap<RealmModel, Long>(), false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        checkIfInTransaction();
        mediator.insert(this, object, new HashMap<RealmModel, Long>(), true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        // This stub does not check maxDepth, unlike Realm, which throws IllegalArgumentException
        // when maxDepth is negative.
        checkIfValid();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return mediator.detachedCopy(object, maxDepth);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copyFromRealm(object));
        }
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        getTable(clazz).clear();
    }
}
