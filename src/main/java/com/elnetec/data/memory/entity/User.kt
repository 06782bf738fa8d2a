/*
 * Holds one user's profile, consent flags, region and catalog settings, legal URLs, feature flags
 * and a set of link strings as mutable properties of a subclass of HalBaseModel. The companion
 * object supplies a table name plus one string constant per property, each spelled exactly like
 * its property, so code can refer to fields by key rather than by accessor.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

/**
 * Every property has a default, so User() builds an empty instance to be filled by setters.
 * Non-null strings start as the empty string, not null, so "unset" means "" for those and null
 * only for the nullable ones.
 */
class User(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var isMarketingConsent: Boolean = false,
    var isPushMarketingConsent: Boolean = false,
    var isNewsletter: Boolean = false,
    var isAnonymous: Boolean = false,
    var trackingId: String = "",
    var countryIso: String = "",
    var preferredLangIsos: Array<String> = arrayOf(),
    var playbackLimit: PlaybackLimit? = null,
    var catalogId: String = "",
    var supportEmail: String = "",
    var termsOfServiceUrl: String? = null,
    var privacyPolicyUrl: String? = null,
    var subscriptionTermsUrl: String? = null,
    var productReviewTermsUrl: String? = null,
    var algoliaIndexName: String? = null,

    var isClubActive: Boolean = false,
    var isGoogleSubscriptionActive: Boolean = false,
    var isExposeClubTabs: Boolean = false,
    var isExposeJoinClub: Boolean = false,
    var isWpPrimeTestAcquisitionActive: Boolean = false,

    // links
    var linkHomescreen: String = "",
    var linkInbox: String = "",
    var linkRecentlyPlayed: String = "",
    var linkFavourites: String = "",
    var linkRatings: String = "",
    var linkSubscription: String = "",
    var linkPlaybackProgresses: String = "",
    var linkPlayer: String = "",
    var linkActivationMethods: String = "",
    var linkShelf: String = "",
    var linkAlgoliaSearchContext: String = "",
    var linkLicenseChannels: String = "",
    var linkUserProductReview: String = "",
    var linkScreenCatalog: String = "",
    var linkScreenJoinClub: String = "",
    var linkFeatures: String = "",
    var linkKids: String = "",
    var linkAssociatedDevices: String = "",
    var linkClubAudiobookList: String = "",
    var linkTcfAgreement: String = ""

) : HalBaseModel() {
    // Each constant's value must stay identical to its property name; renaming a property without
    // renaming the matching constant leaves a key that no longer names any field.
    companion object {
        const val TABLE_NAME = "User"

        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val PHONE_NUMBER = "phoneNumber"
        /**
         * Each consent flag is a separate Boolean defaulting to false, so a missing value reads as
         * no consent.
         */
        const val IS_MARKETING_CONSENT = "isMarketingConsent"
        const val IS_PUSH_MARKETING_CONSENT = "isPushMarketingConsent"
        const val IS_NEWSLETTER = "isNewsletter"
        const val IS_ANONYMOUS = "isAnonymous"
        const val TRACKING_ID = "trackingId"
        const val COUNTRY_ISO = "countryIso"
        /**
         * PREFERRED_LANG_ISOS and PLAYBACK_LIMIT name non-scalar properties: an Array<String> and
         * a nested PlaybackLimit object, not single values.
         */
        const val PREFERRED_LANG_ISOS = "preferredLangIsos"
        const val PLAYBACK_LIMIT = "playbackLimit"
        const val CATALOG_ID = "catalogId"
        const val SUPPORT_EMAIL = "supportEmail"
        const val TERMS_OF_SERVICE_URL = "termsOfServiceUrl"
        const val PRIVACY_POLICY_URL = "privacyPolicyUrl"
        const val SUBSCRIPTION_TERMS_URL = "subscriptionTermsUrl"
        const val PRODUCT_REVIEW_TERMS_URL = "productReviewTermsUrl"
        const val ALGOLIA_INDEX_NAME = "algoliaIndexName"

        /**
         * These keys cover the five Boolean feature flags, each defaulting to false.
         */
        const val IS_CLUB_ACTIVE = "isClubActive"
        const val IS_GOOGLE_SUBSCRIPTION_ACTIVE = "isGoogleSubscriptionActive"
        const val IS_EXPOSE_CLUB_TABS = "isExposeClubTabs"
        const val IS_EXPOSE_JOIN_CLUB = "isExposeJoinClub"
        const val IS_WP_PRIME_TEST_ACQUISITION_ACTIVE = "isWpPrimeTestAcquisitionActive"

        //  links
        const val LINK_HOMESCREEN = "linkHomescreen"
        /**
         * The twenty LINK_ keys mirror the link properties in the same order, all non-null strings
         * defaulting to "".
         */
        const val LINK_INBOX = "linkInbox"
        const val LINK_RECENTLY_PLAYED = "linkRecentlyPlayed"
        const val LINK_FAVOURITES = "linkFavourites"
        const val LINK_RATINGS = "linkRatings"
        const val LINK_SUBSCRIPTION = "linkSubscription"
        const val LINK_PLAYBACK_PROGRESSES = "linkPlaybackProgresses"
        const val LINK_PLAYER = "linkPlayer"
        const val LINK_ACTIVATION_METHODS = "linkActivationMethods"
        const val LINK_SHELF = "linkShelf"
        const val LINK_ALGOLIA_SEARCH_CONTEXT = "linkAlgoliaSearchContext"
        const val LINK_LICENSE_CHANNELS = "linkLicenseChannels"
        const val LINK_USER_PRODUCT_REVIEW = "linkUserProductReview"
        const val LINK_SCREEN_CATALOG = "linkScreenCatalog"
        const val LINK_SCREEN_JOIN_CLUB = "linkScreenJoinClub"
        const val LINK_FEATURES = "linkFeatures"
        const val LINK_KIDS = "linkKids"
        const val LINK_ASSOCIATED_DEVICES = "linkAssociatedDevices"
        const val LINK_CLUB_AUDIOBOOK_LIST = "linkClubAudiobookList"
        /**
         * LINK_TCF_AGREEMENT ends the list; a new link property needs its own constant added here
         * as well.
         */
        const val LINK_TCF_AGREEMENT = "linkTcfAgreement"
    }
}
