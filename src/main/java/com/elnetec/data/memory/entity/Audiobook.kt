/*
 * Maps an audiobook row in a DBFlow table of the Database class, with scalar columns such as name,
 * rating, durations and publish dates. Related records are reached in two ways. Attachments and
 * reviews come through DBFlow's oneToMany query delegates on their foreign-key columns. Authors,
 * categories, products, lectors and publishers come through getters that read the matching join
 * table, such as Audiobook_Author, and collect each row's linked entity into the backing list. All
 * these lookups filter on this object's id, so the id must be set before any related list is read.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.list
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import java.util.Date

@Table(
    name = Audiobook.TABLE_NAME, database = Database::class
)
data class Audiobook(
    @Column
    var name: String = "",

    @Column
    var description: String = "",

    @Column
    var rating: Float? = null,

    @Column
    var ratingCount: Int? = null,

    @Column
    var imageUrl: String = "",

    @Column
    var sampleUrl: String? = "",

    @Column
    var durationInM: Int = 0,

    @Column
    var sampleDurationInM: Int = 0,

    @Column
    var alert: String? = null,

    @Column
    var publishedAt: Date? = null,

    @Column
    var externalPublishedAt: Date? = null
) : HalBaseModel() {

    companion object {
        const val TABLE_NAME = "Audiobook"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val IMAGE_URL = "imageUrl"
        const val SAMPLE_URL = "sampleUrl"
        const val RATING = "rating"
        const val RATING_COUNT = "ratingCount"
        const val DURATION_IN_M = "durationInM"
        const val SAMPLE_DURATION_IN_M = "sampleDurationInM"
        const val ALERT = "alert"
        const val PUBLISHED_AT = "publishedAt"
        const val EXTERNAL_PUBLISHED_AT = "externalPublishedAt"
    }

    /**
     * Loaded from Attachment rows whose fkAudiobook_id equals this audiobook's id, using the query
     * given to the oneToMany delegate.
     */
    var attachments: List<Attachment>? by oneToMany {
        (select from Attachment::class where Attachment_Table.fkAudiobook_id.eq(id))
    }

    // While empty, the list is filled from the join table on access
    var authors: List<Author> = mutableListOf()
        get() {
            // On a read, the empty backing list is cast to MutableList and filled in place, so
            // later reads return that cached list without querying. A join row with a null author
            // is skipped. If the join table has no rows for this id, the list stays empty and the
            // query runs again on the next read.
            return if (field.isEmpty()) {
                (field as MutableList<Author>).apply {
                    (select from Audiobook_Author::class
                            where Audiobook_Author_Table.audiobook_id.eq(this@Audiobook.id))
                        .list
                        .forEach {
                            it.apply {
                                author?.let {
                                    add(it)
                                }
                            }
                        }
                }
            } else {
                field
            }
        }

    /**
     * Uses the same pattern as authors, over Audiobook_Category. For example, three join rows
     * where one has a null category give a two-item list, which later reads return unchanged.
     */
    var categories: List<Category> = mutableListOf()
        get() = if (field.isEmpty()) {
            (field as MutableList<Category>).apply {
                (select from Audiobook_Category::class
                        where Audiobook_Category_Table.audiobook_id.eq(this@Audiobook.id))
                    .list
                    .forEach {
                        it.apply {
                            category?.let {
                                add(it)
                            }
                        }
                    }
            }
        } else {
            field
        }

    /**
     * Collects the products listing this audiobook from Audiobook_Product rows, skipping rows
     * whose product is null.
     */
    var containedIn: List<Product> = mutableListOf()
        get() = if (field.isEmpty()) {
            (field as MutableList<Product>).apply {
                (select from Audiobook_Product::class
                        where Audiobook_Product_Table.audiobook_id.eq(this@Audiobook.id))
                    .list
                    .forEach {
                        it.apply {
                            product?.let {
                                add(it)
                            }
                        }
                    }
            }
        } else {
            field
        }

    /**
     * Uses the same pattern over Audiobook_Lector. An empty result leaves the list empty, so it is
     * queried again on each read.
     */
    var lectors: List<Lector> = mutableListOf()
        get() {
            return if (field.isEmpty()) {
                (field as MutableList<Lector>).apply {
                    (select from Audiobook_Lector::class
                            where Audiobook_Lector_Table.audiobook_id.eq(this@Audiobook.id))
                        .list
                        .forEach {
                            it.apply {
                                lector?.let {
                                    add(it)
                                }
                            }
                        }
                }
            } else {
                field
            }
        }

    /**
     * Fills publishers from Audiobook_Publisher rows for this id, skipping null publishers and
     * caching once any row has matched.
     */
    var publishers: List<Publisher> = mutableListOf()
        get() {
            return if (field.isEmpty()) {
                (field as MutableList<Publisher>).apply {
                    (select from Audiobook_Publisher::class
                            where Audiobook_Publisher_Table.audiobook_id.eq(this@Audiobook.id))
                        .list
                        .forEach {
                            it.apply {
                                publisher?.let {
                                    add(it)
                                }
                            }
                        }
                }
            } else {
                field
            }
        }

    /**
     * Loaded from ProductReview rows whose fkAudiobook_id equals this audiobook's id, using the
     * oneToMany delegate.
     */
    var reviews: List<ProductReview>? by oneToMany {
        (select from ProductReview::class where ProductReview_Table.fkAudiobook_id.eq(id))
    }
}
