/**
 * Stand-in for Hawk 1.x (com.orhanobut.hawk.HawkBuilder), whose 1.x API the registry does not serve: chooses Hawk's storage and settings, then build() makes Hawk usable.
 */
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    /** How values are protected at rest; values are stored as plain JSON here. */
    public enum EncryptionMethod {
        MEDIUM
    }

    private static final String STORAGE_NAME = "Hawk2";

    private final Context context;
    private EncryptionMethod encryptionMethod = EncryptionMethod.MEDIUM;
    private Storage storage;
    private LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Storage newSqliteStorage(Context context) {
        return new SqliteStorage(context, STORAGE_NAME + ".db");
    }

    public static Storage newSharedPrefStorage(Context context) {
        return new SharedPreferencesStorage(context, STORAGE_NAME);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        this.encryptionMethod = method;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        Hawk.onBuilt(storage != null ? storage : newSharedPrefStorage(context));
    }
}
