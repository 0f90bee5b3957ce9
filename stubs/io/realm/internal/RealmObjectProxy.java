/*
 * Stand-in for Realm's RealmObjectProxy: not the library; written from its callers in this app. Implemented
 * only by the proxy classes Realm's processor generates, which this build has none of.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
