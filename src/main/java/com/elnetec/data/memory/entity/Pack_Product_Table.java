/*
 * Maps the Pack_Product join model to a two-column `Pack_Product` table. Its composite primary key
 * (product_id, pack_id) also holds foreign keys to the id columns of Product and Pack. Writes take
 * the ids from the model's product and pack references and bind null when a reference is absent.
 * Reads turn the stored ids back into references through Product_Table.id and Pack_Table.id. The
 * same two columns act as the row's identity in the update, delete, primary-clause and exists
 * paths.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.microsoft.clarity.fo.c;
import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.ho.b;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.g;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

public final class Pack_Product_Table extends f<Pack_Product> {
  public static final b<String> product_id =
      new b<String>(Pack_Product.class, "product_id");

  public static final b<String> pack_id =
      new b<String>(Pack_Product.class, "pack_id");

  /**
   * The order here matches the column list of getCompiledStatementQuery: product_id first, then
   * pack_id.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{product_id,pack_id};

  public Pack_Product_Table(com.microsoft.clarity.ao.b databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Pack_Product> getModelClass() {
    return Pack_Product.class;
  }

  @Override
  public final String getTableName() {
    return "`Pack_Product`";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final b getProperty(String columnName) {
    // The name goes through c.o before matching. Only the two backquoted names below are accepted,
    // and any other name throws IllegalArgumentException.
    columnName = c.o(columnName);
    switch (columnName) {
      case "`product_id`": {
        return product_id;
      }
      case "`pack_id`": {
        return pack_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // The composite key lets a product sit in many packs and a pack hold many products, but each
    // pair appears once. NO ACTION on both foreign keys means deleting a Product or Pack does not
    // cascade into this table.
    return "CREATE TABLE IF NOT EXISTS `Pack_Product`(`product_id` TEXT, `pack_id` TEXT, PRIMARY KEY(`product_id`, `pack_id`), FOREIGN KEY(`product_id`) REFERENCES " + FlowManager.m(Product.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`pack_id`) REFERENCES " + FlowManager.m(Pack.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Pack_Product model) {
    // Only the referenced object's id is stored, so a null product writes SQL NULL into
    // product_id.
    if (model.product != null) {    values.put("`product_id`", model.product.getId());
   } else {    values.putNull("`product_id`");
  }
     if (model.pack != null) {    values.put("`pack_id`", model.pack.getId());
   } else {    values.putNull("`pack_id`");
  }
   }

  @Override
  public final void bindToUpdateStatement(g statement, Pack_Product model) {
     // Positions 1-2 fill the SET list and 3-4 the WHERE list of the update query. Both pairs come
     // from the model's current references, so the row matched is the one whose key equals the ids
     // now on the model.
     if (model.product != null) {    statement.d(1, model.product.getId());
   } else {    statement.o(1);
  }
     if (model.pack != null) {    statement.d(2, model.pack.getId());
   } else {    statement.o(2);
  }
     if (model.product != null) {    statement.d(3, model.product.getId());
   } else {    statement.o(3);
  }
     if (model.pack != null) {    statement.d(4, model.pack.getId());
   } else {    statement.o(4);
  }
   }

  @Override
  public final void bindToDeleteStatement(g statement, Pack_Product model) {
     // Positions 1 and 2 line up with WHERE product_id=? AND pack_id=? in the delete query.
     if (model.product != null) {    statement.d(1, model.product.getId());
   } else {    statement.o(1);
  }
     if (model.pack != null) {    statement.d(2, model.pack.getId());
   } else {    statement.o(2);
  }
   }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pack_Product`(`product_id`,`pack_id`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pack_Product` SET `product_id`=?,`pack_id`=? WHERE `product_id`=? AND `pack_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pack_Product` WHERE `product_id`=? AND `pack_id`=?";
  }

  @Override
  public final m getPrimaryConditionClause(Pack_Product model) {
    m clause = m.q();
    // A null reference adds product_id.b(null) instead of c(id), so the clause keeps both key
    // parts either way.
    if (model.product != null) {    clause.o(product_id.c(model.product.getId()));
   } else {    clause.o(product_id.b(null));
  }
     if (model.pack != null) {    clause.o(pack_id.c(model.pack.getId()));
   } else {    clause.o(pack_id.b(null));
  }
    return clause;
  }

  @Override
  public final void bindToInsertStatement(g statement, Pack_Product model,
      int start) {
     // start shifts both positions. For example, start 0 binds product_id at 1 and pack_id at 2,
     // the insert query's two placeholders.
     if (model.product != null) {    statement.d(1 + start, model.product.getId());
   } else {    statement.o(1 + start);
  }
     if (model.pack != null) {    statement.d(2 + start, model.pack.getId());
   } else {    statement.o(2 + start);
  }
   }

  @Override
  public final boolean exists(Pack_Product model, i wrapper) {
    // The existence check reuses getPrimaryConditionClause, so null references are handled the
    // same way as in that clause.
    return o.b().b(Pack_Product.class).s(getPrimaryConditionClause(model)).h(wrapper);
  }

  @Override
  public final void loadFromCursor(j cursor, Pack_Product model) {
    {    final int index = cursor.getColumnIndex("product_id");
    // A present, non-null product_id is matched through Product_Table.id in a chain started from
    // o.a(), and the p() result becomes model.product. A missing column (index -1) or a null value
    // sets product to null.
    if (index != -1 && !cursor.isNull(index)) {    model.product = o.a().b(Product.class).s().q(Product_Table.id.c(cursor.getString(index))).p();
   } else {    model.product = null;
  }
   }    {    final int index = cursor.getColumnIndex("pack_id");
    // pack is resolved the same way through Pack_Table.id, so each row loaded can involve one
    // further lookup per stored reference.
    if (index != -1 && !cursor.isNull(index)) {    model.pack = o.a().b(Pack.class).s().q(Pack_Table.id.c(cursor.getString(index))).p();
   } else {    model.pack = null;
  }
   }  }

  @Override
  public final Pack_Product newInstance() {
    return new Pack_Product();
  }
}
