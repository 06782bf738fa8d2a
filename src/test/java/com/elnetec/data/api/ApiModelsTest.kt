/*
 * Reads the server's HAL resources through ApiService, maps them with toEntity, and checks links,
 * embedded resources, paging and the entities built from them. The one test starts with the
 * visitor and app config, which need no token. It goes on to the user, which is saved and reloaded
 * through FlowManager, and then to screens, category pages, a cycle pack, an audiobook and its
 * media. The server starts when the class is instantiated, once per test, and tearDown stops it.
 */
package com.elnetec.data.api

import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.memory.entity.ScreenSectionCategoryList
import com.elnetec.data.memory.entity.User
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.ScreenSectionType
import com.raizlabs.android.dbflow.config.FlowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiModelsTest {

    private val session = ApiSession("device-1")
    private val api = ApiClient.create(ApiServer.start(), session)

    @After
    fun tearDown() = ApiServer.stop()

    @Test
    fun halResourcesAreReadWithTheirLinksAndEmbeddedResourcesAndMappedToEntities() {
        assertEquals(listOf("cz", "pl"), api.getVisitor().blockingGet().toEntity().catalogs.map { it.catalogId })
        assertEquals("1.2.0", api.getAppConfig().blockingGet().toEntity().androidCurrentVersion)
        // The visitor and app config were read without a token; the user resource needs one, so
        // the anonymous sign-in stores it in the session first.
        session.token = api.authenticate(AuthenticateAnonymouslyCommand("pl", "device-1")).blockingGet()
        val user = api.getUser().blockingGet()
        val userEntity = user.toEntity()
        assertEquals(36000, userEntity.playbackLimit!!.totalLimitInS)
        assertTrue(FlowManager.h(User::class.java).save(userEntity))
        val stored = User().apply { id = user.id }.also { FlowManager.h(User::class.java).load(it) }
        // The limit is compared as text so it fits in one list with the link; the value 36000 must
        // survive the save and load round trip.
        assertEquals(listOf(user.linkHomescreen, "36000"), listOf(stored.linkHomescreen, "${stored.playbackLimit!!.totalLimitInS}"))

        // The home, catalog and club screens come from user links and the other two from fixed
        // paths; together their sections cover every ScreenSectionType.
        val sections = listOf(user.linkHomescreen, user.linkScreenCatalog, user.linkScreenJoinClub, "screens/account", "screens/recommended")
            .flatMap { api.getScreen(it).blockingGet().sections }
        assertEquals(ScreenSectionType.values().toSet(), sections.map { ScreenSectionType.fromLabel(it.type) }.toSet())
        val entities = sections.mapNotNull { it.toEntity() }
        // Sections with no entity mapping are dropped, and the rest map to 13 distinct entity
        // classes.
        assertEquals(13, entities.map { it.javaClass }.toSet().size)
        // The catalog's categories, and the club screen's club categories (dark tiles).
        assertEquals(listOf(3 to 0, 0 to 1), entities.filterIsInstance<ScreenSectionCategoryList>().map { it.categories.size to it.clubCategories.size })
        val grid = sections.first { it.type == "product-grid" }
        val category = sections.first { it.type == "category-list" }.categories[0]

        val first = api.getProductsPage(category.linkProductList).blockingGet()
        val second = api.getProductsPage(first.linkNext!!).blockingGet()
        // The category holds 4 products, served as a page of 3 and then a page of 1 (3 + 1 = 4),
        // and the second page has no next link.
        assertEquals(listOf(4, 3, 1), listOf(first.total, first.items.size, second.items.size))
        assertEquals(first.linkNext, first.toEntity().linkNext)
        assertNull(second.linkNext)

        // The first grid product with a cycle link maps to the CYCLE product type, and the pack it
        // links to maps to the CYCLE pack type.
        val cycle = grid.products.first { it.linkCycle != null }
        assertEquals(ProductType.CYCLE, cycle.toEntity().type)
        val pack = api.getPack(cycle.linkCycle!!).blockingGet()
        assertEquals(PackType.CYCLE, pack.toEntity().type)
        // The pack's own product list is paged as well, so its first page has a next link.
        assertNotNull(api.getProductsPage(pack.linkProductList).blockingGet().linkNext)

        val audiobook = api.getAudiobook(first.items[0].linkAudiobook!!).blockingGet()
        val book = audiobook.toEntity()
        assertEquals(listOf("Stanisław Lem"), book.authors.map { it.name })
        assertEquals(audiobook.authors[0].linkProductList, book.authors[0].linkProductList)
        // The first book on the category page lists the cycle pack as its only container.
        assertEquals(listOf(pack.id), book.containedIn.map { it.id })
        // The media is fetched by id, and toEntity is given the same id; the one audio file lasts
        // 1000 ms.
        val media = api.getMedia("a2").blockingGet().toEntity("a2")
        assertEquals(listOf(1000L), media.audioFiles!!.items!!.map { it.durationInMs })
    }
}
