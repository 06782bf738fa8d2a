/*
 * Builds an AlertDialog with one row per purchasable license channel and sends a row's tap to a
 * one-off or a subscription flow. Both flows start with reportIntent, which loads the user,
 * reports the purchase intent and passes the user on. The one-off then opens the channel's link.
 * The subscription chain picks the Google Play activation method, launches the purchase and
 * registers its token. All click and request subscriptions share one CompositeDisposable that the
 * dialog's dismissal disposes, so closing the dialog cancels any chain still running, and every
 * failure ends in showFailure.
 */
package com.elnetec.presentation.screen.actions.gainaccess

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.elnetec.R
import com.elnetec.data.api.ApiService
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.api.request.RegisterGoogleSubscriptionCommand
import com.elnetec.data.api.request.ReportPurchaseIntentCommand
import com.elnetec.data.memory.entity.DiscountType
import com.elnetec.data.memory.entity.LicenseChannel
import com.elnetec.data.memory.entity.LicenseChannelType
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import com.elnetec.presentation.common.widget.GainAccessLayout
import com.jalvivo.rxbilling.exception.BillingException
import com.microsoft.clarity.actions.GooglePlayPurchase
import com.microsoft.clarity.actions.ProductChanges
import com.microsoft.clarity.app.LinkSchemes
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The ways into audiobook [productId] that its [license] offers to buy, one [GainAccessLayout] each. A tap reports the
 * purchase intent; a one-off then opens its channel's link (a deeplink of the app in the app, any other in the
 * browser), the subscription is bought through Google Play (a signed-in user's only) and, paid, registered with the
 * server, which reports the product changed.
 */
class GainAccessDialog(
    private val activity: FragmentActivity,
    private val productId: String,
    private val license: n,
    private val api: ApiService,
    private val sp: SchedulersProvider,
    private val dialogNavigator: DialogNavigator,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val purchase: GooglePlayPurchase,
    private val changes: ProductChanges,
) {
    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so after dismissal
     * no new click or request subscription runs.
     */
    private val subscriptions = CompositeDisposable()
    private val rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val dialog = AlertDialog.Builder(activity).setTitle(R.string.gain_access_title).setView(rows)
        .setOnDismissListener { subscriptions.dispose() }.create()

    /**
     * Only channels that can be bought and are of the one-off or subscription type get a row; with
     * none, the dialog shows its title alone.
     */
    fun show() {
        license.channels.filter { it.canBuy && (it.type == LicenseChannelType.ONE_OFF || it.type == LicenseChannelType.SUBSCRIPTION) }
            .forEach { channel -> rows.addView(row(channel)) }
        dialog.show()
    }

    /**
     * Each row shows exactly one of the one-off and subscription icons, the two discount icons
     * follow the channel's discount type, and the subtitle prefers the discount price over the
     * list price; every row gets the same view id.
     */
    private fun row(channel: LicenseChannel) = GainAccessLayout(activity).apply {
        id = R.id.gain_access_row
        val oneOff = channel.type == LicenseChannelType.ONE_OFF
        titleText = activity.getString(if (oneOff) R.string.gain_access_one_off else R.string.gain_access_subscription)
        iconResId = R.drawable.ic_access_type
        getOneOffIcon().setVisible(oneOff)
        getSubscriptionIcon().setVisible(!oneOff)
        getSubscriptionDiscountIcon().setVisible(channel.discountType == DiscountType.SUBSCRIBER_DISCOUNT)
        getDiscountIcon().setVisible(channel.discountType == DiscountType.CATALOG_DISCOUNT)
        getSubtitleTextView().setTextOrHide(channel.discountPrice ?: channel.price)
        subscriptions.add(clicks().subscribe { if (oneOff) buyOneOff(channel) else buySubscription() })
    }

    /**
     * The user is loaded first so that the intent carries the user's e-mail, then re-emitted for
     * the subscription flow's activation link and anonymous check; network work runs on io and the
     * result arrives on ui.
     */
    private fun reportIntent(): Single<ApiUser> = api.getUser().flatMap { user ->
        api.send(ReportPurchaseIntentCommand(productId, user.email.orEmpty())).toSingleDefault(user)
    }.subscribeOn(sp.io()).observeOn(sp.ui())

    /**
     * The dialog closes only after the intent report succeeds, and a channel with no deeplink then
     * just closes it; a failed report leaves the dialog open and goes to showFailure.
     */
    private fun buyOneOff(channel: LicenseChannel) = subscriptions.add(reportIntent().subscribe({
        dialog.dismiss()
        channel.deeplink?.let {
            if (LinkSchemes.isDeeplink(it)) deeplinkNavigator.open(it, fromNotification = false)
            else activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }, ::showFailure))

    /**
     * The chain switches threads: the activation-method lookup runs on io, purchase.buy is called
     * on ui because it receives the activity, registration of the paid token returns to io, and
     * the dismissal runs on ui. If no method has the Google Play type, first throws
     * NoSuchElementException, which reaches showFailure's generic branch.
     */
    private fun buySubscription() = subscriptions.add(reportIntent().observeOn(sp.io()).flatMap { user ->
        api.getActivationMethods(user.linkActivationMethods).map { methods ->
            val method = methods.methods.first { ActivationMethodType.fromLabel(it.type) == ActivationMethodType.GOOGLE_PLAY }
            // This check runs after the method lookup: an anonymous user is refused only when the
            // Google Play type requires a non-anonymous user, and SignInNeeded maps to the sign-in
            // message.
            if (user.is_anonymous && ActivationMethodType.GOOGLE_PLAY.nonAnonymousUserOnly) throw SignInNeeded()
            method.id
        }
    }.observeOn(sp.ui()).flatMap { purchase.buy(activity, it, BillingClient.SkuType.SUBS) }.observeOn(sp.io()).flatMap { paid ->
        api.send(RegisterGoogleSubscriptionCommand(paid.purchaseToken, paid.orderId.orEmpty())).toSingleDefault(paid)
    }.observeOn(sp.ui()).subscribe({
        // The product is reported changed only after the server has accepted the purchase token.
        dialog.dismiss()
        changes.changed(productId)
    }, ::showFailure))

    /**
     * The when takes the first matching branch, so the specific BillingException subclasses must
     * stay above the catch-all BillingException. For example, UserCanceledException maps to
     * purchase_not_paid. Any other error returns early into dialogNavigator.showError, so only
     * mapped errors reach the OK alert below.
     */
    private fun showFailure(error: Throwable) {
        val message = when (error) {
            is SignInNeeded -> R.string.gain_access_sign_in
            is BillingException.UserCanceledException -> R.string.purchase_not_paid
            is BillingException.AlreadyOwnedException -> R.string.purchase_already_owned
            is BillingException.BillingUnavailableException, is BillingException.ServiceUnavailableException,
            is BillingException.ServiceDisconnectedException, is BillingException.NetworkException -> R.string.purchase_store_unavailable
            is BillingException -> R.string.purchase_failed
            else -> return dialogNavigator.showError(error)
        }
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Google Play sells to a signed-in user only. */
    private class SignInNeeded : Exception()
}
