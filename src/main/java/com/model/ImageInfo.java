/*
 * Stores an image entry as a Realm object keyed by objectId; type carries @QueryKey, and the other
 * fields, createdAt among them, are plain strings.
 */
package com.model;

import com.app.annotation.apt.QueryKey;
import com.base.BaseBean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageInfo extends RealmObject implements BaseBean {

    @PrimaryKey
    public String objectId;
    @QueryKey
    public String type;
    public String article;
    public String image;
    public String title;
    public String author;
    public String createdAt;


    @Override
    public String getObjectId() {
        return objectId;
    }
}
