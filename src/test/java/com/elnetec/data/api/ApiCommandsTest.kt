/*
 * Exercises commands and session handling against ApiServer through ApiClient. Each test gets a
 * fresh server in setUp and an anonymous token stored in the ApiSession the client reads, so every
 * call is signed; tearDown stops the server.
 */
package com.elnetec.data.api

import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.api.request.AddToFavouritesCommand
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.api.request.RateAndReviewProductCommand
import com.elnetec.data.api.request.RemoveFromFavouritesCommand
import com.elnetec.data.api.request.RevokeSessionCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiCommandsTest {

    private val session = ApiSession("device-1")
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        api = ApiClient.create(ApiServer.start(), session)
        // The device id matches the session's, which the revocation test later names.
        session.token = api.authenticate(AuthenticateAnonymouslyCommand(null, "device-1")).blockingGet()
    }

    @After
    fun tearDown() = ApiServer.stop()

    @Test
    fun signedInAnonymouslyTheUserAddsListsAndRemovesAFavouriteAndRatesABook() {
        val user = api.getUser().blockingGet()
        assertTrue(user.is_anonymous)

        api.send(AddToFavouritesCommand("a2")).blockingAwait()
        api.send(AddToFavouritesCommand("a4")).blockingAwait()
        // Adding a2 and a4 and then removing a2 leaves only a4, so the favourites list reflects
        // the commands in the order they were sent.
        api.send(RemoveFromFavouritesCommand("a2")).blockingAwait()
        assertEquals(listOf("a4"), api.getProductsPage(user.linkFavourites).blockingGet().items.map { it.id })

        api.send(RateAndReviewProductCommand("a4", "Świetna", "Ola", 5)).blockingAwait()
        assertEquals(5, api.getRatings(user.linkRatings).blockingGet().items.single().value)
        // The review is read back through the first favourite, a4, the product just rated.
        val review = api.getAudiobook(api.getProductsPage(user.linkFavourites).blockingGet().items[0].linkAudiobook!!)
            .blockingGet().reviews.single()
        assertEquals("Świetna" to 5, review.review to review.rating)
    }

    @Test
    fun aLapsedTokenIsRenewedAndARevokedSessionEndsSignedOut() {
        val first = session.token!!.token
        // After the token lapses, the call still succeeds and the session holds a different token,
        // so the client renews the token and repeats the request on its own.
        ApiServer.expireTokens()
        assertEquals(false, api.getUser().blockingGet().linkSelf.isEmpty())
        assertNotEquals(first, session.token!!.token)

        api.send(RevokeSessionCommand("device-1")).blockingAwait()
        // Once device-1's session is revoked, the next call ends in an HTTP-kind error and the
        // session token is cleared to null.
        val refused = assertThrows(RetrofitException::class.java) { api.getUser().blockingGet() }
        assertEquals(RetrofitException.ErrorKind.HTTP, refused.getKind())
        assertNull(session.token)
    }
}
