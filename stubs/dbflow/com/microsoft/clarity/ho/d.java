// Stand-in for DBFlow 4's property.WrapperProperty (obfuscated as ho.d): an enum column stored by name().
package com.microsoft.clarity.ho;

public class d<DB, M> extends b<M> {
  public d(Class<?> table, String column) {
    super(table, column);
  }
}
