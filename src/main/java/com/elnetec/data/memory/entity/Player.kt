/*
 * Describes which device plays which audiobook, as a HAL resource with all fields nullable.
 */
package com.elnetec.data.memory.entity

import ch.halarious.core.HalResource

class Player(
	var deviceId: String? = null,
	var deviceName: String? = null,
	var audiobookId: String? = null,
	var audiobookName: String? = null
) : HalResource<Player>
