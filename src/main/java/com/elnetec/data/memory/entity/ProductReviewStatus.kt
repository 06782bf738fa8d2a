/*
 * Maps raw review status strings to enum values by exact label match, falling back to ACCEPTED
 * when nothing matches.
 */
package com.elnetec.data.memory.entity

enum class ProductReviewStatus(val statusLabel: String) {
    IN_MODERATION("in_moderation"),
    ACCEPTED("accepted"),
    REJECTED("rejected");

    companion object {
        fun fromStatus(status: String): ProductReviewStatus {
            ProductReviewStatus.values().forEach {
                if (it.statusLabel == status)
                    return it
            }

            return ACCEPTED
        }
    }
}
