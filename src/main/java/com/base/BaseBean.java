/*
 * Marks stored record types that expose an object id.
 */
package com.base;

/**
 * A stored record with an object id.
 */
public interface BaseBean {
    String getObjectId();
}
