package com.microsoft.clarity.jc

import com.elnetec.data.memory.entity.enums.SortType

/** Asks [rd] for the products page at [link], fresh when [forceRefresh], in [sortType]'s order when given. */
data class ud(val link: String, val forceRefresh: Boolean, val sortType: SortType?)
