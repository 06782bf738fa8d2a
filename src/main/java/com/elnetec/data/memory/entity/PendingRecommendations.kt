/*
 * Pairs an audiobook id with a RecommendedAfter value; data class equality compares both fields.
 */
package com.elnetec.data.memory.entity

data class PendingRecommendations(
	val audiobookId: String,
	val recommendedAfter: RecommendedAfter
)
