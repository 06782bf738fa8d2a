package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.d
import com.microsoft.clarity.n6.h

/**
 * Every constructor parameter has a default, so ApiUser() can be built with no arguments. Any
 * field not set stays at its default: empty strings for id, links and text fields, null for
 * optional profile fields and legal URLs, false for every flag, an empty array for languages, and
 * a null playback limit.
 */
class ApiUser(
        var id: String = "",
        @d(name = "self") var linkSelf: String = "",
        var first_name: String? = null,
        var last_name: String? = null,
        var email: String? = null,
        var phone_number: String? = null,
        var marketing_consent: Boolean = false,
        var push_marketing_consent: Boolean = false,
        var newsletter: Boolean = false,
        var is_anonymous: Boolean = false,
        var tracking_id: String = "",
        var country: String = "",
        var preferred_languages: Array<String> = emptyArray(),
        var catalog: String = "",
        var support_email: String = "",
        var terms_of_service_url: String? = null,
        var privacy_policy_url: String? = null,
        var subscription_terms_url: String? = null,
        var product_review_terms_url: String? = null,
        var algolia_index_name: String? = null,
        var has_club: Boolean = false,
        var has_active_google_subscription: Boolean = false,
        var expose_club_tabs: Boolean = false,
        var expose_join_club: Boolean = false,
        var wp_prime_test_acquisition_active: Boolean = false,
        @d(name = "app:user-product-review") var linkUserProductReview: String = "",
        @d(name = "app:screen:catalog") var linkScreenCatalog: String = "",
        @d(name = "app:screen:join-club") var linkScreenJoinClub: String = "",
        @d(name = "app:features") var linkFeatures: String = "",
        @d(name = "app:kids") var linkKids: String = "",
        @d(name = "app:associated-devices") var linkAssociatedDevices: String = "",
        @d(name = "app:club-audiobook-list") var linkClubAudiobookList: String = "",
        @d(name = "app:tcf-agreement") var linkTcfAgreement: String = "",
        @d(name = "app:homescreen") var linkHomescreen: String = "",
        @d(name = "app:inbox") var linkInbox: String = "",
        @d(name = "app:recently-played") var linkRecentlyPlayed: String = "",
        @d(name = "app:favourites") var linkFavourites: String = "",
        @d(name = "app:ratings") var linkRatings: String = "",
        @d(name = "app:subscription") var linkSubscription: String = "",
        @d(name = "app:playback-progresses") var linkPlaybackProgresses: String = "",
        @d(name = "app:player") var linkPlayer: String = "",
        @d(name = "app:activation-methods") var linkActivationMethods: String = "",
        @d(name = "app:shelf") var linkShelf: String = "",
        @d(name = "app:algolia-search-context") var linkAlgoliaSearchContext: String = "",
        @d(name = "app:license-channels") var linkLicenseChannels: String = "",
        @b(name = "app:playback-limit") var playbackLimit: ApiPlaybackLimit? = null
) : h<ApiUser>
