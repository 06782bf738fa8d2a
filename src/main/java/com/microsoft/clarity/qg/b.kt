/*
 * The dependency component implements this to inject section header layouts.
 */
package com.microsoft.clarity.qg

/** Fills the injected fields of a SectionHeaderLayout. */
interface b {
    fun h(view: com.elnetec.presentation.screen.sku.sectionheader.SectionHeaderLayout)
}
