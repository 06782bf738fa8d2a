package com.microsoft.clarity.gf

import com.elnetec.data.memory.entity.ScreenSectionItemSets

/** What an item-sets element shows: one [element] of an item-sets section. */
data class a(val element: ScreenSectionItemSets.Element)
