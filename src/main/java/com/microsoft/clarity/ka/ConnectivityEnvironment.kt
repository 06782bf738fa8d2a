/*
 * Tracks connectivity by seeding a BehaviorRelay with whether an active network exists, then
 * feeding it the default network's available and lost callbacks for the object's lifetime.
 */
package com.microsoft.clarity.ka

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/** [c] read from the system's connectivity service. */
class ConnectivityEnvironment(context: Context) : c {

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val connected = BehaviorRelay.createDefault(connectivity.activeNetwork != null)

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = connected.accept(true)
            override fun onLost(network: Network) = connected.accept(false)
        })
    }

    /**
     * The relay replays its latest value to each subscriber; distinctUntilChanged drops repeats
     * such as a second onAvailable.
     */
    override fun connectedStates(): Observable<Boolean> = connected.distinctUntilChanged()
}
