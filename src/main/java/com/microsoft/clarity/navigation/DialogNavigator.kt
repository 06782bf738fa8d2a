package com.microsoft.clarity.navigation

/** Opens the app's dialogs and sheets. */
interface DialogNavigator {
    /** Shows [error] to the user. */
    fun showError(error: Throwable)

    /** Shows the download row of the product [productId]: its progress, pause, resume and removal. */
    fun showDownload(productId: String)

    /** Opens the card of the audiobook [productId] on [tab]; [closeOnDeeplink] as for the container. */
    fun openProductDetails(productId: String, closeOnDeeplink: Boolean, tab: com.microsoft.clarity.tc.b)
}
