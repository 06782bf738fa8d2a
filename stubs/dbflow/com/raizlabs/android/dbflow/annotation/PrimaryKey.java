// Stand-in for DBFlow 4's annotation.PrimaryKey (real name): an inert marker.
package com.raizlabs.android.dbflow.annotation;

/**
 * Lacks DBFlow's autoincrement option.
 */
public @interface PrimaryKey {}
