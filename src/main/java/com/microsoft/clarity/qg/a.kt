package com.microsoft.clarity.qg

import androidx.annotation.StringRes
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.q9.p

/**
 * Section header args: its title, and for a sortable list of [sortSource] the current [sortType] and the id under
 * which the chosen order is reported ([chooseSortReqId]; null while the order can't be changed).
 */
data class a(@StringRes val titleRes: Int, val sortSource: p?, val sortType: SortType?, val chooseSortReqId: String?)
