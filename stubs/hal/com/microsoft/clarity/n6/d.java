// Stand-in for the HAL library's link annotation (obfuscated as n6.d): the field holds the href of _links[name].
package com.microsoft.clarity.n6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface d {
  String name();
}
