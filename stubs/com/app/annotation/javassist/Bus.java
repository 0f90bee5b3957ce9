/*
 * Stand-in for @Bus. Marker of the app's annotation set (com.app.annotation): not the library; written from its callers in this
 * app. No aspect weaving or annotation processing runs in this build, so it only marks the code.
 * value is the OkBus event number that the marked method handles; the classes dispatch it themselves.
 */
package com.app.annotation.javassist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Bus {
    int value();
}
