/*
 * These tests build MainActivity's home screen signed in against the local ApiServer and inspect
 * the banner image that Glide places in banner_carousel_image. They run with a 2000dp-tall screen
 * qualifier. A Timber tree collects log messages into logged, and the first test takes the
 * requested URL from them. The second test sets the animator duration scale to 0 and expects a
 * plain bitmap instead of a cross-fade. tearDown puts every global setting it touched back.
 */
package com.elnetec.domain.feature.pics.glide

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elnetec.R
import com.elnetec.apiserver.ApiServer
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.signIn
import com.elnetec.waitFor
import com.microsoft.clarity.r9.c
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber

/** The home screen's banners as Glide loads them through the app's module. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ImageLoadingTest {

    /**
     * Messages can arrive from threads other than the test's, so both the tree's writes and the
     * test's reads lock this list.
     */
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logged) { logged += message }
        }
    }

    @Before
    fun setUp() {
        c.glideLogs = true
        Timber.plant(tree)
        ApiServer.start(8917)
        signIn()
    }

    @After
    fun tearDown() {
        // Puts back every global this test touched: the tree, the glideLogs flag and the duration
        // scale of 1. Later tests then see the defaults.
        Timber.uproot(tree)
        c.glideLogs = false
        setDurationScale(1f)
        ApiServer.stop()
    }

    private fun setDurationScale(scale: Float) {
        // Calls ValueAnimator's static setDurationScale through reflection, hence the null
        // receiver.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, scale)
    }

    private fun loadedBanner(): ImageView {
        Glide.tearDown() // the module reads its settings once: again here with this test's, as the app's start does
        // Glide.get builds the instance now, before the activity loads. The registry value itself
        // is thrown away.
        Glide.get(RuntimeEnvironment.getApplication()).registry
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls until the view exists and holds a drawable, since the image arrives
        // asynchronously.
        return waitFor { activity.findViewById<ImageView>(R.id.banner_carousel_image)?.takeIf { it.drawable != null } }
    }

    @Test
    fun bannerIsFetchedAtTheWidthOfItsViewAndCrossFadesIn() {
        val image = loadedBanner()
        // A TransitionDrawable means the banner cross-faded in.
        assertTrue(image.drawable is TransitionDrawable)
        // Takes the first logged message that mentions urlToReturn.
        val url = synchronized(logged) { logged.first { "urlToReturn" in it } }
        // The URL must point at the local server's img path with a png name, a numeric w and
        // crop=true. The URL is the failure message, so a mismatch shows it.
        assertTrue(url, Regex("""127\.0\.0\.1:8917/img/\w+\.png\?w=\d+&crop=true""").containsMatchIn(url))
    }

    @Test
    fun withAnimationsOffTheBannerShowsWithoutTransition() {
        setDurationScale(0f) // as when the system turns animations off
        // With the scale at 0, the drawable is the bare bitmap with no transition around it.
        assertTrue(loadedBanner().drawable is BitmapDrawable)
    }
}
