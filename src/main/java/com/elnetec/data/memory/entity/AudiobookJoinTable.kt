/*
 * Maps the five audiobook join models onto their tables through one set of overrides, building
 * every SQL text, column property and bind step from the model class and the item name passed in.
 * Each table has two text columns, audiobook_id and the item's id column, and together they form
 * the primary key, so a pair is stored only once. Writes take both ids from the model's audiobook
 * and item, and reads turn the stored ids back into full rows.
 */
package com.elnetec.data.memory.entity

import android.content.ContentValues
import com.elnetec.data.memory.entity.base.HalBaseModel
import com.microsoft.clarity.go.m
import com.microsoft.clarity.go.o
import com.microsoft.clarity.ho.a
import com.microsoft.clarity.ho.b
import com.microsoft.clarity.lo.f
import com.microsoft.clarity.no.g
import com.microsoft.clarity.no.i
import com.microsoft.clarity.no.j
import com.raizlabs.android.dbflow.config.FlowManager

/**
 * Table of an Audiobook join, shaped like Pack_Product_Table: columns audiobook_id and
 * <item>_id, both the primary key, each loading its full row.
 */
abstract class AudiobookJoinTable<J : AudiobookJoin<X>, X : HalBaseModel>(
    database: com.microsoft.clarity.ao.b,
    private val modelType: Class<J>,
    private val itemType: Class<X>,
    item: String
) : f<J>(database) {
    /**
     * Backquoted class name used in every statement; for example, Audiobook_Author gives
     * `Audiobook_Author`.
     */
    private val name = "`${modelType.simpleName}`"
    private val audiobookId = b<String>(modelType, "audiobook_id")
    /**
     * Item column name; for example, item "author" gives author_id, which the creation, insert,
     * update and delete texts all use.
     */
    private val itemColumn = "${item}_id"
    private val itemId = b<String>(modelType, itemColumn)
    private val columns = arrayOf<a>(audiobookId, itemId)
    /**
     * Update and delete share this clause, so both pick the row by its full two-column key.
     */
    private val where = "WHERE `audiobook_id`=? AND `$itemColumn`=?"

    override fun getModelClass() = modelType

    override fun getTableName() = name

    override fun getAllColumnProperties() = columns

    /**
     * Only the two key columns resolve to a property; any other name throws
     * IllegalArgumentException.
     */
    override fun getProperty(columnName: String): b<*> = when (com.microsoft.clarity.fo.c.o(columnName)) {
        "`audiobook_id`" -> audiobookId
        "`$itemColumn`" -> itemId
        else -> throw IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column")
    }

    /**
     * Both foreign keys use NO ACTION, so changes to a referenced audiobook or item are not
     * cascaded to the join rows.
     */
    override fun getCreationQuery() = "CREATE TABLE IF NOT EXISTS $name(`audiobook_id` TEXT, " +
        "`$itemColumn` TEXT, PRIMARY KEY(`audiobook_id`, `$itemColumn`), FOREIGN KEY(`audiobook_id`) " +
        "REFERENCES ${FlowManager.m(Audiobook::class.java)}(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, " +
        "FOREIGN KEY(`$itemColumn`) REFERENCES ${FlowManager.m(itemType)}(`id`) " +
        "ON UPDATE NO ACTION ON DELETE NO ACTION);"

    override fun getCompiledStatementQuery() =
        "INSERT INTO $name(`audiobook_id`,`$itemColumn`) VALUES (?,?)"

    override fun getUpdateStatementQuery() =
        "UPDATE $name SET `audiobook_id`=?,`$itemColumn`=? $where"

    override fun getDeleteStatementQuery() = "DELETE FROM $name $where"

    /**
     * Puts the audiobook id at position start+1 and the item id at start+2; a null audiobook or
     * item gives a null id.
     */
    override fun bindToInsertStatement(statement: g, model: J, start: Int) {
        statement.d(1 + start, model.audiobook?.id)
        statement.d(2 + start, model.item?.id)
    }

    override fun bindToInsertValues(values: ContentValues, model: J) {
        values.put("`audiobook_id`", model.audiobook?.id)
        values.put("`$itemColumn`", model.item?.id)
    }

    /**
     * The update text has four placeholders. Start 0 fills the SET pair (1, 2) and start 2 fills
     * the WHERE pair (3, 4), both from the same model, so the row is matched and rewritten with
     * its current ids.
     */
    override fun bindToUpdateStatement(statement: g, model: J) {
        bindToInsertStatement(statement, model, 0)
        bindToInsertStatement(statement, model, 2)
    }

    /**
     * The delete text has only the two WHERE placeholders, so start 0 fills positions 1 and 2.
     */
    override fun bindToDeleteStatement(statement: g, model: J) = bindToInsertStatement(statement, model, 0)

    override fun getPrimaryConditionClause(model: J): m =
        m.q().o(audiobookId.c(model.audiobook?.id)).o(itemId.c(model.item?.id))

    override fun exists(model: J, wrapper: i) =
        o.b().b(modelType).s(getPrimaryConditionClause(model)).h(wrapper)

    /**
     * Each non-null stored id is looked up in its own table by id, so reading one join row looks
     * up two more rows; a null column leaves its field null.
     */
    override fun loadFromCursor(cursor: j, model: J) {
        model.audiobook = cursor.x0("audiobook_id")?.let {
            o.a().b(Audiobook::class.java).s().q(Audiobook_Table.id.c(it)).p()
        }
        model.item = cursor.x0(itemColumn)?.let {
            // The item's id property is built here from the generic item class, since X has no
            // fixed table class.
            o.a().b(itemType).s().q(b<String>(itemType, "id").c(it)).p()
        }
    }
}

/**
 * Each subclass passes the item name that becomes the column prefix, here author_id, and supplies
 * a fresh model instance.
 */
class Audiobook_Author_Table(database: com.microsoft.clarity.ao.b) :
    AudiobookJoinTable<Audiobook_Author, Author>(database, Audiobook_Author::class.java, Author::class.java, "author") {
    override fun newInstance() = Audiobook_Author()

    companion object {
        // Static audiobook_id column property of this table, reachable without an adapter
        // instance; the same pattern repeats in the four tables below.
        @JvmField val audiobook_id = b<String>(Audiobook_Author::class.java, "audiobook_id")
    }
}

class Audiobook_Category_Table(database: com.microsoft.clarity.ao.b) :
    AudiobookJoinTable<Audiobook_Category, Category>(database, Audiobook_Category::class.java, Category::class.java, "category") {
    override fun newInstance() = Audiobook_Category()

    companion object {
        @JvmField val audiobook_id = b<String>(Audiobook_Category::class.java, "audiobook_id")
    }
}

class Audiobook_Product_Table(database: com.microsoft.clarity.ao.b) :
    AudiobookJoinTable<Audiobook_Product, Product>(database, Audiobook_Product::class.java, Product::class.java, "product") {
    override fun newInstance() = Audiobook_Product()

    companion object {
        @JvmField val audiobook_id = b<String>(Audiobook_Product::class.java, "audiobook_id")
    }
}

class Audiobook_Lector_Table(database: com.microsoft.clarity.ao.b) :
    AudiobookJoinTable<Audiobook_Lector, Lector>(database, Audiobook_Lector::class.java, Lector::class.java, "lector") {
    override fun newInstance() = Audiobook_Lector()

    companion object {
        @JvmField val audiobook_id = b<String>(Audiobook_Lector::class.java, "audiobook_id")
    }
}

class Audiobook_Publisher_Table(database: com.microsoft.clarity.ao.b) :
    AudiobookJoinTable<Audiobook_Publisher, Publisher>(database, Audiobook_Publisher::class.java, Publisher::class.java, "publisher") {
    override fun newInstance() = Audiobook_Publisher()

    companion object {
        @JvmField val audiobook_id = b<String>(Audiobook_Publisher::class.java, "audiobook_id")
    }
}
