/*
 * Drives the onboarding screen through Robolectric, building a fresh OnboardingActivity for each
 * test with start(). The tests then tap its views, set the ViewPager2 page or press back, and
 * check the shown step, whether the activity finishes and whether MainActivity was started. The
 * two extension helpers read the pager and the next button's label from the live activity, so each
 * assertion sees the state after the preceding click or page change.
 */
package com.elnetec.presentation.screen.onboarding

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.elnetec.R
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the views exist and the
     * pager's adapter is attached before any test reads them.
     */
    private fun start() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    private fun OnboardingActivity.pager() = findViewById<ViewPager2>(R.id.onboarding_pager)
    private fun OnboardingActivity.button() = findViewById<TextView>(R.id.onboarding_next).text.toString()

    @Test
    fun nextAndPageChangesReachThePresenterAndTheLastNextOpensTheMainShell() {
        val activity = start()
        assertEquals(3, activity.pager().adapter!!.itemCount)
        assertEquals("Audiobooks for every moment", activity.findViewById<TextView>(R.id.onboarding_step_title).text)
        activity.findViewById<TextView>(R.id.onboarding_next).performClick()
        assertEquals(1, activity.pager().currentItem)
        assertEquals("Next", activity.button())
        // Setting currentItem directly, rather than tapping next, shows that the label follows the
        // page itself: on index 2, the last of the three pages, it reads Start listening.
        activity.pager().currentItem = 2
        assertEquals("Start listening", activity.button())
        activity.findViewById<TextView>(R.id.onboarding_next).performClick()
        assertTrue(activity.isFinishing)
        // The application shadow records activity starts; nextStartedActivity takes the next one
        // off that record and returns it.
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun skipOpensTheMainShellAndBackGoesToThePreviousPage() {
        val activity = start()
        activity.pager().currentItem = 1
        // On page 1, back steps to page 0 instead of finishing.
        activity.onBackPressed()
        assertEquals(0, activity.pager().currentItem)
        assertFalse(activity.isFinishing)
        activity.findViewById<TextView>(R.id.onboarding_skip).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
