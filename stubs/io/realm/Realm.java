/*
 * Stand-in for Realm: not the library; written from its callers in this app. Realm's native core does not run
 * on the JVM, and nothing in the app reads or writes a Realm, so init only keeps the application context.
 */
package io.realm;

import android.content.Context;

public final class Realm {
    private static Context applicationContext;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
