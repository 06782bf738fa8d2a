// Stand-in for DBFlow 4's sql.language.Operator: "column = ?" (the value a parameter), or IS NULL for null.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Date;
import java.util.List;

public final class Operator implements SQLOperator {
  private final String column;
  private final Object value;
  private final boolean columnValue;

  /** {@code value} is bound as a parameter, or read as a column name when {@code columnValue}. */
  public Operator(String column, Object value, boolean columnValue) {
    this.column = column;
    this.value = value;
    this.columnValue = columnValue;
  }

  @Override
  public void appendConditionToQuery(StringBuilder sql, List<String> args) {
    sql.append(column);
    if (value == null) {
      sql.append(" IS NULL");
    } else if (columnValue) {
      sql.append('=').append(value);
    } else {
      // Binds the value as a parameter, whereas DBFlow's Operator writes it into the SQL text as
      // an escaped literal.
      sql.append("=?");
      args.add(toArg(value));
    }
  }

  private static String toArg(Object value) {
    if (value instanceof Enum) return ((Enum<?>) value).name();
    if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
    if (value instanceof Date) return String.valueOf(((Date) value).getTime());
    return String.valueOf(value);
  }
}
