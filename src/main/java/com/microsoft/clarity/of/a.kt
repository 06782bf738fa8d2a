package com.microsoft.clarity.of

/** What a recommendation countdown plays when it ends: the recommendation's [deeplink]. */
data class a(val deeplink: String)
