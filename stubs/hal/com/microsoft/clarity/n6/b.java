// Stand-in for the HAL library's embedded annotation (obfuscated as n6.b): the field holds _embedded[name].
package com.microsoft.clarity.n6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
  String name();
}
