// Stand-in for DBFlow 4's annotation.Column (real name): an inert marker.
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
  Class<?> typeConverter() default Object.class;
}
