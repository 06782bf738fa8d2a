// Stand-in for DBFlow 4's sql.language.SQLOperator: a condition that writes itself into a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * DBFlow's appendConditionToQuery takes only a QueryBuilder, with no argument list.
 */
public interface SQLOperator {
  /** Appends the condition's SQL to {@code sql}; its values go to {@code args}, one per '?'. */
  void appendConditionToQuery(StringBuilder sql, List<String> args);
}
