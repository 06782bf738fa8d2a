// Stand-in for DBFlow 4's converter.TypeConverter (obfuscated as bo.h): turns a model value into a column value and back.
package com.microsoft.clarity.bo;

public abstract class h<DB, M> {
  public abstract DB getDBValue(M model);

  public abstract M getModelValue(DB data);
}
