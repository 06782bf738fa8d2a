package com.microsoft.clarity.ia

/** How a deeplink is opened (its host: elnetec://category/ca1); an activity tells which methods it serves. */
enum class a {
    PLAYER,
    AUDIOBOOK,
    PACK,
    CATEGORY,
    CLUB,
    /** The account's forms (elnetec://account/password, /email, /code) and its devices (/devices?audiobook=<id>). */
    ACCOUNT,
    /** The product cards pager (elnetec://cards/<active id>?ids=<ids, comma-separated>&next=<the next page's link>). */
    CARDS,
}
