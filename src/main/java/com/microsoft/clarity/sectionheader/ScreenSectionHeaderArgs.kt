package com.microsoft.clarity.sectionheader

import com.elnetec.data.memory.entity.ScreenSectionHeader

/** What a section header shows: the section's [header]. */
data class ScreenSectionHeaderArgs(val header: ScreenSectionHeader?)
