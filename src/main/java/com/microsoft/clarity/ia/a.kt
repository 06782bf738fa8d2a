/*
 * Deeplink methods, matched by name against a link's host. Activities declare which methods they
 * serve, so the router knows when to finish them.
 */
package com.microsoft.clarity.ia

/** How a deeplink is opened (its host: elnetec://category/ca1); an activity tells which methods it serves. */
enum class a {
    PLAYER,
    AUDIOBOOK,
    PACK,
    CATEGORY,
    CLUB,
    /** The account's forms (elnetec://account/password, /email, /code), devices (/devices?audiobook=<id>), settings, sign-out. */
    ACCOUNT,
    /** The product cards pager (elnetec://cards/<active id>?ids=<ids, comma-separated>&next=<the next page's link>). */
    CARDS,
}
