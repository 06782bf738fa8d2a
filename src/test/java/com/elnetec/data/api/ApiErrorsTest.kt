/*
 * Checks how ApiClient reports two kinds of failure. A refused sign-in arrives as an HTTP error
 * whose body converts to a vnd.error response. A connection to a port with no listener is a
 * network error with no body.
 */
package com.elnetec.data.api

import com.elnetec.apiserver.ApiServer
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.api.model.ApiVndErrorResponse
import com.elnetec.data.api.request.AuthenticateCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {

    @Test
    fun aRefusedSignInIsAnHttpErrorWithAVndErrorBodyAndAClosedPortANetworkError() {
        val api = ApiClient.create(ApiServer.start(), ApiSession("device-1"))
        try {
            // The right password is accepted first, so the later refusal comes from the wrong
            // password alone.
            api.authenticate(AuthenticateCommand("device-1", "anna@elnetec.test", "secret123", null, null)).blockingGet()
            val refused = assertThrows(RetrofitException::class.java) {
                api.authenticate(AuthenticateCommand("device-1", "anna@elnetec.test", "wrong", null, null)).blockingGet()
            }
            assertTrue(refused.getKind().isHttp())
            // The exception message begins with the status code, 401 here.
            assertTrue(refused.message!!.startsWith("401"))
            assertTrue(refused.convertBody(ApiVndErrorResponse::class.java)!!.isFirstErrorCausedBy("invalid_credentials"))
        } finally {
            ApiServer.stop()
        }

        // Binding port 0 picks a free loopback port, and use closes the socket at once, leaving a
        // port number with no listener, so the connection is refused.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val offline = assertThrows(RetrofitException::class.java) {
            ApiClient.create("http://127.0.0.1:$closedPort/", ApiSession("device-1")).getVisitor().blockingGet()
        }
        assertEquals(RetrofitException.ErrorKind.NETWORK, offline.getKind())
        // With no HTTP response there is no body to convert, so the result is null.
        assertNull(offline.convertBody(ApiVndErrorResponse::class.java))
    }
}
