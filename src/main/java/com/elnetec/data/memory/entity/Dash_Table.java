/*
 * Maps Dash objects to rows of a `Dash` SQLite table and back. It holds the SQL for creating the
 * table and for insert, update and delete, fills those statements (or ContentValues) from a Dash's
 * getters, and rebuilds a Dash from a cursor row. The static column properties are built once and
 * listed in the same order as the insert and update column lists, while the two array columns
 * reach this instance's converters through the static accessors. Caching is on and keyed by the
 * id: the save, insert, update and load paths hand the model to the model cache after the
 * superclass call, and delete passes the id to the cache before deleting.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.StringArrayConverter;
import com.elnetec.data.memory.entity.converters.TocItemArrayConverter;
import com.microsoft.clarity.bo.h;
import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.ho.b;
import com.microsoft.clarity.ho.c;
import com.microsoft.clarity.jo.g;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Adapter typed on Dash; each instance owns one pair of converters, and the two array-column
 * properties fetch them through a Dash_Table obtained from FlowManager by table class.
 */
public final class Dash_Table extends f<Dash> {
   /**
    * Column handle built in the static block from the model class and the bare column name;
    * getProperty maps the backtick-quoted name to it.
    */
   public static final b<String> id;

   public static final b<String> keyId;

   public static final b<String> url;

   public static final b<String> sample_url;

   public static final b<Long> sizeInB;

   public static final b<Integer> sampleDurationInMs;

   /**
    * Unlike the plain handles, this one pairs a TEXT column with a String[] model type and
    * supplies its converter on request through the callback given in the static block.
    */
   public static final c<String, String[]> protectionSystems;

   public static final b<Long> declaredDurationInMs;

   public static final c<String, TocItem[]> tocItems;

   public static final b<Integer> introStopsAtInMs;

   public static final b<Integer> outroStartsAtInMs;

   public static final b<String> fkMedia_id;

   /**
    * Holds the twelve handles in the same order as the column lists of the insert and update
    * queries.
    */
   public static final a[] ALL_COLUMN_PROPERTIES;

   /**
    * Both array fields are stored as TEXT; these converters turn the arrays into that text on
    * write and back into arrays on read.
    */
   private final TocItemArrayConverter typeConverterTocItemArrayConverter;

   private final StringArrayConverter typeConverterStringArrayConverter;

   /**
    * The converters are created per adapter, so any code reaching them must go through a
    * Dash_Table instance, as the static accessors require.
    */
   public Dash_Table(com.microsoft.clarity.ao.b database) {
      super(database);
      this.typeConverterTocItemArrayConverter = new TocItemArrayConverter();
      this.typeConverterStringArrayConverter = new StringArrayConverter();
   }

   static {
      id = new b(Dash.class, "id");
      keyId = new b(Dash.class, "keyId");
      url = new b(Dash.class, "url");
      sample_url = new b(Dash.class, "sample_url");
      sizeInB = new b(Dash.class, "sizeInB");
      sampleDurationInMs = new b(Dash.class, "sampleDurationInMs");
      // The callback casts the result of FlowManager.g for the table class to Dash_Table; a value
      // of another type there would throw ClassCastException when the converter is first
      // requested.
      protectionSystems = new c(Dash.class, "protectionSystems", true, new c.a() {
         @Override
         public h getTypeConverter(Class<?> tableClass) {
            return Dash_Table.getStringArrayConverter((Dash_Table)FlowManager.g(tableClass));
         }
      });
      declaredDurationInMs = new b(Dash.class, "declaredDurationInMs");
      tocItems = new c(Dash.class, "tocItems", true, new c.a() {
         @Override
         public h getTypeConverter(Class<?> tableClass) {
            return Dash_Table.getTocItemArrayConverter((Dash_Table)FlowManager.g(tableClass));
         }
      });
      introStopsAtInMs = new b(Dash.class, "introStopsAtInMs");
      outroStartsAtInMs = new b(Dash.class, "outroStartsAtInMs");
      fkMedia_id = new b(Dash.class, "fkMedia_id");
      // Order here follows the column order in getCompiledStatementQuery and getCreationQuery.
      ALL_COLUMN_PROPERTIES = new a[]{id, keyId, url, sample_url, sizeInB, sampleDurationInMs, protectionSystems, declaredDurationInMs, tocItems, introStopsAtInMs, outroStartsAtInMs, fkMedia_id};
   }

   // Accessors used by the type-converted column properties to reach this table's converters.
   static StringArrayConverter getStringArrayConverter(Dash_Table table) {
      return table.typeConverterStringArrayConverter;
   }

   static TocItemArrayConverter getTocItemArrayConverter(Dash_Table table) {
      return table.typeConverterTocItemArrayConverter;
   }

   @Override
   public final boolean cachingEnabled() {
      // Returning true turns on the model-cache steps used by load and by the overridden write
      // methods below.
      return true;
   }

   @Override
   public final String[] createCachingColumns() {
      // The single caching column is the primary key, so the cache and the table identify a Dash
      // by the same value.
      return new String[]{"`id`"};
   }

   @Override
   public final com.microsoft.clarity.jo.c createListModelLoader() {
      return new com.microsoft.clarity.jo.f<>(this.getModelClass());
   }

   @Override
   public final com.microsoft.clarity.jo.h createSingleModelLoader() {
      return new g<>(this.getModelClass());
   }

   @Override
   public final a[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final Object getCachingColumnValueFromCursor(j cursor) {
      // Reads the id by column index; its result matches getCachingColumnValueFromModel, so a row
      // read from a cursor and a Dash in memory land on the same cache key.
      return cursor.getString(cursor.getColumnIndex("id"));
   }

   @Override
   public final String getCompiledStatementQuery() {
      // The twelve placeholders line up with the positions start + 1 through start + 12 filled by
      // bindToInsertStatement.
      return "INSERT INTO `Dash`(`id`,`keyId`,`url`,`sample_url`,`sizeInB`,`sampleDurationInMs`,`protectionSystems`,`declaredDurationInMs`,`tocItems`,`introStopsAtInMs`,`outroStartsAtInMs`,`fkMedia_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // Only id is constrained (primary key) and the text and number columns are nullable; the
      // name of the Media table referenced by fkMedia_id comes from FlowManager.m(Media.class) and
      // is joined into the SQL each time this is called.
      return "CREATE TABLE IF NOT EXISTS `Dash`(`id` TEXT, `keyId` TEXT, `url` TEXT, `sample_url` TEXT, `sizeInB` INTEGER, `sampleDurationInMs` INTEGER, `protectionSystems` TEXT, `declaredDurationInMs` INTEGER, `tocItems` TEXT, `introStopsAtInMs` INTEGER, `outroStartsAtInMs` INTEGER, `fkMedia_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`fkMedia_id`) REFERENCES " + FlowManager.m(Media.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
   }

   @Override
   public final String getDeleteStatementQuery() {
      // The one placeholder is filled by bindToDeleteStatement with the id, or an empty string
      // when the id is null.
      return "DELETE FROM `Dash` WHERE `id`=?";
   }

   @Override
   public final Class<Dash> getModelClass() {
      return Dash.class;
   }

   @Override
   public final b getProperty(String columnName) {
      // The result of the fo.c.o call is compared against backtick-quoted names; any name not
      // among the twelve columns falls to the default case and throws.
      String quotedName = com.microsoft.clarity.fo.c.o(columnName);
      switch(quotedName) {
      case "`id`":
         return id;
      case "`keyId`":
         return keyId;
      case "`url`":
         return url;
      case "`sample_url`":
         return sample_url;
      case "`sizeInB`":
         return sizeInB;
      case "`sampleDurationInMs`":
         return sampleDurationInMs;
      case "`protectionSystems`":
         return protectionSystems;
      case "`declaredDurationInMs`":
         return declaredDurationInMs;
      case "`tocItems`":
         return tocItems;
      case "`introStopsAtInMs`":
         return introStopsAtInMs;
      case "`outroStartsAtInMs`":
         return outroStartsAtInMs;
      case "`fkMedia_id`":
         return fkMedia_id;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final String getTableName() {
      return "`Dash`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Thirteen placeholders: twelve for SET and a thirteenth for the WHERE clause.
      // bindToUpdateStatement puts the current id in both slot 1 and slot 13, so an update writes
      // back the same id rather than moving a row to a new key.
      return "UPDATE `Dash` SET `id`=?,`keyId`=?,`url`=?,`sample_url`=?,`sizeInB`=?,`sampleDurationInMs`=?,`protectionSystems`=?,`declaredDurationInMs`=?,`tocItems`=?,`introStopsAtInMs`=?,`outroStartsAtInMs`=?,`fkMedia_id`=? WHERE `id`=?";
   }

   @Override
   public final void bindToDeleteStatement(com.microsoft.clarity.no.g statement, Dash dash) {
      // A null id is bound as an empty string, so the delete then matches a row whose id is that
      // empty string.
      if (dash.getId() != null) {
         statement.j(1, dash.getId());
      } else {
         statement.j(1, "");
      }
   }

   @Override
   public final void bindToInsertStatement(com.microsoft.clarity.no.g statement, Dash dash, int start) {
      // Declared up front and set on both branches below before being bound.
      String protectionSystemsValue;
      if (dash.getId() != null) {
         statement.j(start + 1, dash.getId());
      } else {
         statement.j(start + 1, "");
      }

      if (dash.getKeyId() != null) {
         statement.j(start + 2, dash.getKeyId());
      } else {
         statement.j(start + 2, "");
      }

      if (dash.getUrl() != null) {
         statement.j(start + 3, dash.getUrl());
      } else {
         statement.j(start + 3, "");
      }

      if (dash.getSampleUrl() != null) {
         statement.j(start + 4, dash.getSampleUrl());
      } else {
         statement.j(start + 4, "");
      }

      // Number fields are bound as returned by their getters, with no null substitution like the
      // one applied to strings.
      statement.l(start + 5, dash.getSizeInB());
      statement.l(start + 6, dash.getSampleDurationInMs());
      // The converter only runs on a non-null array; a null array is passed on as null rather than
      // converted.
      if (dash.getProtectionSystems() != null) {
         protectionSystemsValue = this.typeConverterStringArrayConverter.getDBValue(dash.getProtectionSystems());
      } else {
         protectionSystemsValue = null;
      }

      statement.d(start + 7, protectionSystemsValue);
      statement.l(start + 8, dash.getDeclaredDurationInMs());
      String tocItemsValue;
      if (dash.getTocItems() != null) {
         tocItemsValue = this.typeConverterTocItemArrayConverter.getDBValue(dash.getTocItems());
      } else {
         tocItemsValue = null;
      }

      statement.d(start + 9, tocItemsValue);
      statement.b(start + 10, dash.getIntroStopsAtInMs());
      statement.b(start + 11, dash.getOutroStartsAtInMs());
      // Only the related Media's id is stored; none of its other fields are written from here.
      if (dash.getFkMedia() != null) {
         statement.d(start + 12, dash.getFkMedia().getId());
      } else {
         statement.o(start + 12);
      }

   }

   @Override
   public final void bindToInsertValues(ContentValues values, Dash dash) {
      // One local is reused for every String column, and each branch assigns it before it is put,
      // so no value carries over between columns.
      String value;
      if (dash.getId() != null) {
         value = dash.getId();
      } else {
         value = "";
      }

      values.put("`id`", value);
      if (dash.getKeyId() != null) {
         value = dash.getKeyId();
      } else {
         value = "";
      }

      values.put("`keyId`", value);
      if (dash.getUrl() != null) {
         value = dash.getUrl();
      } else {
         value = "";
      }

      values.put("`url`", value);
      if (dash.getSampleUrl() != null) {
         value = dash.getSampleUrl();
      } else {
         value = "";
      }

      values.put("`sample_url`", value);
      values.put("`sizeInB`", dash.getSizeInB());
      values.put("`sampleDurationInMs`", dash.getSampleDurationInMs());
      if (dash.getProtectionSystems() != null) {
         value = this.typeConverterStringArrayConverter.getDBValue(dash.getProtectionSystems());
      } else {
         value = null;
      }

      values.put("`protectionSystems`", value);
      values.put("`declaredDurationInMs`", dash.getDeclaredDurationInMs());
      if (dash.getTocItems() != null) {
         value = this.typeConverterTocItemArrayConverter.getDBValue(dash.getTocItems());
      } else {
         value = null;
      }

      values.put("`tocItems`", value);
      values.put("`introStopsAtInMs`", dash.getIntroStopsAtInMs());
      values.put("`outroStartsAtInMs`", dash.getOutroStartsAtInMs());
      if (dash.getFkMedia() != null) {
         values.put("`fkMedia_id`", dash.getFkMedia().getId());
      } else {
         // A missing Media relation is written as an explicit NULL key rather than leaving the key
         // out.
         values.putNull("`fkMedia_id`");
      }

   }

   @Override
   public final void bindToUpdateStatement(com.microsoft.clarity.no.g statement, Dash dash) {
      String protectionSystemsValue;
      if (dash.getId() != null) {
         statement.j(1, dash.getId());
      } else {
         statement.j(1, "");
      }

      if (dash.getKeyId() != null) {
         statement.j(2, dash.getKeyId());
      } else {
         statement.j(2, "");
      }

      if (dash.getUrl() != null) {
         statement.j(3, dash.getUrl());
      } else {
         statement.j(3, "");
      }

      if (dash.getSampleUrl() != null) {
         statement.j(4, dash.getSampleUrl());
      } else {
         statement.j(4, "");
      }

      statement.l(5, dash.getSizeInB());
      statement.l(6, dash.getSampleDurationInMs());
      if (dash.getProtectionSystems() != null) {
         protectionSystemsValue = this.typeConverterStringArrayConverter.getDBValue(dash.getProtectionSystems());
      } else {
         protectionSystemsValue = null;
      }

      statement.d(7, protectionSystemsValue);
      statement.l(8, dash.getDeclaredDurationInMs());
      String tocItemsValue;
      if (dash.getTocItems() != null) {
         tocItemsValue = this.typeConverterTocItemArrayConverter.getDBValue(dash.getTocItems());
      } else {
         tocItemsValue = null;
      }

      statement.d(9, tocItemsValue);
      statement.b(10, dash.getIntroStopsAtInMs());
      statement.b(11, dash.getOutroStartsAtInMs());
      if (dash.getFkMedia() != null) {
         statement.d(12, dash.getFkMedia().getId());
      } else {
         statement.o(12);
      }

      // Slot 13 feeds `WHERE id=?` and uses the same empty-string fallback as slot 1, so a null id
      // updates the row keyed by the empty string.
      if (dash.getId() != null) {
         statement.j(13, dash.getId());
      } else {
         statement.j(13, "");
      }

   }

   @Override
   protected com.microsoft.clarity.ko.a<Dash> createListModelSaver() {
      // The list saver is built around this adapter's own single-model saver, so saving a list
      // goes through the same bind methods.
      return new com.microsoft.clarity.ko.a<>(this.getModelSaver());
   }

   @Override
   public final boolean exists(Dash dash, i database) {
      // The row check uses the same id condition that getPrimaryConditionClause builds, run
      // against the given database.
      return o.b().b(Dash.class).s(this.getPrimaryConditionClause(dash)).h(database);
   }

   @Override
   public final Object getCachingColumnValueFromModel(Dash dash) {
      // The id can be null here, since nothing in this adapter replaces it on the caching path the
      // way the bind methods do.
      return dash.getId();
   }

   @Override
   public final Object getCachingId(Dash dash) {
      // Every cache step in this class goes through this, so the cache key is always the Dash's
      // id.
      return this.getCachingColumnValueFromModel(dash);
   }

   @Override
   public final m getPrimaryConditionClause(Dash dash) {
      // Builds a condition on the id column for the Dash's id; exists uses it, and it could serve
      // other id-based lookups as well.
      m clause = m.q();
      clause.o(id.c(dash.getId()));
      return clause;
   }

   @Override
   public final void load(Dash dash, i database) {
      // The superclass load runs first, and the loaded model is then passed to the model cache
      // under its id.
      super.load(dash, database);
      this.getModelCache().a(this.getCachingId(dash), dash);
   }

   @Override
   public final void loadFromCursor(j cursor, Dash dash) {
      // The text columns are read with an empty string as the second argument, the same value the
      // bind methods write in place of a null string.
      dash.setId(cursor.N0("id", ""));
      dash.setKeyId(cursor.N0("keyId", ""));
      dash.setUrl(cursor.N0("url", ""));
      dash.setSampleUrl(cursor.N0("sample_url", ""));
      dash.setSizeInB(cursor.U("sizeInB"));
      dash.setSampleDurationInMs(cursor.x("sampleDurationInMs"));
      // A column that is absent or NULL goes through the converter as null, which gives an empty
      // array.
      int columnIndex = cursor.getColumnIndex("protectionSystems");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         dash.setProtectionSystems(this.typeConverterStringArrayConverter.getModelValue(cursor.getString(columnIndex)));
      } else {
         dash.setProtectionSystems(this.typeConverterStringArrayConverter.getModelValue((String)null));
      }

      // declaredDurationInMs is read the same way as sizeInB, and its position between the two
      // converted columns follows the column order.
      dash.setDeclaredDurationInMs(cursor.U("declaredDurationInMs"));
      columnIndex = cursor.getColumnIndex("tocItems");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         dash.setTocItems(this.typeConverterTocItemArrayConverter.getModelValue(cursor.getString(columnIndex)));
      } else {
         dash.setTocItems(this.typeConverterTocItemArrayConverter.getModelValue((String)null));
      }

      // Both marker columns are read with a null Integer as the second argument, keeping the model
      // type nullable.
      dash.setIntroStopsAtInMs(cursor.B("introStopsAtInMs", (Integer)null));
      dash.setOutroStartsAtInMs(cursor.B("outroStartsAtInMs", (Integer)null));
      // An absent or NULL foreign key clears the relation to null.
      // When it is present, a new Media carrying only its id is attached, and its other fields are
      // not loaded from this cursor.
      columnIndex = cursor.getColumnIndex("fkMedia_id");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         dash.setFkMedia(new Media());
         dash.getFkMedia().setId(cursor.getString(columnIndex));
      } else {
         dash.setFkMedia((Media)null);
      }

   }

   @Override
   public final Dash newInstance() {
      return new Dash();
   }

   @Override
   public final void reloadRelationships(Dash dash, j cursor) {
      // Repeats the foreign-key step at the end of loadFromCursor, so the Media relation can be
      // refreshed from a cursor without reading the other columns again.
      int columnIndex = cursor.getColumnIndex("fkMedia_id");
      if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
         dash.setFkMedia(new Media());
         dash.getFkMedia().setId(cursor.getString(columnIndex));
      } else {
         dash.setFkMedia((Media)null);
      }

   }

   @Override
   public final boolean delete(Dash dash) {
      // The cache step uses the id before the row is deleted, and runs whether or not the delete
      // then succeeds.
      this.getModelCache().d(this.getCachingId(dash));
      return super.delete(dash);
   }

   @Override
   public final long insert(Dash dash) {
      // The superclass insert runs first, then the model goes to the cache under its id whatever
      // result came back, and that result is returned unchanged.
      long result = super.insert(dash);
      this.getModelCache().a(this.getCachingId(dash), dash);
      return result;
   }

   @Override
   public final boolean save(Dash dash) {
      // Same order as insert: write first, then the cache step, whatever the returned flag.
      boolean result = super.save(dash);
      this.getModelCache().a(this.getCachingId(dash), dash);
      return result;
   }

   @Override
   public final boolean update(Dash dash) {
      // Same order as insert and save, so after update the cache holds this Dash object under its
      // id.
      boolean result = super.update(dash);
      this.getModelCache().a(this.getCachingId(dash), dash);
      return result;
   }

   @Override
   public final boolean delete(Dash dash, i database) {
      // Same as delete(Dash) but against the given database; the cache step still comes first.
      this.getModelCache().d(this.getCachingId(dash));
      return super.delete(dash, database);
   }

   @Override
   public final long insert(Dash dash, i database) {
      // Same as insert(Dash) but writing through the given database before the cache step.
      long result = super.insert(dash, database);
      this.getModelCache().a(this.getCachingId(dash), dash);
      return result;
   }

   @Override
   public final boolean save(Dash dash, i database) {
      // Same as save(Dash) but against the given database; the cache step follows the superclass
      // call.
      boolean result = super.save(dash, database);
      this.getModelCache().a(this.getCachingId(dash), dash);
      return result;
   }

   @Override
   public final boolean update(Dash dash, i database) {
      // Same as update(Dash) but against the given database; the cache step follows the superclass
      // call.
      boolean result = super.update(dash, database);
      this.getModelCache().a(this.getCachingId(dash), dash);
      return result;
   }
}
