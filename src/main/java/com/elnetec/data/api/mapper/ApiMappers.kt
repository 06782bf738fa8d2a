/*
 * Converts decoded API models into database entities. Constructor arguments are mostly positional,
 * so reordering an entity's parameters can silently swap values of the same type. Ids and self
 * links are set after construction. Children that point back at their parent (attachments,
 * reviews, dash, audio files) are built inside also, once the parent exists. Screen sections are
 * chosen by their type label and unknown ones are dropped. The license mapper reduces the map of
 * channels to the one the user may listen through.
 */
package com.elnetec.data.api.mapper

import com.elnetec.data.api.model.ApiAudiobookLicense
import com.elnetec.data.api.model.ApiAudiobookSharingInfoEntry
import com.elnetec.data.memory.entity.AudiobookLicenseChannelState
import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.AudiobookSharingInfoEntry
import com.elnetec.data.memory.entity.DiscountType
import com.elnetec.data.memory.entity.LicenseChannel
import com.elnetec.data.memory.entity.LicenseChannelType
import com.elnetec.data.api.model.ApiAppConfig
import com.elnetec.data.api.model.ApiAttachment
import com.elnetec.data.api.model.ApiAudioFiles
import com.elnetec.data.api.model.ApiAudiobook
import com.elnetec.data.api.model.ApiAuthor
import com.elnetec.data.api.model.ApiCatalog
import com.elnetec.data.api.model.ApiCategory
import com.elnetec.data.api.model.ApiConsentState
import com.elnetec.data.api.model.ApiDash
import com.elnetec.data.api.model.ApiLector
import com.elnetec.data.api.model.ApiMedia
import com.elnetec.data.api.model.ApiMessage
import com.elnetec.data.api.model.ApiPack
import com.elnetec.data.api.model.ApiPlaybackLimit
import com.elnetec.data.api.model.ApiPlaybackProgress
import com.elnetec.data.api.model.ApiPlayer
import com.elnetec.data.api.model.ApiProduct
import com.elnetec.data.api.model.ApiProductReview
import com.elnetec.data.api.model.ApiProductReviewsPage
import com.elnetec.data.api.model.ApiProductsPage
import com.elnetec.data.api.model.ApiPublisher
import com.elnetec.data.api.model.ApiRating
import com.elnetec.data.api.model.ApiRatingsPage
import com.elnetec.data.api.model.ApiRecentlyPlayed
import com.elnetec.data.api.model.ApiRecommendedAfter
import com.elnetec.data.api.model.ApiScreen
import com.elnetec.data.api.model.ApiScreenSection
import com.elnetec.data.api.model.ApiScreenSectionElement
import com.elnetec.data.api.model.ApiTocItem
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.api.model.ApiVisitor
import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.AudioFile
import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Author
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.ConsentState
import com.elnetec.data.memory.entity.Dash
import com.elnetec.data.memory.entity.Lector
import com.elnetec.data.memory.entity.Media
import com.elnetec.data.memory.entity.Message
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.PlaybackLimit
import com.elnetec.data.memory.entity.Player
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.ProductReviewsPage
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.Publisher
import com.elnetec.data.memory.entity.Rating
import com.elnetec.data.memory.entity.Ratings
import com.elnetec.data.memory.entity.RecentlyPlayed
import com.elnetec.data.memory.entity.RecommendedAfter
import com.elnetec.data.memory.entity.Screen
import com.elnetec.data.memory.entity.ScreenSection
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.elnetec.data.memory.entity.ScreenSectionBenefitList
import com.elnetec.data.memory.entity.ScreenSectionCategoryList
import com.elnetec.data.memory.entity.ScreenSectionExpandableList
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.data.memory.entity.ScreenSectionRecommendCountdown
import com.elnetec.data.memory.entity.ScreenSectionRegisterHeader
import com.elnetec.data.memory.entity.ScreenSectionRemoveAccount
import com.elnetec.data.memory.entity.ScreenSectionSearchBox
import com.elnetec.data.memory.entity.TocItem
import com.elnetec.data.memory.entity.Token
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.entity.Visitor
import com.elnetec.data.memory.entity.enums.CycleType
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ScreenSectionType

/*
 * Mappers from the API's models to the database entities. Ids and self links go to the
 * entity's HAL base; embedded resources become the entity's relations.
 */

fun ApiToken.toEntity() = Token(token, refresh_id, expires_at)

/**
 * Catalog takes its id as a constructor value rather than through the HAL base.
 */
fun ApiCatalog.toEntity() = Catalog(catalog_id, label, image_url)

/**
 * catalog_id stays a plain id beside the mapped list of catalogs.
 */
fun ApiVisitor.toEntity() = Visitor(catalog_id, catalogs.map { it.toEntity() })

/**
 * The nested android_version is read without a null check and flattened into three plain values.
 */
fun ApiAppConfig.toEntity() = AppConfig(
    offline_audiobook_count_limit, offline_audiobook_max_age_in_hours, player_poll_interval_in_seconds,
    registration_banner_playback_minutes_limit, registration_banner_click_on_play_count_limit,
    registration_banner_display_count_limit, android_version.min_supported, android_version.current,
    android_version.min_sdk
)

fun ApiPlaybackLimit.toEntity() =
    PlaybackLimit(user_limit_in_seconds, associated_devices_limit_in_seconds, total_limit_in_seconds)

/**
 * playbackLimit is optional and maps to null when absent. The many links are positional, so their
 * order must match User's constructor.
 */
fun ApiUser.toEntity() = User(
    first_name, last_name, email, phone_number, marketing_consent, push_marketing_consent, newsletter,
    is_anonymous, tracking_id, country, preferred_languages, playbackLimit?.toEntity(), catalog, support_email,
    terms_of_service_url, privacy_policy_url, subscription_terms_url, product_review_terms_url, algolia_index_name,
    has_club, has_active_google_subscription, expose_club_tabs, expose_join_club, wp_prime_test_acquisition_active,
    linkHomescreen, linkInbox, linkRecentlyPlayed, linkFavourites, linkRatings, linkSubscription,
    linkPlaybackProgresses, linkPlayer, linkActivationMethods, linkShelf, linkAlgoliaSearchContext,
    linkLicenseChannels, linkUserProductReview, linkScreenCatalog, linkScreenJoinClub, linkFeatures, linkKids,
    linkAssociatedDevices, linkClubAudiobookList, linkTcfAgreement
).also { it.id = id; it.linkSelf = linkSelf }

/**
 * Named arguments follow the positional ones. The cycle_type label becomes a CycleType through
 * fromLabel.
 */
fun ApiProduct.toEntity() = Product(
    name, rating, rating_count, image_url, description, deeplink, is_available_in_subscription,
    publishedAt = published_at, durationInMs = tracks_duration_in_ms, cycleType = CycleType.fromLabel(cycle_type),
    linkAudiobook = linkAudiobook, linkPodcast = linkPodcast, linkCycle = linkCycle
).also { it.id = id; it.linkSelf = linkSelf }

/**
 * Authors, lectors and publishers share one shape: a name plus the link to their product list.
 */
fun ApiAuthor.toEntity() = Author(name, linkProductList).also { it.id = id; it.linkSelf = linkSelf }

fun ApiLector.toEntity() = Lector(name, linkProductList).also { it.id = id; it.linkSelf = linkSelf }

fun ApiPublisher.toEntity() = Publisher(name, linkProductList).also { it.id = id; it.linkSelf = linkSelf }

fun ApiCategory.toEntity() = Category(
    name, image_url, linkParentCategory = linkParentCategory, linkProductList = linkProductList
).also { it.id = id; it.linkSelf = linkSelf }

/**
 * Reviews keep their id but no self link. The audiobook or pack mapper sets the owner afterwards.
 */
fun ApiProductReview.toEntity() =
    ProductReview(product_id, status, review, author_signature, reviewed_at, rating).also { it.id = id }

/**
 * The audiobook is passed in so that each attachment points back at it.
 */
fun ApiAttachment.toEntity(audiobook: Audiobook) = Attachment(
    title, description, image_url, call_to_action_text, call_to_action_url, call_to_action_text2,
    call_to_action_url2, starts_at_ms, stops_at_ms, expires_at, audiobook
).also { it.id = id; it.linkSelf = linkSelf }

/** Its authors, lectors, publishers, categories, packs, attachments and reviews come along. */
fun ApiAudiobook.toEntity() = Audiobook(
    name, description_html, rating, rating_count, image_url, sample_url, duration, sample_duration_in_minutes,
    alert, published_at
).also { book ->
    book.id = id
    book.linkSelf = linkSelf
    // Authors, lectors, publishers, categories and containing packs become new mutable lists.
    book.authors = authors.mapTo(mutableListOf()) { it.toEntity() }
    book.lectors = lectors.mapTo(mutableListOf()) { it.toEntity() }
    book.publishers = publishers.mapTo(mutableListOf()) { it.toEntity() }
    book.categories = categories.mapTo(mutableListOf()) { it.toEntity() }
    // Containing packs go through ApiPack.toEntity, so their own containers and reviews come along
    // too.
    book.containedIn = containedIn.mapTo(mutableListOf()) { it.toEntity() }
    // This runs inside also because each attachment needs the finished book instance.
    book.attachments = attachments.map { it.toEntity(book) }
    // Reviews point back through fkAudiobook, while the pack mapper sets fkPack instead.
    book.reviews = reviews.map { it.toEntity().apply { fkAudiobook = book } }
}

/** A pack with a cycle type is a cycle, any other a podcast. */
fun ApiPack.toEntity() = Pack(
    name, description_html, rating, rating_count, image_url, count, is_available_in_subscription, updated_at,
    if (cycle_type != null) PackType.CYCLE else PackType.PODCAST, CycleType.fromLabel(cycle_type), linkProductList
).also { pack ->
    pack.id = id
    pack.linkSelf = linkSelf
    // Containers of a pack map recursively through this same mapper.
    pack.containedIn = containedIn.mapTo(mutableListOf()) { it.toEntity() }
    pack.reviews = reviews.map { it.toEntity().apply { fkPack = pack } }
}

/**
 * linkNext is null on the last page, because the HAL reader leaves it unset when there is no next
 * link.
 */
fun ApiProductsPage.toEntity() = ProductsPage().also {
    it.page = page; it.totalPages = pages; it.totalItems = total; it.linkNext = linkNext
    // The inner lambda names its item, since it here is the page entity.
    it.items = items.map { product -> product.toEntity() }
}

fun ApiProductReviewsPage.toEntity() = ProductReviewsPage().also {
    it.page = page; it.totalPages = pages; it.totalItems = total; it.linkNext = linkNext
    // Same as the products page: the lambda names its review because it is the page.
    it.items = items.map { review -> review.toEntity() }
}

/**
 * Rating takes its id positionally, unlike the entities built on the HAL base.
 */
fun ApiRating.toEntity() = Rating(id, value, product_id, rated_at)

/**
 * Only the items survive; the page's paging numbers are dropped.
 */
fun ApiRatingsPage.toEntity() = Ratings(items.mapTo(mutableListOf()) { it.toEntity() })

fun ApiRecentlyPlayed.toEntity() = RecentlyPlayed(items.mapTo(mutableListOf()) { it.toEntity() })

/**
 * The autoplay flag is kept beside the recommended products.
 */
fun ApiRecommendedAfter.toEntity() = RecommendedAfter(autoplay, items.mapTo(mutableListOf()) { it.toEntity() })

fun ApiPlaybackProgress.toEntity() = PlayProgress(product_id, position, progress)

fun ApiPlayer.toEntity() = Player(device_id, device_name, audiobook_id, audiobook_name)

fun ApiMessage.toEntity() =
    Message(id, created_at, expires_at, deeplink, header_img_url, content_img_url, title, content, is_highlighted)

/**
 * Named arguments, so is_outdated lands in isOutdatedOnBackend whatever the parameter order.
 */
fun ApiConsentState.toEntity() = ConsentState(
    consentString = consent_string, wpDataProtectionString = wp_data_protection_string, consentDate = consent_date,
    isOutdatedOnBackend = is_outdated
)

fun ApiTocItem.toEntity() = TocItem(title, duration_in_ms)

/** The dash and audio files point back at the media; like the tables, each is saved on its own. */
fun ApiMedia.toEntity(audiobookId: String) = Media().also { media ->
    media.id = audiobookId
    // The media's id is the audiobook id. Dash and audio files are each null when the answer lacks
    // them, and both are built here so they can hold this Media.
    media.dash = dash?.toEntity(media)
    media.audioFiles = audio_files?.toEntity(media)
}

/**
 * The total duration is the sum of the table of contents: items of 60000 and 90000 ms give 150000,
 * and an empty toc gives 0.
 */
fun ApiDash.toEntity(media: Media) = Dash(
    id, key_id, url, sample_url, size_in_bytes, sample_duration_in_ms, protection_systems,
    toc.sumOf { it.duration_in_ms }, toc.map { it.toEntity() }.toTypedArray(), intro_stops_at_ms, outro_starts_at_ms, media
)

/**
 * Each audio file is built after its container exists so that it can point back at it.
 */
fun ApiAudioFiles.toEntity(media: Media) = AudioFiles(
    id, size_in_bytes, sample_duration_in_ms, toc.map { it.toEntity() }.toTypedArray(), intro_stops_at_ms,
    outro_starts_at_ms, media
).also { container ->
    container.items = files.map { AudioFile(it.id, it.duration_in_ms, it.size_in_bytes, it.stream_location, it.file_location, container) }
}

/**
 * mapNotNull drops sections of unknown type, so a screen keeps only the sections it can show.
 */
fun ApiScreen.toEntity() = Screen(sections.mapNotNull { it.toEntity() })

/** A section of a type the app doesn't know gives null. */
fun ApiScreenSection.toEntity(): ScreenSection? {
    // One header object is shared by whichever section type is built.
    val header = ScreenSectionHeader(id, tracking_id, title, deeplink, label, accessibility_label)
    // A missing element list is treated as empty.
    val elements = elements.orEmpty()
    // The inner return leaves the whole function when the label is unknown. The when then covers
    // every known type and needs no else branch.
    return when (ScreenSectionType.fromLabel(type) ?: return null) {
        ScreenSectionType.BANNER_CAROUSEL -> carousel(header, elements)
        // Missing strings become empty, while accessibility_label stays nullable.
        ScreenSectionType.BANNER_STACK -> ScreenSectionBannerStack(header, tracking_id, elements.map {
            ScreenSectionBannerStack.Element(it.tracking_id.orEmpty(), it.accessibility_label, it.deeplink.orEmpty(), it.banner_url.orEmpty())
        })
        // Only the vertical banner image defaults to empty; the other media links stay nullable.
        ScreenSectionType.HERO -> ScreenSectionHero(header, tracking_id, elements.map {
            ScreenSectionHero.Element(
                it.tracking_id, it.accessibility_label, it.deeplink, it.label, it.vertical_banner_image_url.orEmpty(),
                it.vertical_banner_video_url, it.vertical_background_image_url, it.horizontal_banner_image_url,
                it.horizontal_banner_video_url, it.horizontal_background_image_url, it.stream_url
            )
        }, dimension_ratio)
        // A missing is_club counts as false.
        ScreenSectionType.ITEM_SETS -> ScreenSectionItemSets(header, tracking_id, elements.map {
            ScreenSectionItemSets.Element(
                it.tracking_id.orEmpty(), it.accessibility_label, it.deeplink.orEmpty(), it.label.orEmpty(), it.label_color,
                it.banner_url.orEmpty(), it.is_club ?: false
            )
        })
        // Product grids read the section's products rather than its elements.
        ScreenSectionType.PRODUCT_GRID -> ScreenSectionProductGrid(header, tracking_id, products.map { it.toEntity() })
        // Text comes from the first element. The banners of all elements join into one carousel
        // without a header, so elements with 2 and 3 banners give 5 items.
        ScreenSectionType.ONBOARDING_INTRO -> ScreenSectionOnboardingIntro(
            header, tracking_id, elements.firstOrNull()?.text.orEmpty(), carousel(null, elements.flatMap { it.banners })
        )
        ScreenSectionType.SEARCH_BOX -> ScreenSectionSearchBox(header, tracking_id)
        // Regular and club categories are mapped into two separate lists.
        ScreenSectionType.CATEGORY_LIST -> ScreenSectionCategoryList(
            header, tracking_id, categories.map { it.toEntity() }, clubCategories.map { it.toEntity() }
        )
        ScreenSectionType.BENEFIT_LIST -> ScreenSectionBenefitList(header, tracking_id, elements.map {
            ScreenSectionBenefitList.Element(it.tracking_id.orEmpty(), it.accessibility_label, it.icon_id.orEmpty(), it.label.orEmpty(), it.text)
        })
        ScreenSectionType.EXPANDABLE_LIST -> ScreenSectionExpandableList(header, tracking_id, elements.map {
            ScreenSectionExpandableList.Element(it.tracking_id.orEmpty(), it.accessibility_label, it.label.orEmpty(), it.text.orEmpty())
        })
        ScreenSectionType.REGISTER_HEADER -> ScreenSectionRegisterHeader(header, tracking_id)
        // Uses the first element's deeplink, or an empty string when there is no element.
        ScreenSectionType.RECOMMEND_COUNTDOWN ->
            ScreenSectionRecommendCountdown(header, tracking_id, elements.firstOrNull()?.deeplink.orEmpty())
        // Needs at least one catalog, since first() throws on an empty list. The first is passed
        // alone and the rest form a second list, or null when there is only one: three catalogs
        // give one plus a list of two.
        ScreenSectionType.REMOVE_ACCOUNT -> ScreenSectionRemoveAccount(
            header, tracking_id, elements.firstOrNull()?.html.orEmpty(), catalogs.first().toEntity(),
            catalogs.drop(1).map { it.toEntity() }.takeIf { it.isNotEmpty() }
        )
    }
}

/**
 * An extension so that it can read the section's tracking_id. The header is null for the carousel
 * inside the onboarding intro.
 */
private fun ApiScreenSection.carousel(header: ScreenSectionHeader?, banners: List<ApiScreenSectionElement>) =
    ScreenSectionBannerCarousel(header, tracking_id, banners.map {
        ScreenSectionBannerCarousel.Element(it.tracking_id.orEmpty(), it.accessibility_label, it.deeplink.orEmpty(), it.banner_url.orEmpty())
    })

/**
 * The access [jc.n][com.microsoft.clarity.jc.n] to an audiobook: its channels, the license held (the first channel
 * one may listen through; the subscription's only while [subscriptionActive]) and its sharing info.
 */
fun ApiAudiobookLicense.toEntity(subscriptionActive: Boolean): com.microsoft.clarity.jc.n {
    // Keys that name no LicenseChannelType are dropped. An unknown discount name gives a null
    // discount type instead of failing.
    val all = channels.mapNotNull { (key, channel) ->
        val type = LicenseChannelType.values().firstOrNull { it.name == key } ?: return@mapNotNull null
        LicenseChannel(
            type, AudiobookLicenseChannelState.fromLabel(channel.state), channel.expires_at, channel.shared_until,
            channel.deeplink, channel.price, channel.discount_price,
            DiscountType.values().firstOrNull { it.name == channel.available_discount }, channel.lowest_price,
        )
    }
    // The held channel is the first one, in map order, that can be listened through. With
    // subscriptionActive false, a listenable subscription channel is passed over for the next
    // listenable one, and null results when there is none.
    val held = all.firstOrNull {
        it.state == AudiobookLicenseChannelState.CAN_LISTEN &&
            (it.type != LicenseChannelType.SUBSCRIPTION || subscriptionActive)
    }
    // Sharing info is optional. Kids entries are always mapped, while family stays null when the
    // answer has none.
    val sharing = sharingInfo?.let { info ->
        fun entries(list: List<ApiAudiobookSharingInfoEntry>) =
            list.map { AudiobookSharingInfoEntry(it.user_id, it.name, it.shared) }
        AudiobookSharingInfo(
            info.audiobook, info.can_manage_kids, info.kids_limit_left, entries(info.kids), info.can_manage_family,
            info.family_limit_left, info.family?.let(::entries),
        )
    }
    // Only the held channel's type is wrapped in License, or null when none is held. All channels
    // and the sharing info go along.
    return com.microsoft.clarity.jc.n(held?.type?.let { com.microsoft.clarity.jc.n.License(it) }, all, sharing)
}
