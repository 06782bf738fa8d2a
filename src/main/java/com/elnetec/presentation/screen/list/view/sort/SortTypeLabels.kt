/*
 * Maps each SortType to the label resource the sort row uses. The when has no else, so a new sort
 * type will not compile until it gets a label here.
 */
package com.elnetec.presentation.screen.list.view.sort

import com.elnetec.R
import com.elnetec.data.memory.entity.enums.SortType

/** The label of a sort, as the sort row shows it. */
val SortType.stringRes: Int
    get() = when (this) {
        SortType.NEWEST -> R.string.sort_newest
        SortType.OLDEST -> R.string.sort_oldest
    }
