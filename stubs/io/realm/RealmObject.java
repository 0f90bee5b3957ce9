/*
 * Stand-in for Realm's RealmObject: not the library; written from its callers in this app. The base of the
 * model classes; a plain object here (Realm's native core does not run on the JVM).
 */
package io.realm;

public abstract class RealmObject {
}
