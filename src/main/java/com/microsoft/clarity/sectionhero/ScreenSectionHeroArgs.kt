package com.microsoft.clarity.sectionhero

import com.elnetec.data.memory.entity.ScreenSectionHero

/** What a hero banner shows: its [hero] section. */
data class ScreenSectionHeroArgs(val hero: ScreenSectionHero?)
