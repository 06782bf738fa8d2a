package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h
import java.util.Date

/**
 * sample_url defaults to "" yet may be null, so check for both. The sample length here is in
 * minutes, not milliseconds: 5 minutes is 300,000 ms. The list properties are val, so each list
 * stays the same object but its contents can change.
 */
class ApiAudiobook(
        var id: String = "",
        @d(name = "self")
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
        @b(name = "app:author")
        val authors: ArrayList<ApiAuthor> = ArrayList(),
        @b(name = "app:category")
        val categories: ArrayList<ApiCategory> = ArrayList(),
        @b(name = "app:publisher")
        val publishers: ArrayList<ApiPublisher> = ArrayList(),
        @b(name = "app:lector")
        val lectors: ArrayList<ApiLector> = ArrayList(),
        @b(name = "app:contained-in")
        val containedIn: ArrayList<ApiProduct> = ArrayList(),
        @b(name = "app:attachment")
        val attachments: ArrayList<ApiAttachment> = ArrayList(),
        @b(name = "app:user-product-review")
        val reviews: ArrayList<ApiProductReview> = ArrayList()
) : h<ApiAudiobook>
