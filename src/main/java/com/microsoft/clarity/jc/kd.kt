/*
 * Builds bare product entries for a list of ids by fetching each audiobook.
 */
package com.microsoft.clarity.jc

import com.elnetec.data.api.ApiService
import com.elnetec.data.memory.entity.Product
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The products of the given ids, in their order, from their audiobooks in the API. */
class kd(private val api: ApiService) {
    /**
     * concatMapSingle fetches one at a time, so the results keep the input order, and one failed
     * fetch fails the whole list. Only the name, rating, image, date and links are filled.
     */
    fun load(ids: List<qd>): Single<List<Product>> = Observable.fromIterable(ids).concatMapSingle { param ->
        api.getAudiobook("audiobooks/${param.id}").map { audiobook ->
            Product(audiobook.name, audiobook.rating, audiobook.rating_count, audiobook.image_url, publishedAt = audiobook.published_at, linkAudiobook = audiobook.linkSelf)
                .also { it.id = audiobook.id; it.linkSelf = audiobook.linkSelf }
        }
    }.toList()
}
