/*
 * One product rating whose timestamp defaults to the moment of construction.
 */
package com.elnetec.data.memory.entity

import java.util.Date

class Rating(
    var id: String = "",
    
    var value: Int = 0,
    
    var productId: String = "",
    
    var ratedAt: Date = Date()
)
