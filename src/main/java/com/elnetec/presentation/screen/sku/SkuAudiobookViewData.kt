/*
 * Turns one audiobook, its license info and the screen args into the fixed list of rows that a SKU
 * screen shows. Everything is computed once in the constructor, so a changed audiobook or license
 * needs a new instance. The items list is assembled from the private build functions in a set
 * order. The flags usesClub and hasSharing are false for a signed-out user, and SkuViewModel reads
 * them, together with isFavouriteAvailable, to choose a showcase hint.
 */
package com.elnetec.presentation.screen.sku

import com.elnetec.data.memory.entity.Audiobook
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.lg.i
import com.microsoft.clarity.lg.k
import com.microsoft.clarity.lg.l
import com.microsoft.clarity.q9.o
import com.elnetec.R

data class SkuAudiobookViewData(
    override val args: SkuContract.SkuArgs,
    private val audiobook: Audiobook,
    val audiobookLicenseInfo: n,
    private val isOutdatedMedias: Boolean,
    private val alertHtml: String?
) : SkuViewData() {

  /**
   * Favourites are kept for a signed-in user only.
   */
  final override var isFavouriteAvailable = args.isLoggedIn
    private set
  /**
   * If b() returns null, the comparison becomes null == true, so a logged-in user without it still
   * gets false.
   */
  override val usesClub = args.isLoggedIn &&
    audiobookLicenseInfo.b()?.isUsingClub() == true
  override val hasSharing = args.isLoggedIn &&
    audiobookLicenseInfo.e().sharingInfo != null
  private val imageUrl = audiobook.imageUrl
  override val isPodcast = false
  override val isRefreshing = false
  override val isEmpty2 = false
  /**
   * Row order is fixed: the info row, the license row, attachment rows, review rows, then i(16f)
   * last.
   */
  override val items = listOf<com.microsoft.clarity.lg.b>(buildInfoItem(), buildLicenseItem())
    .plus(buildPlayerItems())
    .plus(buildReviewItems())
    .plus(i(16f))

  /**
   * Both branches need a non-null b() and at least one attachment. In PLAYER, a header plus one c
   * row per attachment is added, so three attachments give four rows. In PRODUCT_CARD, a single d
   * link row is added. Any other location yields an empty list.
   */
  private fun buildPlayerItems(): List<com.microsoft.clarity.lg.b> {
    val items = mutableListOf<com.microsoft.clarity.lg.b>()
    if (audiobookLicenseInfo.b() != null && hasAttachments() && args.location == o.PLAYER) {
      items.add(l(com.microsoft.clarity.qg.a(R.string.sku_attachments_header, null, null, null)))
      val mediaType = com.microsoft.clarity.q9.b.INFO_PLAYER
      for (attachment in audiobook.attachments.orEmpty()) {
        items.add(com.microsoft.clarity.lg.c(com.microsoft.clarity.ve.a(attachment, mediaType)))
      }
    } else if (audiobookLicenseInfo.b() != null && hasAttachments() && args.location == o.PRODUCT_CARD) {
      items.add(
        com.microsoft.clarity.lg.d(
          com.microsoft.clarity.ze.a.forAttachments(
            audiobook,
            args.location
          )
        )
      )
    }

    return items.toList()
  }

  /**
   * Shows at most three reviews and adds a link row only when more exist. Five reviews give three
   * k rows and one d row, exactly three give no link, and null reviews give an empty list.
   */
  private fun buildReviewItems(): List<com.microsoft.clarity.lg.b> {
    val items = mutableListOf<com.microsoft.clarity.lg.b>()
    val allReviews = audiobook.reviews
    val reviews = allReviews?.take(3)
    val hasMore = allReviews != null && allReviews.size > 3
    reviews?.forEach { r ->
      items.add(k(com.microsoft.clarity.mf.a(r, true)))
    }

    if (hasMore) {
      items.add(
        com.microsoft.clarity.lg.d(
          com.microsoft.clarity.ze.a.forAllReviews(
            audiobook,
            args.location
          )
        )
      )
    }

    return items
  }

  /**
   * The hide flags are negated, so mg.a receives show flags instead.
   */
  private fun buildInfoItem(): com.microsoft.clarity.lg.e = com.microsoft.clarity.lg.e(
    com.microsoft.clarity.mg.a(
      audiobook,
      audiobookLicenseInfo,
      isOutdatedMedias,
      alertHtml,
      args.location,
      !args.hideCode,
      !args.hidePriceTag,
      args.showRateView
    )
  )

  private fun buildLicenseItem(): com.microsoft.clarity.lg.f = com.microsoft.clarity.lg.f(
    com.microsoft.clarity.og.a(
      audiobook,
      audiobookLicenseInfo,
      args.location,
      args.showRateView
    )
  )

  /**
   * Null attachments count as none.
   */
  private fun hasAttachments(): Boolean = audiobook.attachments.orEmpty().isNotEmpty()

  companion object
}
