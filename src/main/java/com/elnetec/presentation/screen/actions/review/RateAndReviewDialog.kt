/*
 * Shows a dialog for rating and reviewing one product and sends the result as a
 * RateAndReviewProductCommand. The layout and its three fields are inflated once, at construction.
 * show() builds the dialog, ties the send button's enabled state to the rating stream, wires the
 * send click and loads the user's reviews to fill the form. All subscriptions share one composite
 * that the dialog's dismissal disposes.
 */
package com.elnetec.presentation.screen.actions.review

import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.elnetec.R
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.request.RateAndReviewProductCommand
import com.elnetec.presentation.common.widget.RatingView
import com.microsoft.clarity.actions.ProductChanges
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The listener's own rating and review of product [productId], filled from the user's reviews when there is one; sends
 * only with a rating chosen (a [RatingView] of no stars refuses), then reports the product changed.
 */
class RateAndReviewDialog(
    private val activity: FragmentActivity,
    private val productId: String,
    private val api: ApiService,
    private val sp: SchedulersProvider,
    private val dialogNavigator: DialogNavigator,
    private val changes: ProductChanges,
) {
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_rate_and_review, null)
    private val rating = view.findViewById<RatingView>(R.id.rate_review_rating)
    private val review = view.findViewById<EditText>(R.id.rate_review_text)
    private val signature = view.findViewById<EditText>(R.id.rate_review_signature)
    private val subscriptions = CompositeDisposable()

    fun show() {
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.rate_review_title).setView(view)
            .setPositiveButton(R.string.rate_review_send, null).setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { subscriptions.dispose() }.show()
        // The positive button gets a null listener and is fetched after show(), so the click
        // listener set here replaces the default one, which would dismiss the dialog before the
        // request ends.
        val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The dialog opens unrated until the review load below fills in an existing rating.
        rating.rating = 0
        subscriptions.add(rating.ratingSubject.subscribe(send::setEnabled))
        send.setOnClickListener {
            // Blank review or signature text is sent as null, while rating.rating!! throws if the
            // rating is null when send is tapped.
            val command = RateAndReviewProductCommand(productId, review.text.toString().ifBlank { null },
                signature.text.toString().ifBlank { null }, rating.rating!!)
            // On success the dialog closes and the product is reported changed; a failure leaves
            // the dialog open and shows the error.
            subscriptions.add(api.send(command).subscribeOn(sp.io()).observeOn(sp.ui()).subscribe({
                dialog.dismiss()
                changes.changed(productId)
            }, dialogNavigator::showError))
        }
        subscriptions.add(api.getUser().flatMap { api.getReviews(it.linkUserProductReview) }.subscribeOn(sp.io()).observeOn(sp.ui())
            .subscribe({ page ->
                page.items.firstOrNull { it.product_id == productId }?.let {
                    rating.rating = it.rating ?: 0
                    review.setText(it.review)
                    signature.setText(it.author_signature)
                }
            }, dialogNavigator::showError))
    }
}
