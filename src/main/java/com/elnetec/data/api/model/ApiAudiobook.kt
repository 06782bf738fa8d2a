/*
 * Models an audiobook as a HAL resource for the halarious library, where plain properties carry
 * scalar fields and annotated properties carry links and embedded resources. The `@HalLink`
 * annotation maps the "self" link to `linkSelf`. Each `@HalEmbedded` name under the "app:" prefix
 * maps to its own typed list: authors, categories, publishers, lectors, containing products,
 * attachments and reviews.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource
import java.util.Date

/**
 * Every parameter has a default, so the class can be built with no arguments. The embedded lists
 * start empty rather than null. `sample_url` is nullable but still defaults to an empty string.
 */
class ApiAudiobook(
        var id: String = "",
        @HalLink(name = "self")
        var linkSelf: String = "",
        var name: String = "",
        var description_html: String = "",
        var rating: Float? = null,
        var rating_count: Int? = null,
        var image_url: String = "",
        var sample_url: String? = "",
        var sample_duration_in_minutes: Int = 0,
        var duration: Int = 0,
        var alert: String? = null,
        var published_at: Date? = null,
        @HalEmbedded(name = "app:author")
        val authors: ArrayList<ApiAuthor> = ArrayList(),
        @HalEmbedded(name = "app:category")
        val categories: ArrayList<ApiCategory> = ArrayList(),
        @HalEmbedded(name = "app:publisher")
        val publishers: ArrayList<ApiPublisher> = ArrayList(),
        @HalEmbedded(name = "app:lector")
        val lectors: ArrayList<ApiLector> = ArrayList(),
        @HalEmbedded(name = "app:contained-in")
        val containedIn: ArrayList<ApiProduct> = ArrayList(),
        @HalEmbedded(name = "app:attachment")
        val attachments: ArrayList<ApiAttachment> = ArrayList(),
        @HalEmbedded(name = "app:user-product-review")
        val reviews: ArrayList<ApiProductReview> = ArrayList()
) : HalResource<ApiAudiobook>
