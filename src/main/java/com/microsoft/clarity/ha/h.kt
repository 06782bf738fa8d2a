/*
 * Routes deeplinks to screens. A link from a notification is only relayed to the main activity.
 * Any other link is parsed and its host matched against the deeplink methods or, failing that, the
 * main shell's tabs. When the top activity cannot serve the method, it is finished before the
 * navigator opens the target container, the player or the onboarding screen. Unknown hosts and
 * unmatched account paths are only logged.
 */
package com.microsoft.clarity.ha

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.auth.common.CredentialsLayout.DisplayMode
import com.elnetec.presentation.screen.main.MainActivity
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.ia.a
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.CurrentActivity
import com.microsoft.clarity.sc.c
import timber.log.Timber

/**
 * Opens what a deeplink (elnetec://<method>/<id>) names. The screen on top closes first when it doesn't
 * serve the deeplink's method. The account's sign-out link runs [signOut].
 */
class h(
    private val context: Context,
    private val current: CurrentActivity,
    private val activityNavigator: ActivityNavigator,
    private val signOut: () -> Unit,
) {
    /** Opens [deeplink]; one [fromNotification] goes through the main shell, which hands it back here. */
    fun open(deeplink: String, fromNotification: Boolean) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        if (fromNotification) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink), context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val uri = Uri.parse(deeplink)
        // The host is matched case-insensitively, so a host of Audiobook or audiobook both give
        // AUDIOBOOK. A null host matches nothing.
        val method = a.entries.firstOrNull { it.name.equals(uri.host, ignoreCase = true) }
        // Tab hosts are tried only when no method matched, so a name that is in both enums goes to
        // the method.
        if (method == null && com.microsoft.clarity.vf.o.entries.any { it.name.equals(uri.host, ignoreCase = true) }) {
            // A tab of the main shell: the shell, started anew, selects it.
            current.activity?.takeUnless { it is MainActivity }?.finish()
            // If a main activity is already in the task, CLEAR_TOP drops the activities above it
            // so that it receives this intent.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            return
        }
        if (method == null) {
            Timber.w("Unknown deeplink %s", deeplink)
            return
        }
        (current.activity as? c<*, *>)?.takeUnless { it.supportsDeeplink(method) }?.finish()
        (current.activity as? com.microsoft.clarity.aa.d<*, *>)?.takeUnless { it.supportsDeeplink(method) }?.finish()
        // Activities of any other kind on top stay under the new screen.
        when (method) {
            // The last path segment becomes the category filter: category/ca1 lists
            // /products?category=ca1.
            a.CATEGORY -> activityNavigator.openContainer(b.LIST, b.listArgs("/products?category=${uri.lastPathSegment}"))
            // A missing id becomes an empty product id rather than null.
            a.AUDIOBOOK -> activityNavigator.openContainer(b.SKU, b.skuArgs(uri.lastPathSegment.orEmpty(), ProductType.AUDIOBOOK))
            // Packs open the same product card, typed as a cycle.
            a.PACK -> activityNavigator.openContainer(b.SKU, b.skuArgs(uri.lastPathSegment.orEmpty(), ProductType.CYCLE))
            a.CLUB -> activityNavigator.openClubOnboarding()
            // Paths are checked in turn: devices, sign-out, settings, then the form table. The
            // audiobook query parameter may be absent and is then passed on as null.
            a.ACCOUNT -> if (uri.lastPathSegment == "devices") {
                activityNavigator.openContainer(b.DEVICES, b.devicesArgs(uri.getQueryParameter("audiobook")))
            } else if (uri.lastPathSegment == "sign-out") signOut()
            else if (uri.lastPathSegment == "settings") activityNavigator.openContainer(b.ACCOUNT_SETTINGS, android.os.Bundle.EMPTY)
            else ACCOUNT_FORMS[uri.lastPathSegment]?.let { activityNavigator.openContainer(b.AUTH, b.authArgs(it)) }
                ?: Timber.w("No account form for deeplink %s", deeplink)
            a.PLAYER -> activityNavigator.openPlayer()
            // cards/b2?ids=b1,b2,b3 opens the pager at b2 over [b1, b2, b3]. Without ids the list
            // is one empty string, since splitting an empty text yields [""].
            a.CARDS -> activityNavigator.openContainer(b.CARDS, b.cardsArgs(uri.lastPathSegment.orEmpty(),
                uri.getQueryParameter("next"), uri.getQueryParameter("ids").orEmpty().split(',')))
            else -> Timber.w("No screen for deeplink %s", deeplink)
        }
    }

    /**
     * Lookup for the account paths not handled before it; any other path is logged and opens
     * nothing.
     */
    private companion object {
        /** The credentials form's mode for each account deeplink's path. */
        val ACCOUNT_FORMS = mapOf("password" to DisplayMode.CHANGE_PASSWORD, "email" to DisplayMode.ADD_EMAIL, "code" to DisplayMode.CODE)
    }
}
