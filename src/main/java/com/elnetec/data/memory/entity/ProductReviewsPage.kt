/*
 * Binds the generic Page type to product reviews and adds no members.
 */
package com.elnetec.data.memory.entity

class ProductReviewsPage: Page<ProductReview>() {
}
