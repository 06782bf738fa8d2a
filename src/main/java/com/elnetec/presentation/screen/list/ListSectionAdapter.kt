/*
 * Turns a ListData into one flat list of rows and shows each row with a view chosen by the row's
 * runtime class. setData builds the rows in order: the controls, then for each section an optional
 * titled header followed by the section's own rows, then the FOOTER sentinel when a next link
 * exists; it then redraws the whole list. Three methods must stay in step: getItemViewType maps a
 * row class to a type constant, onCreateViewHolder maps that constant to a view class, and
 * onBindViewHolder casts the item view back to that class. The tab, club and sort callbacks are
 * wired once, when a view is created.
 */
package com.elnetec.presentation.screen.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.data.memory.entity.ScreenSection
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.data.memory.entity.ScreenSectionBenefitList
import com.elnetec.data.memory.entity.ScreenSectionCategoryList
import com.elnetec.data.memory.entity.ScreenSectionExpandableList
import com.elnetec.presentation.screen.list.view.benefit.BenefitLayout
import com.elnetec.presentation.screen.list.view.expandable.ExpandableLayout
import com.elnetec.presentation.screen.list.view.singlecategory.ScreenSectionSingleCategoryLayout
import com.microsoft.clarity.benefit.BenefitArgs
import com.microsoft.clarity.sf.a as SingleCategoryArgs
import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro
import com.elnetec.presentation.screen.list.view.onboardingintro.ScreenSectionOnboardingIntroLayout
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.data.memory.entity.ScreenSectionSearchBox
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.elnetec.presentation.screen.list.view.bannercarousel.ScreenSectionBannerCarouselLayout
import com.elnetec.presentation.screen.list.view.bannerstack.ScreenSectionBannerStackElementLayout
import com.microsoft.clarity.bannerstack.ScreenSectionBannerStackElementArgs
import com.microsoft.clarity.carousel.BannerCarouselArgs
import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.presentation.screen.list.view.hero.ScreenSectionHeroLayout
import com.microsoft.clarity.sectionhero.ScreenSectionHeroArgs
import com.elnetec.presentation.screen.list.view.header.ScreenSectionHeaderLayout
import com.elnetec.presentation.screen.list.view.productgrid.ScreenSectionProductGridLayout
import com.elnetec.presentation.screen.list.view.searchbox.SearchBoxLayout
import com.microsoft.clarity.l9.g5
import com.microsoft.clarity.lf.a as ProductGridModel
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListEvent
import com.microsoft.clarity.sectionheader.ScreenSectionHeaderArgs
import com.elnetec.presentation.screen.list.view.message.MessageLayout
import com.microsoft.clarity.message.MessageArgs
import com.microsoft.clarity.message.MessageList
import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.presentation.screen.list.view.recentsearch.RecentSearchLayout
import com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter.CleanRecentSearchesFooterLayout
import com.microsoft.clarity.recentsearch.RecentSearchList
import com.elnetec.data.memory.entity.ScreenSectionRegisterHeader
import com.elnetec.data.memory.entity.ScreenSectionRemoveAccount
import com.elnetec.presentation.screen.list.view.registerheader.RegisterHeaderLayout
import com.elnetec.presentation.screen.list.view.removeaccount.RemoveAccountLayout
import com.microsoft.clarity.qf.e as RemoveAccountData
import com.elnetec.presentation.screen.list.view.mediaoutdated.MediaOutdatedLayout
import com.microsoft.clarity.mediaoutdated.MediaOutdatedArgs
import com.microsoft.clarity.mediaoutdated.MediaOutdatedList
import com.elnetec.data.memory.entity.ScreenSectionRecommendCountdown
import com.elnetec.presentation.screen.list.view.recommendcountdown.RecommendCountdownLayout
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import com.elnetec.presentation.screen.list.view.browseheaderitem.BrowseHeaderItemLayout
import com.elnetec.presentation.screen.list.view.clubtoggle.ClubToggleLayout
import com.elnetec.presentation.screen.list.view.itemsets.ScreenSectionItemSetsElementLayout
import com.elnetec.presentation.screen.list.view.marker.MarkerLayout
import com.elnetec.presentation.screen.list.view.sort.SortLayout
import com.elnetec.presentation.screen.list.view.tabchanger.TabChangerLayout
import com.microsoft.clarity.browseheader.BrowseHeaderItemArgs

/**
 * The rows of a list screen: a product list's controls, each section's header (when it has a title), then
 * the section's view, and a marker while a next page exists, whose showing asks for it through [onLoadMore].
 * A banner stack shows one row per banner. Sections whose views come later show nothing. The club toggle's
 * and the tabs' taps go to [onEvent], the sort row's to [onSortClicked].
 */
class ListSectionAdapter(
    private val onLoadMore: () -> Unit,
    private val onEvent: (ListEvent) -> Unit = {},
    private val onSortClicked: () -> Unit = {},
) : RecyclerView.Adapter<ListSectionAdapter.Holder>() {

    // Mixed rows: control objects, section entities, per-element entries built in sectionRows, and
    // the FOOTER sentinel. setData replaces the whole list; it is never edited in place.
    private var rows: List<Any> = emptyList()

    // Rebuilds every row from the given data. Nothing from the previous data is kept or compared.
    fun setData(data: ListData) {
        // Example: two controls [tabs, sort], section A with a titled header and two benefit
        // elements, section B whose header title is null, and a non-null nextLink give the rows
        // tabs, sort, A.header, element1, element2, B's rows, FOOTER. B's header is dropped
        // because its title is null. Without a next link, no FOOTER row is added.
        rows = data.controls + data.sections.flatMap { section ->
            listOfNotNull(section.header?.takeIf { it.title != null }) + sectionRows(section)
        } + listOfNotNull(data.nextLink?.let { FOOTER })
        // No diff is computed, so every visible row is rebound after each setData.
        notifyDataSetChanged()
    }

    /** A section's rows: one per element for the sections whose views show one element each. */
    private fun sectionRows(section: ScreenSection): List<Any> = when (section) {
        is ScreenSectionBenefitList -> section.elements
        is ScreenSectionExpandableList -> section.elements
        is ScreenSectionCategoryList ->
            section.categories.map { SingleCategoryArgs(it, false) } + section.clubCategories.map { SingleCategoryArgs(it, true) }
        is ScreenSectionBannerStack -> section.elements
        is MessageList -> section.items.map(::MessageArgs)
        is RecentSearchList -> if (section.searches.isEmpty()) emptyList() else section.searches + section
        is MediaOutdatedList -> section.ids.map(::MediaOutdatedArgs)
        is com.microsoft.clarity.attachment.AttachmentList ->
            section.items.map { com.microsoft.clarity.ve.a(it, com.microsoft.clarity.q9.b.PRODUCT_CARD) }
        is com.microsoft.clarity.mf.ReviewList -> section.items.map { com.microsoft.clarity.mf.a(it, true) }
        is ScreenSectionItemSets -> section.elements
        else -> listOf(section)
    }

    // Counts the control, header and footer rows along with the section rows. The count is 0 until
    // setData is first called.
    override fun getItemCount() = rows.size

    // The first matching branch wins. A RecentSearchList reaches this method as the extra row that
    // sectionRows adds after its searches, and it becomes the clean-searches footer. Sections that
    // sectionRows returns whole and that have no branch here fall to NONE, as do controls of any
    // other class.
    override fun getItemViewType(position: Int) = when (rows[position]) {
        is ScreenSectionHeader -> HEADER
        is ScreenSectionProductGrid -> PRODUCT_GRID
        is ScreenSectionSearchBox -> SEARCH_BOX
        // This branch matches by equality rather than by type, so only the one FOOTER instance
        // gets FOOTER_TYPE.
        FOOTER -> FOOTER_TYPE
        is ScreenSectionBenefitList.Element -> BENEFIT
        is ScreenSectionExpandableList.Element -> EXPANDABLE
        is SingleCategoryArgs -> SINGLE_CATEGORY
        is ScreenSectionOnboardingIntro -> ONBOARDING_INTRO
        is ScreenSectionBannerCarousel -> BANNER_CAROUSEL
        is ScreenSectionBannerStack.Element -> BANNER_STACK_ELEMENT
        is ScreenSectionHero -> HERO
        is MessageArgs -> MESSAGE
        is RecentSearch -> RECENT_SEARCH
        is RecentSearchList -> CLEAN_RECENT_SEARCHES
        is ScreenSectionRegisterHeader -> REGISTER_HEADER
        is ScreenSectionRemoveAccount -> REMOVE_ACCOUNT
        is MediaOutdatedArgs -> MEDIA_OUTDATED
        is ScreenSectionRecommendCountdown -> RECOMMEND_COUNTDOWN
        is com.microsoft.clarity.ve.a -> ATTACHMENT
        is com.microsoft.clarity.mf.a -> REVIEW
        is ScreenSectionItemSets.Element -> ITEM_SETS_ELEMENT
        is BrowseHeaderItemArgs -> BROWSE_HEADER
        is com.microsoft.clarity.uf.a -> TAB_CHANGER
        is com.microsoft.clarity.cf.a -> CLUB_TOGGLE
        is com.microsoft.clarity.tf.a -> SORT
        else -> NONE
    }

    // Creates one view per view type. RecyclerView then reuses these views for any later row of
    // the same type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // NONE, and any unknown type, gets an empty View, so the row takes up no content.
        val view = when (viewType) {
            HEADER -> ScreenSectionHeaderLayout(context)
            PRODUCT_GRID -> ScreenSectionProductGridLayout(context)
            SEARCH_BOX -> SearchBoxLayout(context)
            BENEFIT -> BenefitLayout(context)
            EXPANDABLE -> ExpandableLayout(context)
            SINGLE_CATEGORY -> ScreenSectionSingleCategoryLayout(context)
            ONBOARDING_INTRO -> ScreenSectionOnboardingIntroLayout(context)
            BANNER_CAROUSEL -> ScreenSectionBannerCarouselLayout(context)
            BANNER_STACK_ELEMENT -> ScreenSectionBannerStackElementLayout(context)
            HERO -> ScreenSectionHeroLayout(context)
            MESSAGE -> MessageLayout(context)
            RECENT_SEARCH -> RecentSearchLayout(context)
            CLEAN_RECENT_SEARCHES -> CleanRecentSearchesFooterLayout(context)
            REGISTER_HEADER -> RegisterHeaderLayout(context)
            REMOVE_ACCOUNT -> RemoveAccountLayout(context)
            MEDIA_OUTDATED -> MediaOutdatedLayout(context)
            RECOMMEND_COUNTDOWN -> RecommendCountdownLayout(context)
            ATTACHMENT -> com.elnetec.presentation.screen.list.view.attachment.AttachmentLayout(context)
            REVIEW -> com.elnetec.presentation.screen.list.view.productreview.ProductReviewLayout(context)
            FOOTER_TYPE -> MarkerLayout(context)
            ITEM_SETS_ELEMENT -> ScreenSectionItemSetsElementLayout(context)
            BROWSE_HEADER -> BrowseHeaderItemLayout(context)
            // The subscriptions are made here and not in onBindViewHolder. A recycled tab or club
            // view therefore keeps one listener per stream and does not gain another on each bind.
            TAB_CHANGER -> TabChangerLayout(context).apply {
                // The left half sends TabClicked with right = false. The right half sends it with
                // right = true.
                onLeftBackgroundClicked().subscribe { onEvent(ListEvent.TabClicked(right = false)) }
                onRightBackgroundClicked().subscribe { onEvent(ListEvent.TabClicked(right = true)) }
            }
            CLUB_TOGGLE -> ClubToggleLayout(context).apply {
                // The left half sends ClubFilterClicked with enables = false. The right half sends
                // it with enables = true.
                leftBackgroundClicks().subscribe { onEvent(ListEvent.ClubFilterClicked(enables = false)) }
                rightBackgroundClicks().subscribe { onEvent(ListEvent.ClubFilterClicked(enables = true)) }
            }
            // A tap anywhere on the sort row calls onSortClicked, which takes no arguments. The
            // chosen sort is not passed.
            SORT -> SortLayout(context).apply { setOnClickListener { onSortClicked() } }
            else -> View(context)
        }
        // Views built in code may have no layout params, and RecyclerView needs
        // RecyclerView.LayoutParams. Each row is made full width and as tall as its content. A
        // view that already sets its own params keeps them.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(view)
    }

    // Each cast relies on onCreateViewHolder having built that view class for the same row type. A
    // row class added to getItemViewType but not to both other methods throws ClassCastException
    // here. Rows of classes with no branch, including sections that fall to the ScreenSection
    // branch, are left as created, with no data set.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val row = rows[position]) {
            is ScreenSectionHeader -> (holder.itemView as ScreenSectionHeaderLayout).args = ScreenSectionHeaderArgs(row)
            is ScreenSectionProductGrid -> (holder.itemView as ScreenSectionProductGridLayout).args = ProductGridModel(row)
            is ScreenSectionSearchBox -> row.header?.label?.let { g5.bind(holder.itemView).label.text = it }
            // Binding gives the marker the load-more callback. The marker calls it once it is
            // attached, so scrolling the footer into view asks for the next page.
            FOOTER -> (holder.itemView as MarkerLayout).onShown = onLoadMore
            is ScreenSectionBenefitList.Element -> (holder.itemView as BenefitLayout).args = BenefitArgs(row)
            is ScreenSectionExpandableList.Element -> (holder.itemView as ExpandableLayout).args = com.microsoft.clarity.df.a(row)
            is SingleCategoryArgs -> (holder.itemView as ScreenSectionSingleCategoryLayout).args = row
            is ScreenSectionOnboardingIntro ->
                (holder.itemView as ScreenSectionOnboardingIntroLayout).args = com.microsoft.clarity.kf.a(row)
            is ScreenSectionBannerCarousel -> (holder.itemView as ScreenSectionBannerCarouselLayout).args = BannerCarouselArgs(row)
            is ScreenSectionBannerStack.Element ->
                (holder.itemView as ScreenSectionBannerStackElementLayout).args = ScreenSectionBannerStackElementArgs(row)
            is ScreenSectionHero -> (holder.itemView as ScreenSectionHeroLayout).args = ScreenSectionHeroArgs(row)
            is MessageArgs -> (holder.itemView as MessageLayout).args = row
            is RecentSearch -> (holder.itemView as RecentSearchLayout).recentSearch = row
            is ScreenSectionRemoveAccount ->
                (holder.itemView as RemoveAccountLayout).args = RemoveAccountData(row.html, row.catalog, row.otherCatalogs)
            is MediaOutdatedArgs -> (holder.itemView as MediaOutdatedLayout).args = row
            is com.microsoft.clarity.mf.a ->
                (holder.itemView as com.elnetec.presentation.screen.list.view.productreview.ProductReviewLayout).args = row
            is ScreenSectionRecommendCountdown ->
                (holder.itemView as RecommendCountdownLayout).args = com.microsoft.clarity.of.a(row.deeplink)
            is com.microsoft.clarity.ve.a ->
                (holder.itemView as com.elnetec.presentation.screen.list.view.attachment.AttachmentLayout).args = row
            is ScreenSectionItemSets.Element ->
                (holder.itemView as ScreenSectionItemSetsElementLayout).args = com.microsoft.clarity.gf.a(row)
            is BrowseHeaderItemArgs -> (holder.itemView as BrowseHeaderItemLayout).args = row
            is com.microsoft.clarity.uf.a -> (holder.itemView as TabChangerLayout).args = row
            is com.microsoft.clarity.cf.a -> (holder.itemView as ClubToggleLayout).args = row
            is com.microsoft.clarity.tf.a -> (holder.itemView as SortLayout).args = row
            is ScreenSection -> Unit
        }
    }

    // A plain holder. Each view keeps its own data in its args.
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // The view type values only need to be distinct. RecyclerView pools views by these numbers, so
    // two types sharing a value would hand one type's view to the other's bind, and the cast there
    // would fail.
    private companion object {
        /**
         * A unique sentinel object. It is compared by identity, so it can never equal a real row.
         */
        val FOOTER = Any()
        /**
         * The type for rows that have no view of their own. It is shown as an empty View.
         */
        const val NONE = 0
        const val HEADER = 1
        const val PRODUCT_GRID = 2
        const val SEARCH_BOX = 3
        /**
         * The view type for the FOOTER row. It must differ from every other type constant.
         */
        const val FOOTER_TYPE = 4

        const val BENEFIT = 20
        const val EXPANDABLE = 21
        const val SINGLE_CATEGORY = 22
        const val ONBOARDING_INTRO = 23
        const val BANNER_CAROUSEL = 5
        const val BANNER_STACK_ELEMENT = 6
        const val HERO = 7

        const val MESSAGE = 40
        const val RECENT_SEARCH = 41
        const val CLEAN_RECENT_SEARCHES = 42
        const val REGISTER_HEADER = 43
        const val REMOVE_ACCOUNT = 44
        const val MEDIA_OUTDATED = 45
        const val RECOMMEND_COUNTDOWN = 46
        const val ATTACHMENT = 48
        const val REVIEW = 47
        const val ITEM_SETS_ELEMENT = 30
        const val BROWSE_HEADER = 31
        const val TAB_CHANGER = 32
        const val CLUB_TOGGLE = 33
        const val SORT = 34
    }
}
