/*
 * The pack kinds a sort order can be chosen for.
 */
package com.microsoft.clarity.q9

/** Which kind of pack a sort order is chosen for. */
enum class p {
    CYCLE,
    PODCAST,
}
