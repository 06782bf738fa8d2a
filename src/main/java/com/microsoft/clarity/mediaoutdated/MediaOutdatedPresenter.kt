/*
 * Lets an outdated download's row delete that download away from the main thread.
 */
package com.microsoft.clarity.mediaoutdated

import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Single

/** Presenter of an outdated download's row: [remove] deletes its files. */
class MediaOutdatedPresenter(schedulersProvider: SchedulersProvider, private val outdatedMedia: OutdatedMedia) :
    com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    /**
     * Runs on the io scheduler as an anonymous subscription, so detaching the view disposes it;
     * any error only reaches Timber.
     */
    fun remove(id: String) = applySchedulers(Single.fromCallable { outdatedMedia.remove(id) }).execute()
}
