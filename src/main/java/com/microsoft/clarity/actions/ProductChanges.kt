/*
 * Broadcasts the ids of changed products to whoever is subscribed at that moment; a PublishRelay
 * replays nothing and never terminates.
 */
package com.microsoft.clarity.actions

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/** Event: the server's state of a product changed for the user (reviewed, bought, taken off the recently played). */
class ProductChanges {
    private val relay = PublishRelay.create<String>()

    fun changes(): Observable<String> = relay

    fun changed(productId: String) = relay.accept(productId)
}
