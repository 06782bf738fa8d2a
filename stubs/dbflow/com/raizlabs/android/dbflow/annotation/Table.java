// Stand-in for DBFlow 4's annotation.Table (real name): an inert marker, no annotation processor runs here.
package com.raizlabs.android.dbflow.annotation;

public @interface Table {
  /**
   * Lacks DBFlow's cachingEnabled and other options.
   */
  String name() default "";

  Class<?> database();
}
