/*
 * Stand-in for the accessor interface Realm's processor generates for com.model._User: not the library;
 * written from that class, which implements it.
 */
package io.realm;

public interface _UserRealmProxyInterface {
    String realmGet$username();

    void realmSet$username(String value);

    String realmGet$password();

    void realmSet$password(String value);

    String realmGet$sessionToken();

    void realmSet$sessionToken(String value);

    String realmGet$face();

    void realmSet$face(String value);

    String realmGet$objectId();

    void realmSet$objectId(String value);
}
