/*
 * Shared helpers for the SDK tests. startSdk brings up the server and then the SDK. Answer and
 * await turn callback-style calls into values a test can assert on. customEvents and name pick out
 * app-defined events and their detail names.
 */
package co.ab180.airbridge

import android.app.Application
import co.ab180.airbridge.server.AirbridgeServer
import com.elnetec.waitUntil
import org.robolectric.RuntimeEnvironment

/** Starts the SDK's stand-in server and the SDK on it, as an app's Application would. */
fun startSdk(beforeInit: () -> Unit = {}, configure: AirbridgeConfig.Builder.() -> Unit = {}): Application {
    val endpoint = AirbridgeServer.start()
    // Runs after the server exists but before init, so server settings already apply to the SDK's
    // first requests.
    beforeInit()
    val app = RuntimeEnvironment.getApplication()
    Airbridge.init(app, AirbridgeConfig.Builder("elnetec", "test-token").setEndpoint(endpoint).apply(configure).build())
    return app
}

/** What a callback form of the SDK gave: the value or the failure, and whether it completed. */
class Answer<T> : AirbridgeCallback<T> {
    /**
     * Volatile because the SDK's callbacks can write these fields on a thread other than the
     * test's.
     */
    @Volatile var value: T? = null
    @Volatile var failure: Throwable? = null
    @Volatile var successes = 0
    @Volatile var completed = false

    override fun onSuccess(result: T) { value = result; successes++ }
    override fun onFailure(throwable: Throwable) { failure = throwable }
    override fun onComplete() { completed = true }
}

/** Calls a callback form and runs the main looper until it has answered. */
fun <T> await(call: (AirbridgeCallback<T>) -> Unit): Answer<T> =
    Answer<T>().also { answer -> call(answer); waitUntil { answer.completed || answer.failure != null } }

/** The app-defined events (type 0) the server has received, by name. */
fun customEvents() = synchronized(AirbridgeServer) {
    AirbridgeServer.events.filter { it.first == 0 }.map { it.second }
}

/**
 * Null when the event has no data, no detail or no name.
 */
fun com.google.gson.JsonObject.name(): String? = getAsJsonObject("data")?.getAsJsonObject("detail")?.get("name")?.asString
