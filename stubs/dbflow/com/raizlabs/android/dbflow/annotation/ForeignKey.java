// Stand-in for DBFlow 4's annotation.ForeignKey (real name): an inert marker.
package com.raizlabs.android.dbflow.annotation;

public @interface ForeignKey {
  Class<?> tableClass();

  ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

  boolean stubbedRelationship() default false;
}
