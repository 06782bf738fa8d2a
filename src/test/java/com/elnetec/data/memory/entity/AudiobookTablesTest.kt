/*
 * Checks how an Audiobook and its relations are stored. Attachments and reviews are child rows
 * that point back through fkAudiobook and are saved and deleted with the book. Authors, lectors,
 * categories, publishers and containing products are separate rows linked by join models. A fresh
 * instance loaded by id gets them all back, and the other tests cover subcategory lists and review
 * equality.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudiobookTablesTest {

    @Before
    fun setUp() = Database.init(RuntimeEnvironment.getApplication())

    /**
     * Saves any model through the adapter for its own runtime class; the test uses it for the join
     * rows and ignores the save result.
     */
    private fun <T : Any> join(model: T) = FlowManager.h(model.javaClass).save(model)

    @Test
    fun audiobookIsSavedWithItsRelationsLoadedFromTheCacheAndDeletedWithItsChildren() {
        val book = Audiobook(name = "Dune", rating = 4.5f, durationInM = 700).apply { id = "a1"; linkSelf = "/audiobooks/a1" }
        // The children point back to the book through fkAudiobook and are never saved on their
        // own, so the single save of the book stores them too.
        book.attachments = listOf(Attachment(title = "Map", imageUrl = "map.png", fkAudiobook = book).apply { id = "at1" })
        book.reviews = listOf(ProductReview(productId = "a1", review = "Great", author = "Ann", rating = 5, fkAudiobook = book).apply { id = "r1" })
        val adapter = FlowManager.h(Audiobook::class.java)
        assertTrue(adapter.save(book))

        val author = Author("Frank Herbert").apply { id = "au1" }
        val lector = Lector("Scott Brick").apply { id = "l1" }
        val category = Category(name = "Sci-fi").apply { id = "c1" }
        val publisher = Publisher("Macmillan").apply { id = "p1" }
        // The product is built from the book with its own link, which is what containedIn reports
        // after loading.
        val product = Product.fromAudiobook(book, "/products/a1")
        // The related rows are saved separately; only the join rows below tie them to the book.
        listOf(author, lector, category, publisher, product).forEach { FlowManager.h(it.javaClass).save(it) }
        join(Audiobook_Author().apply { audiobook = book; this.author = author })
        join(Audiobook_Lector().apply { audiobook = book; this.lector = lector })
        join(Audiobook_Category().apply { audiobook = book; this.category = category })
        join(Audiobook_Publisher().apply { audiobook = book; this.publisher = publisher })
        join(Audiobook_Product().apply { audiobook = book; this.product = product })

        // the cache gives back the saved instance
        assertSame(book, (select from Audiobook::class where (Audiobook_Table.id eq "a1")).p())

        // a fresh instance reads its rows: columns by load, children through oneToMany and the joins
        val loaded = Audiobook().apply { id = "a1" }
        adapter.load(loaded)
        assertEquals("Dune", loaded.name)
        assertEquals(4.5f, loaded.rating)
        // load filled a new instance rather than returning the cached one, so the lists below come
        // from the stored rows.
        assertNotSame(book, loaded)
        assertEquals(listOf("Map"), loaded.attachments!!.map { it.title })
        assertEquals(listOf("Great"), loaded.reviews!!.map { it.review })
        assertEquals(listOf("Frank Herbert"), loaded.authors.map { it.name })
        assertEquals(listOf("Scott Brick"), loaded.lectors.map { it.name })
        assertEquals(listOf("Sci-fi"), loaded.categories.map { it.name })
        assertEquals(listOf("Macmillan"), loaded.publishers.map { it.name })
        assertEquals(listOf("/products/a1"), loaded.containedIn.map { it.linkSelf })

        // Deleting the book also removes its attachment row and its review row.
        assertTrue(adapter.delete(book))
        assertFalse(adapter.exists(book))
        assertFalse(FlowManager.h(Attachment::class.java).exists(Attachment().apply { id = "at1" }))
        assertFalse(FlowManager.h(ProductReview::class.java).exists(ProductReview().apply { id = "r1" }))
    }

    @Test
    fun subcategoriesAreTheChildrenOfTheCategoryThatLinksTheList() {
        // The parent names its subcategory list link, and the child names the parent by the
        // parent's linkSelf.
        val parent = Category(name = "Fiction", linkSubcategoryList = "/categories/fiction/sub").apply { id = "c1"; linkSelf = "/categories/c1" }
        val child = Category(name = "Crime", linkParentCategory = "/categories/c1").apply { id = "c2"; linkSelf = "/categories/c2" }
        // The parent is saved only as an item of the /categories list, while the child is saved
        // alone.
        FlowManager.h(Categories::class.java).save(Categories("/categories", 1).apply { items = listOf(parent) })
        FlowManager.h(Category::class.java).save(child)

        // A Categories made from just a link returns its items from stored rows. The subcategory
        // link yields Crime through its parent, and the top list still yields only Fiction, since
        // the child is not one of its items.
        val sub = Categories("/categories/fiction/sub")
        assertEquals(listOf("Crime"), sub.items!!.map { it.name })
        assertEquals(listOf("Fiction"), Categories("/categories").items!!.map { it.name })
    }

    @Test
    fun equalReviewsHashAlike() {
        // The two reviews differ in author and in fkAudiobook, yet they compare equal and fall
        // into a single set entry, so neither field takes part in equals or hashCode.
        val fromApi = ProductReview(productId = "a1", status = "ok", review = "Fine", author = "Ann")
        val fromDb = fromApi.copy(author = "", fkAudiobook = Audiobook().apply { id = "a1" })
        assertEquals(fromApi, fromDb)
        assertEquals(1, setOf(fromApi, fromDb).size)
    }
}
