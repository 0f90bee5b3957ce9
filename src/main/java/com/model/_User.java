/*
 * Realm model for a user record with username, password, session token, face and objectId, plus
 * the realmGet$ and realmSet$ accessors required by the generated proxy interface. Each
 * constructor first injects the object context when the instance is a RealmObjectProxy. It then
 * assigns values through the realmSet$ methods rather than the fields, so a proxy subclass that
 * overrides those setters receives the values. getObjectId satisfies BaseBean by reading through
 * realmGet$objectId.
 */
package com.model;

import com.base.BaseBean;

import io.realm.RealmObject;
import io.realm._UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 用户信息（该表字段名不能改动，传入参数使用）
 */
public class _User extends RealmObject implements  BaseBean, _UserRealmProxyInterface {

    /**
     * 用户名
     */
    public String username;
    /**
     * 密码
     */
    public String password;
    public String sessionToken;
    public String face;
    public String objectId;



    public _User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public _User(String objectId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$objectId(objectId);
    }

    /**
     * Sets only username and password; sessionToken, face and objectId stay null.
     */
    public _User(String username, String password) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$username(username);
        realmSet$password(password);
    }

    @Override
    public String getObjectId() {
        return realmGet$objectId();
    }

    /**
     * Returns the field directly; code that reads the public fields instead of these accessors
     * bypasses any proxy override of them.
     */
    @Override
    public String realmGet$face() {
        return face;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$sessionToken() {
        return sessionToken;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$face(String face) {
        this.face = face;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$sessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
