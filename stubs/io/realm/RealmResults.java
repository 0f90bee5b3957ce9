/*
 * Stand-in for Realm's RealmResults: not the library; written from its callers in this app. The results of a
 * query, as a plain list (Realm's native core does not run on the JVM).
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
