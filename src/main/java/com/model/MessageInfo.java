/*
 * Stores a message as a Realm object keyed by objectId and links receiver and creator users, plus
 * a uId string and the message text.
 */
package com.model;

import com.base.BaseBean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageInfo extends RealmObject implements BaseBean {
    @PrimaryKey
    public String objectId;
    public String uId;
    public _User receiver;
    public _User creater;
    public String message;


    @Override
    public String getObjectId() {
        return objectId;
    }
}
