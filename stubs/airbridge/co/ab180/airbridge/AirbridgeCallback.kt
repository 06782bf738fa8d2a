// Stands in for the attribution SDK's public async callback (not served by any registry).
package co.ab180.airbridge

/** Result of an asynchronous SDK call, delivered on the main thread. */
interface AirbridgeCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable)
    fun onComplete()
}
