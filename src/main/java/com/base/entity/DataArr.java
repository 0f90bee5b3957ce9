package com.base.entity;

/**
 * Result of a NetRepository query.
 */
public class DataArr {
}
