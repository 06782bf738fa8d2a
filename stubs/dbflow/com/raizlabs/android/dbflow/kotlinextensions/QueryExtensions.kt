// Stand-in for DBFlow 4's kotlinextensions (real names): the infix query builders and the oneToMany delegate.
package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where
import com.microsoft.clarity.go.o
import com.microsoft.clarity.ho.b
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

val select: Select get() = o.a()

infix fun <T : Any> Select.from(table: KClass<T>): From<T> = b(table.java)

infix fun <T> From<T>.where(condition: SQLOperator): Where<T> = s(condition)

infix fun <T> b<T>.eq(value: T?): Operator = c(value)

val <T> Where<T>.list: MutableList<T> get() = queryList()

fun <T> oneToMany(query: () -> Where<T>) = OneToMany(query)

/** A list loaded by its query while it is null or empty; a set stores the value. */
class OneToMany<T>(private val query: () -> Where<T>) : ReadWriteProperty<Any, List<T>?> {
    private var list: List<T>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T>? {
        if (list.isNullOrEmpty()) list = query().queryList()
        return list
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
        list = value
    }
}
