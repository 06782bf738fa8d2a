// Stand-in for DBFlow 4's annotation.ForeignKeyAction (real name).
package com.raizlabs.android.dbflow.annotation;

public enum ForeignKeyAction {
  NO_ACTION,
  /**
   * DBFlow also has RESTRICT, SET_NULL and SET_DEFAULT.
   */
  CASCADE
}
