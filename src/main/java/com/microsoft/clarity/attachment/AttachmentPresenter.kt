/*
 * Handles a tap on an attachment card. It looks the attachment up in the database by id, takes its
 * button link or else its image link, and records the open for tracking. App deeplinks then go to
 * the deeplink navigator, and any other link goes to an ACTION_VIEW intent.
 */
package com.microsoft.clarity.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.Attachment_Table
import com.microsoft.clarity.app.LinkSchemes
import com.microsoft.clarity.nm.f
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.tracking.AppTracker
import com.microsoft.clarity.tracking.TrackingEvent
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where

/**
 * Presenter of an attachment card: a tap opens the stored attachment's call to action (else its image), an app
 * deeplink in the app, any other link in the browser.
 */
class AttachmentPresenter(
    schedulersProvider: SchedulersProvider,
    private val context: Context,
    private val deeplinkNavigator: com.microsoft.clarity.ha.h,
    private val appTracker: AppTracker,
) : com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    fun onAttachmentClicked(id: String, title: String?) {
        // Only attachments saved when their page loaded can be found here. If nothing is stored
        // under the id, the tap does nothing and is not tracked.
        val attachment = (select from Attachment::class where (Attachment_Table.id eq id)).p() ?: return
        // The button link wins when both links are set.
        val url = attachment.buttonUrl ?: attachment.imageUrl
        appTracker.track(TrackingEvent.AttachmentOpened(id, title))
        // The intent is started from a plain Context, so NEW_TASK is added to let it start outside
        // an activity stack.
        if (LinkSchemes.isDeeplink(url)) deeplinkNavigator.open(url, false)
        else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
