package com.microsoft.clarity.benefit

import com.elnetec.data.memory.entity.ScreenSectionBenefitList

/** What a benefit row shows: one [benefit] of a benefit-list section. */
data class BenefitArgs(val benefit: ScreenSectionBenefitList.Element)
