/*
 * Stores a comment as a Realm object keyed by objectId and links its creator and the ImageInfo it
 * belongs to; getObjectId returns that key for BaseBean.
 */
package com.model;

import com.base.BaseBean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CommentInfo extends RealmObject implements BaseBean {

    @PrimaryKey
    public String objectId;
    public _User creater;
    public ImageInfo article;
    public String content;


    @Override
    public String getObjectId() {
        return objectId;
    }
}
