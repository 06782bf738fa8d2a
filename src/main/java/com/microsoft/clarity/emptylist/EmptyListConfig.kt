package com.microsoft.clarity.emptylist

import androidx.annotation.DrawableRes

/** What an empty list shows: an image, a text and a button with its action. */
data class EmptyListConfig(
    @DrawableRes val imageDrawable: Int? = null,
    val text: String? = null,
    val buttonText: String? = null,
    val onButtonClick: (() -> Unit)? = null
)
