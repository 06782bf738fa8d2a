/*
 * Models the rows of the five audiobook join tables. A generic base holds the audiobook and the
 * joined row, and each subclass exposes `item` under its own name by delegating to the base
 * property, so reads and writes through either name hit one field.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.microsoft.clarity.lo.b

/**
 * A row of a join between an Audiobook and one related row (author, category, product, lector or
 * publisher), stored as the two ids.
 */
abstract class AudiobookJoin<X : HalBaseModel> : b() {
    var audiobook: Audiobook? = null
    var item: X? = null
}

class Audiobook_Author : AudiobookJoin<Author>() {
    var author by ::item
}

class Audiobook_Category : AudiobookJoin<Category>() {
    var category by ::item
}

class Audiobook_Product : AudiobookJoin<Product>() {
    var product by ::item
}

class Audiobook_Lector : AudiobookJoin<Lector>() {
    var lector by ::item
}

class Audiobook_Publisher : AudiobookJoin<Publisher>() {
    var publisher by ::item
}
