/*
 * These tests check the DBFlow Pack table: its many-to-many link to Product through Pack_Product,
 * its one-to-many ProductReview list, and how a stored type value outside the expected ones is
 * read. pack() builds the same Pack k1 for both tests. The first test saves the pack, the products
 * and the join rows, then reads them back two ways: by loading a bare Pack with only its id, and
 * by querying Pack_Product on pack_id. The second test overwrites the type column with raw SQL
 * before loading.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.list
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackTablesTest {

    /**
     * Runs before each test, so the tables exist before any save.
     */
    @Before
    fun setUp() = Database.init(RuntimeEnvironment.getApplication())

    /**
     * Returns a new instance on every call. id and linkSelf are set in apply because the
     * constructor is not given them.
     */
    private fun pack() = Pack(name = "Sherlock", count = 2, isAvailableInSubscription = true, type = PackType.CYCLE)
        .apply { id = "k1"; linkSelf = "/packs/k1" }

    @Test
    fun packIsSavedWithItsProductsAndReviewsAndQueriedBack() {
        val pack = pack()
        // The review points back to the pack through fkPack. Only the pack is saved, yet the load
        // below returns the review, so saving the pack stores its reviews too.
        pack.reviews = listOf(ProductReview(productId = "k1", review = "Classic", fkPack = pack).apply { id = "r1" })
        // Each product's id equals its name, e1 and e2.
        val products = listOf("e1", "e2").map { Product(name = it, durationInMs = 60_000).apply { id = it } }
        FlowManager.h(Pack::class.java).save(pack)
        // Products and the Pack_Product rows linking each one to the pack are saved with their own
        // calls.
        FlowManager.h(Product::class.java).saveAll(products)
        FlowManager.h(Pack_Product::class.java).saveAll(products.map { Pack_Product(it, pack) })
        // exists matches a join row built anew from the same product and pack.
        assertTrue(FlowManager.h(Pack_Product::class.java).exists(Pack_Product(products[0], pack)))

        // another cached instance is not in the way: a fresh model loads the row and its relations
        val loaded = Pack().apply { id = "k1" }
        FlowManager.h(Pack::class.java).load(loaded)
        assertEquals("Sherlock", loaded.name)
        assertEquals(true, loaded.isAvailableInSubscription)
        assertEquals(PackType.CYCLE, loaded.type)
        // containedIn reaches the products through the join rows. The names are sorted because row
        // order is not fixed.
        assertEquals(listOf("e1", "e2"), loaded.containedIn.map { it.name }.sorted())
        assertEquals(listOf("Classic"), loaded.reviews!!.map { it.review })

        val joins = (select from Pack_Product::class where (Pack_Product_Table.pack_id eq "k1")).list
        // The two join rows name the same pack, so the set collapses to one element equal to the
        // original.
        assertEquals(setOf(pack), joins.map { it.pack }.toSet())
        // The products were built without a type, yet this one reads back as AUDIOBOOK.
        assertEquals(ProductType.AUDIOBOOK, joins.first().product!!.type)

        // After the join rows are deleted, both checks on the same query must find nothing left
        // for k1.
        FlowManager.h(Pack_Product::class.java).deleteAll(joins)
        assertFalse((select from Pack_Product::class where (Pack_Product_Table.pack_id eq "k1")).h(
            FlowManager.getWritableDatabaseForTable(Pack_Product::class.java)
        ))
        assertNull((select from Pack_Product::class where (Pack_Product_Table.pack_id eq "k1")).p())
    }

    @Test
    fun anUnknownStoredPackTypeLoadsAsPodcast() {
        FlowManager.h(Pack::class.java).save(pack())
        val db = FlowManager.getWritableDatabaseForTable(Pack::class.java)
        // Writes RADIO straight into the type column, around the model, as a stored value the pack
        // type is not expected to hold.
        db.compileStatement("UPDATE `Pack` SET `type`='RADIO'").use { it.executeUpdateDelete() }

        val loaded = Pack().apply { id = "k1" }
        FlowManager.h(Pack::class.java).load(loaded)
        // Loading does not fail on the unexpected value; the type reads as PODCAST.
        assertEquals(PackType.PODCAST, loaded.type)
    }
}
