/*
 * Helpers shared by UI tests that drive the app under Robolectric. texts reads what a view tree
 * shows, and waitFor and waitUntil pump the main looper between real sleeps until an asynchronous
 * result lands. signIn, openList and rows put a signed-in user on a list screen and read its rows.
 * signInAs then switches the session to a named account, so it must follow signIn.
 */
package com.elnetec

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.presentation.screen.container.ContainerActivity
import com.microsoft.clarity.ed.b
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The texts shown in [view] and its visible children, in order. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE drops its whole subtree; unlike LaunchApp's dump, a TextView with
    // empty text still adds an empty string.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until [condition] gives a value; the API answers on other threads. */
fun <T : Any> waitFor(condition: () -> T?): T {
    // 250 rounds with 20 ms sleeps bound the wait to about five seconds of real time; the return
    // inside repeat leaves waitFor with the first non-null value.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper until [condition] holds, for ten seconds at most. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // The condition is tested before the first idle, so one that already holds returns without
    // running the looper. On timeout, check throws IllegalStateException rather than an
    // AssertionError.
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Signs in anonymously through the app's own login, as the catalog/country screen does. */
fun signIn() {
    val component = (androidx.test.core.app.ApplicationProvider.getApplicationContext<App>()).E0() as AppComponent
    component.loginInteractor.signIn(com.microsoft.clarity.jc.mj.of(null)).blockingGet()
}

/** Shows the list at [link] in the container screen, once it has rows. */
fun openList(link: String): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    val activity = Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)
        .putExtra("FRAGMENT_ARGS", ContainerActivity.Args(b.LIST, b.listArgs(link), null, false))).setup().get()
    // The recycler may not exist until the fragment is attached, and its adapter may be null or
    // empty while data loads; the nullable chain ending in == true treats each of these cases as
    // not ready.
    waitUntil { activity.findViewById<RecyclerView?>(R.id.list_recycler)?.adapter?.itemCount?.let { it > 0 } == true }
    return activity
}

/** The rows of [type] in [activity]'s list, each scrolled into view. */
fun <T : View> rows(activity: FragmentActivity, type: Class<T>): List<T> {
    val list = activity.findViewById<RecyclerView>(R.id.list_recycler)
    // The adapter must already be set, as openList ensures. Each position is scrolled to and the
    // looper idled so its holder gets laid out; positions with no holder, or whose view is of
    // another type, are dropped.
    return (0 until list.adapter!!.itemCount).mapNotNull { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf(type::isInstance)?.let(type::cast)
    }
}

/** After [signIn], signs in with the stand-in server's e-mail account [email] (password "secret123"). */
fun signInAs(email: String) {
    val component = RuntimeEnvironment.getApplication().let { (it as App).E0() as AppComponent }
    // Reuses the device id already held in the session, and the new token replaces the current one
    // for every later call.
    component.apiSession.token = component.apiService.authenticate(com.elnetec.data.api.request.AuthenticateCommand(
        component.apiSession.deviceId, email, "secret123", null, null)).blockingGet()
}

/** The stand-in server's e-mail account with the club. */
const val CLUB_MEMBER = "klub@elnetec.test"
