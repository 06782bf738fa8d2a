/*
 * Shows dialogs and opens the product card over whichever activity CurrentActivity tracks. Every
 * method returns quietly when no activity is tracked, so calls made while none is tracked are
 * dropped.
 */
package com.microsoft.clarity.navigation

import androidx.appcompat.app.AlertDialog

/** [DialogNavigator] showing its dialogs over the activity on top. */
class AppDialogNavigator(private val current: CurrentActivity) : DialogNavigator {

    override fun showError(error: Throwable) {
        val activity = current.activity ?: return
        // Falls back to the throwable's toString when it has no localized message, so the dialog
        // always has some text.
        AlertDialog.Builder(activity).setMessage(error.localizedMessage ?: error.toString())
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun openProductDetails(productId: String, closeOnDeeplink: Boolean, tab: com.microsoft.clarity.tc.b) {
        val activity = current.activity ?: return
        // The card always opens as an AUDIOBOOK SKU page inside the container.
        val args = com.microsoft.clarity.ed.b.skuArgs(productId, com.elnetec.data.memory.entity.enums.ProductType.AUDIOBOOK)
        activity.startActivity(android.content.Intent(activity, com.elnetec.presentation.screen.container.ContainerActivity::class.java)
            .putExtra(com.microsoft.clarity.args.HasArgs.ARGS_KEY,
                com.elnetec.presentation.screen.container.ContainerActivity.Args(com.microsoft.clarity.ed.b.SKU, args, null, closeOnDeeplink)))
    }

    override fun showDownload(productId: String) {
        val activity = current.activity ?: return
        // The download row gets the product id through its audiobookId property and is shown in a
        // plain alert dialog with a single OK button.
        val row = com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayout(activity).apply { audiobookId = productId }
        AlertDialog.Builder(activity).setView(row).setPositiveButton(android.R.string.ok, null).show()
    }
}
