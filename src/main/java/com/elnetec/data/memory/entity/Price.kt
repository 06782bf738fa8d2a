/*
 * Holds a price with both amount and currency kept as nullable strings.
 */
package com.elnetec.data.memory.entity

class Price(
	var amount: String? = null,
	var currency: String? = null
)
