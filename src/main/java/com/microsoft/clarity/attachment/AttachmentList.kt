/*
 * Turns one fetched page of an audiobook's attachments into list data. Each API item becomes an
 * attachment entity that belongs to an audiobook whose id is taken from the link, and each entity
 * is saved to the database. The new items go after the earlier pages' items in a single attachment
 * section, and the page's next link is kept for paging.
 */
package com.microsoft.clarity.attachment

import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiAttachmentsPage
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.ScreenSection
import com.microsoft.clarity.list.ListData
import com.raizlabs.android.dbflow.config.FlowManager

/** An audiobook's attachments, one card each. */
data class AttachmentList(val items: List<Attachment>) : ScreenSection(null, null)

/**
 * The attachments of [previous] pages and then those of [page], of the audiobook at [link] (its attachments link);
 * each is kept in the database, where a tap on its card finds it.
 */
internal fun attachments(previous: List<Attachment>, link: String, page: ApiAttachmentsPage): ListData {
    /**
     * For "/audiobooks/x1/attachments" the id is "x1": the text before "/attachments", then after
     * its last slash.
     */
    val audiobook = Audiobook().apply { id = link.substringBefore("/attachments").substringAfterLast('/') }
    val items = page.items.map { it.toEntity(audiobook) }
    items.forEach { FlowManager.h(Attachment::class.java).save(it) }
    return ListData(listOf(AttachmentList(previous + items)), page.linkNext)
}
