/*
 * Checks the paged club onboarding by launching Args with a logo and two steps, then moving the
 * ViewPager2 forward with the next button and back with the back press. Idling the main looper for
 * a second lets the page scroll and the logo fade settle before each check. The logo is visible
 * only on the first page, the button label follows the current step, and next on the last page
 * finishes the activity.
 */
package com.elnetec.presentation.screen.clubonboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.R
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.clubonboarding.OnboardingStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClubOnboardingActivityTest {

    /**
     * Builds a step with an image URL numbered by n and a shared title, title size and subtitle.
     * Only the button label differs between steps.
     */
    private fun step(n: Int, button: Int) = OnboardingStep(
        "http://127.0.0.1:8917/img/club$n.png", R.string.onboarding_club_title, R.dimen.onboarding_title,
        R.string.onboarding_club_subtitle, button,
    )

    @Test
    fun nextAdvancesTheLogoFadesAfterTheFirstPageAndBackGoesToThePreviousPage() {
        val app = RuntimeEnvironment.getApplication()
        val args = ClubOnboardingActivity.Args(
            R.drawable.onboarding_logo, listOf(step(1, R.string.onboarding_next), step(2, R.string.onboarding_start)),
        )
        val activity = Robolectric.buildActivity(
            ClubOnboardingActivity::class.java,
            Intent(app, ClubOnboardingActivity::class.java).putExtra(HasArgs.ARGS_KEY, args),
        ).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val logo = activity.findViewById<View>(R.id.logo_image)
        val next = activity.findViewById<TextView>(R.id.next_button)
        assertEquals(View.VISIBLE, logo.visibility)

        next.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager.currentItem)
        // The logo becomes INVISIBLE rather than GONE once the second page is current.
        assertEquals(View.INVISIBLE, logo.visibility)
        assertEquals("Start listening", next.text.toString())

        // Back on the second page returns to the first page instead of closing the activity.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, logo.visibility)
        assertFalse(activity.isFinishing)

        // Jumps straight to the last page, so next has no page left to show and finishes the
        // activity.
        pager.currentItem = 1
        next.performClick()
        assertTrue(activity.isFinishing)
    }
}
