/*
 * Describes one element of a screen section as a flat set of optional fields for labels, banners,
 * images, videos, a stream, a side promo and text or HTML content; unlike the section, it is not a
 * HAL resource.
 */
package com.elnetec.data.api.model

/**
 * Every field except banners defaults to null. banners defaults to an empty list and holds more
 * elements of this same type, so elements can nest.
 */
class ApiScreenSectionElement(
        var tracking_id: String? = null,
        var accessibility_label: String? = null,
        var deeplink: String? = null,
        var label: String? = null,
        var label_color: String? = null,
        var item_count: Int? = null,
        var banner_type: String? = null,
        var banner_url: String? = null,
        var vertical_banner_image_url: String? = null,
        var vertical_banner_video_url: String? = null,
        var vertical_background_image_url: String? = null,
        var horizontal_banner_image_url: String? = null,
        var horizontal_banner_video_url: String? = null,
        var horizontal_background_image_url: String? = null,
        var stream_url: String? = null,
        var side_promo_tracking_id: String? = null,
        var side_promo_image_url: String? = null,
        var side_promo_deeplink: String? = null,
        var side_promo_label: String? = null,
        var side_promo_accessibility_label: String? = null,
        var subtitle: String? = null,
        var image_url: String? = null,
        var icon_id: String? = null,
        var html: String? = null,
        var text: String? = null,
        var is_club: Boolean? = null,
        var banners: MutableList<ApiScreenSectionElement> = mutableListOf()
)
