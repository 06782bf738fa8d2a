package com.microsoft.clarity.navigation

import androidx.appcompat.app.AlertDialog

/** [DialogNavigator] showing its dialogs over the activity on top. */
class AppDialogNavigator(private val current: CurrentActivity) : DialogNavigator {

    override fun showError(error: Throwable) {
        val activity = current.activity ?: return
        AlertDialog.Builder(activity).setMessage(error.localizedMessage ?: error.toString())
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showDownload(productId: String) {
        val activity = current.activity ?: return
        val row = com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayout(activity).apply { audiobookId = productId }
        AlertDialog.Builder(activity).setView(row).setPositiveButton(android.R.string.ok, null).show()
    }
}
