package com.microsoft.clarity.yg

import android.app.Activity
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** Product text helpers called under this name only. */
object h {

    /** A rating with one decimal, e.g. 4.5 gives "4.5". */
    fun formatRating(rating: Float): String = String.format(Locale.getDefault(), "%.1f", rating)

    /** A date as medium-length text in the default locale. */
    fun formatDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    /** The audiobook id of an audiobook product (its id is the audiobook's), null for packs. */
    fun audiobookIdOf(product: Product): String? = product.id.takeIf { product.type == ProductType.AUDIOBOOK }

    /** The description a Product made from the audiobook shows. */
    fun descriptionOf(audiobook: Audiobook): String? = audiobook.description

    /** Whether the product shows its listening time: audiobooks do, packs don't. */
    fun isAudiobook(product: Product): Boolean = product.type == ProductType.AUDIOBOOK

    /** The deeplink that started the activity (its intent's data), or null. */
    fun deeplinkOf(activity: Activity): String? = activity.intent?.dataString
}
