package com.elnetec.data.api

import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.memory.entity.enums.ScreenSectionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
    fun halResourcesAreReadWithTheirLinksAndEmbeddedResources() {
        assertEquals(listOf("pl", "cz"), api.getVisitor().blockingGet().catalogs.map { it.catalog_id })
        assertEquals("1.2.0", api.getAppConfig().blockingGet().android_version.current)
        session.token = api.authenticate(AuthenticateAnonymouslyCommand("pl", "device-1")).blockingGet()
        val user = api.getUser().blockingGet()
        assertNotNull(user.playbackLimit)

        val sections = listOf(user.linkHomescreen, user.linkScreenCatalog, user.linkScreenJoinClub)
            .flatMap { api.getScreen(it).blockingGet().sections }
        assertEquals(ScreenSectionType.values().toSet(), sections.map { ScreenSectionType.fromLabel(it.type) }.toSet())
        val grid = sections.first { it.type == "product-grid" }
        val category = sections.first { it.type == "category-list" }.categories[0]

        val first = api.getProductsPage(category.linkProductList).blockingGet()
        val second = api.getProductsPage(first.linkNext!!).blockingGet()
        assertEquals(listOf(4, 3, 1), listOf(first.total, first.items.size, second.items.size))
        assertNull(second.linkNext)

        val pack = api.getPack(grid.products.first { it.linkCycle != null }.linkCycle!!).blockingGet()
        assertNotNull(api.getProductsPage(pack.linkProductList).blockingGet().linkNext)

        val audiobook = api.getAudiobook(first.items[0].linkAudiobook!!).blockingGet()
        assertEquals("Stanisław Lem", audiobook.authors.single().name)
        assertEquals(pack.id, audiobook.containedIn.single().id)
        assertEquals(1, api.getMedia(audiobook.id).blockingGet().audio_files!!.files.size)
    }
}
