/*
 * Describes the user resource that the API returns in HAL form, so the halarious library can fill
 * it from a response. Plain properties hold account details, consent choices, locale settings and
 * feature flags, each named after its JSON key. Properties marked @HalLink receive the href of the
 * link with the given relation name. The @HalEmbedded property holds the embedded playback limit
 * resource.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

/**
 * Every property has a default, so a response that leaves out a key still gives a defined value.
 * Ids, links and the other non-null strings become empty, and flags become false.
 * preferred_languages becomes an empty array, while the nullable texts and playbackLimit become
 * null. So a missing link shows up as an empty string, not null, and code that follows a link has
 * to test for emptiness. The nullable strings keep "absent" apart from "empty", which the non-null
 * ones cannot do.
 */
class ApiUser(
        var id: String = "",
        @HalLink(name = "self") var linkSelf: String = "",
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
        @HalLink(name = "app:user-product-review") var linkUserProductReview: String = "",
        @HalLink(name = "app:screen:catalog") var linkScreenCatalog: String = "",
        @HalLink(name = "app:screen:join-club") var linkScreenJoinClub: String = "",
        @HalLink(name = "app:features") var linkFeatures: String = "",
        @HalLink(name = "app:kids") var linkKids: String = "",
        @HalLink(name = "app:associated-devices") var linkAssociatedDevices: String = "",
        @HalLink(name = "app:club-audiobook-list") var linkClubAudiobookList: String = "",
        @HalLink(name = "app:tcf-agreement") var linkTcfAgreement: String = "",
        @HalLink(name = "app:homescreen") var linkHomescreen: String = "",
        @HalLink(name = "app:inbox") var linkInbox: String = "",
        @HalLink(name = "app:recently-played") var linkRecentlyPlayed: String = "",
        @HalLink(name = "app:favourites") var linkFavourites: String = "",
        @HalLink(name = "app:ratings") var linkRatings: String = "",
        @HalLink(name = "app:subscription") var linkSubscription: String = "",
        @HalLink(name = "app:playback-progresses") var linkPlaybackProgresses: String = "",
        @HalLink(name = "app:player") var linkPlayer: String = "",
        @HalLink(name = "app:activation-methods") var linkActivationMethods: String = "",
        @HalLink(name = "app:shelf") var linkShelf: String = "",
        @HalLink(name = "app:algolia-search-context") var linkAlgoliaSearchContext: String = "",
        @HalLink(name = "app:license-channels") var linkLicenseChannels: String = "",
        @HalEmbedded(name = "app:playback-limit") var playbackLimit: ApiPlaybackLimit? = null
) : HalResource<ApiUser>
