package com.microsoft.clarity.mf

import com.elnetec.data.memory.entity.ProductReview

/** Product review row args: the [review], and whether its block toggle shows. */
data class a(val review: ProductReview, val isBlockToggleVisible: Boolean)
