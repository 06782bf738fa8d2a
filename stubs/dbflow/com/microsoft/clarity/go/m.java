// Stand-in for DBFlow 4's sql.language.OperatorGroup (obfuscated as go.m): conditions joined by AND.
package com.microsoft.clarity.go;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects conditions and writes them in parentheses joined only by AND; DBFlow's OperatorGroup
 * also offers or() for OR joins.
 */
public class m implements SQLOperator {
  private final List<SQLOperator> conditions = new ArrayList<>();

  /** clause() */
  public static m q() {
    return new m();
  }

  /** and(condition) */
  public m o(SQLOperator condition) {
    conditions.add(condition);
    return this;
  }

  public boolean isEmpty() {
    return conditions.isEmpty();
  }

  @Override
  public void appendConditionToQuery(StringBuilder sql, List<String> args) {
    sql.append('(');
    for (int k = 0; k < conditions.size(); k++) {
      if (k > 0) sql.append(" AND ");
      conditions.get(k).appendConditionToQuery(sql, args);
    }
    sql.append(')');
  }
}
