/*
 * Screen section kinds, each keyed by its hyphenated JSON label.
 */
package com.elnetec.data.memory.entity.enums

enum class ScreenSectionType(val jsonLabel: String) {
    BANNER_CAROUSEL("banner-carousel"),
    BANNER_STACK("banner-stack"),
    HERO("hero"),
    ITEM_SETS("item-sets"),
    PRODUCT_GRID("product-grid"),
    ONBOARDING_INTRO("onboarding-intro"),
    SEARCH_BOX("search-box"),
    CATEGORY_LIST("category-list"),
    BENEFIT_LIST("benefit-list"),
    EXPANDABLE_LIST("expandable-list"),
    REGISTER_HEADER("register-header"),
    REMOVE_ACCOUNT("remove-account"),
    RECOMMEND_COUNTDOWN("recommend-countdown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Hero" gives null; unknown labels return null,
         * unlike ActivationMethodType, which falls back to EXTERNAL.
         */
        fun fromLabel(jsonLabel: String) = values().firstOrNull { it.jsonLabel == jsonLabel }
    }
}
