/*
 * Stand-in for @QueryKey. Marker of the app's annotation set (com.app.annotation): not the library; written from its callers in this
 * app. No aspect weaving or annotation processing runs in this build, so it only marks the code.
 */
package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface QueryKey {
}
