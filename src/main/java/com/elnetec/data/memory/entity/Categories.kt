/*
 * Persists a categories list and fills its items through the oneToMany delegate from the query
 * below, instead of storing them with the list.
 */
package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where

/**
 * A list of categories under its own link. Its items are the children of the category whose
 * linkSubcategoryList is this linkSelf, or the top-level categories when no category has it.
 */
class Categories(
    var linkSelf: String = "",
    var count: Int = 0
) : b() {
    var items: List<Category>? by oneToMany {
        // First finds the category whose linkSubcategoryList equals this linkSelf; its linkSelf
        // then selects the items by linkParentCategory. When none matches, parent is null and the
        // comparison is made against null.
        val parent = (select from Category::class where (Category_Table.linkSubcategoryList eq linkSelf)).p()
        select from Category::class where (Category_Table.linkParentCategory eq parent?.linkSelf)
    }
}
