// Stand-in for DBFlow 4's sql.language.Where: runs the query on the table's database and loads rows
// through the table's single or list model loader (and so through its model cache).
package com.raizlabs.android.dbflow.sql.language;

import com.microsoft.clarity.go.m;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public final class Where<T> {
  private final Class<T> table;
  private final m group = m.q();

  Where(Class<T> table) {
    this.table = table;
  }

  /** and(condition) */
  public Where<T> q(SQLOperator condition) {
    group.o(condition);
    return this;
  }

  private j run(i wrapper, String what, String limit) {
    StringBuilder sql = new StringBuilder("SELECT ").append(what).append(" FROM ").append(FlowManager.m(table));
    List<String> args = new ArrayList<>();
    if (!group.isEmpty()) {
      sql.append(" WHERE ");
      group.appendConditionToQuery(sql, args);
    }
    return wrapper.rawQuery(sql.append(limit).toString(), args.toArray(new String[0]));
  }

  /** The full rows, as a cursor. */
  public j query(i wrapper) {
    return run(wrapper, "*", "");
  }

  /** hasData(wrapper): whether any row matches. */
  public boolean h(i wrapper) {
    try (j cursor = run(wrapper, "COUNT(*)", "")) {
      return cursor.moveToFirst() && cursor.getLong(0) > 0;
    }
  }

  /** querySingle(): the first matching row, or null. */
  public T p() {
    f<T> adapter = FlowManager.h(table);
    return adapter.getSingleModelLoader().load(run(FlowManager.getWritableDatabaseForTable(table), "*", " LIMIT 1"));
  }

  public List<T> queryList() {
    f<T> adapter = FlowManager.h(table);
    return adapter.getListModelLoader().load(query(FlowManager.getWritableDatabaseForTable(table)));
  }
}
