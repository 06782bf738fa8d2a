/*
 * Builds a bottom sheet of product actions from sheet_product_actions. Each row is shown or hidden
 * by a flag and, when tapped, closes the sheet and runs its action. Listen and download call the
 * caller's callbacks, and open navigates to the product's card. Removal sends a command and
 * reports the change.
 */
package com.elnetec.presentation.screen.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elnetec.R
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.request.RemoveFromRecentlyPlayedCommand
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.actions.favouriteaction.FavouriteActionLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.microsoft.clarity.actions.ProductChanges
import com.microsoft.clarity.display.DisplayMode
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * The actions of product [productId] of [type]: listen and download (an audiobook's, while [licensed]), the favourite
 * toggle, open its card, and, [onRecentTab], take it off the recently played.
 */
class ProductActionsSheet(
    activity: FragmentActivity,
    private val productId: String,
    type: ProductType,
    licensed: Boolean,
    onRecentTab: Boolean,
    private val api: ApiService,
    private val sp: SchedulersProvider,
    activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val changes: ProductChanges,
    listen: (String) -> Unit,
    download: (String) -> Unit,
) : BottomSheetDialog(activity) {

    init {
        // The content must be set first because the rows below are found in it; a missing id makes
        // the !! throw.
        setContentView(R.layout.sheet_product_actions)
        row(R.id.product_actions_listen, licensed) { listen(productId) }
        row(R.id.product_actions_download, licensed) { download(productId) }
        row(R.id.product_actions_open, true) {
            activityNavigator.openContainer(com.microsoft.clarity.ed.b.SKU, com.microsoft.clarity.ed.b.skuArgs(productId, type))
        }
        row(R.id.product_actions_remove_recent, onRecentTab) { removeFromRecentlyPlayed() }
        // The favourite toggle is not a row and gets no listener here; it receives productId and
        // the PRODUCT_CARD display mode through args.
        findViewById<FavouriteActionLayout>(R.id.product_actions_favourite)!!.args =
            com.microsoft.clarity.rd.a(productId, DisplayMode.PRODUCT_CARD)
    }

    private fun row(id: Int, visible: Boolean, action: () -> Unit) = findViewById<View>(id)!!.let {
        it.setVisible(visible)
        it.setOnClickListener {
            // Closing first means every action, navigation included, runs with the sheet already
            // gone.
            dismiss()
            action()
        }
    }

    private fun removeFromRecentlyPlayed() {
        // Sent on io with callbacks on ui. Success tells changes that the product changed, and
        // failure goes to dialogNavigator.showError. The sheet is already dismissed by then.
        api.send(RemoveFromRecentlyPlayedCommand(productId)).subscribeOn(sp.io()).observeOn(sp.ui())
            .subscribe({ changes.changed(productId) }, dialogNavigator::showError)
    }
}
