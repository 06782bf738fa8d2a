// Stand-in for DBFlow 4's property.TypeConvertedProperty (obfuscated as ho.c): values pass through the
// table's type converter before they are compared.
package com.microsoft.clarity.ho;

import com.microsoft.clarity.bo.h;

public class c<DB, M> extends b<M> {
  /** TypeConverterGetter */
  public interface a {
    h getTypeConverter(Class<?> modelClass);
  }

  private final boolean convertToDB;
  private final a getter;

  public c(Class<?> table, String column, boolean convertToDB, a getter) {
    super(table, column);
    this.convertToDB = convertToDB;
    this.getter = getter;
  }

  @Override
  @SuppressWarnings("unchecked")
  Object toDb(Object value) {
    return convertToDB && value != null ? getter.getTypeConverter(table).getDBValue(value) : value;
  }
}
