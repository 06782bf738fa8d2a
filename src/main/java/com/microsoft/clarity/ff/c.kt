/*
 * Injection entry point for hero banner layouts, taking the view itself.
 */
package com.microsoft.clarity.ff

import com.elnetec.presentation.screen.list.view.hero.ScreenSectionHeroLayout

/** Injects hero banners. */
interface c {
    fun A(view: ScreenSectionHeroLayout)
}
