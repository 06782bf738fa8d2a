/*
 * Checks the stored tables behind the user account. User and Token rows are saved, queried, loaded
 * into fresh instances, updated and deleted, and ConsentState keeps a single row under a fixed
 * key. Database.init runs before each test so FlowManager has its database ready.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.list
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AccountTablesTest {

    @Before
    fun setUp() = Database.init(RuntimeEnvironment.getApplication())

    @Test
    fun userAndTokenAreSavedLoadedAndDeleted() {
        val user = User(email = "ann@example.com", isMarketingConsent = true, preferredLangIsos = arrayOf("en", "pl"),
            playbackLimit = PlaybackLimit(10, 20, 60), isClubActive = true, linkInbox = "/inbox").apply { id = "u1" }
        FlowManager.h(User::class.java).save(user)
        val token = Token("t-1", "refresh-1", Date(1_000L))
        FlowManager.h(Token::class.java).save(token)

        // A query by id gives back the very instance just saved; the fresh User below is loaded
        // from the row instead, which is what actually checks the columns.
        assertSame(user, (select from User::class where (User_Table.id eq "u1")).p())
        val loaded = User().apply { id = "u1" }
        FlowManager.h(User::class.java).load(loaded)
        assertEquals("ann@example.com", loaded.email)
        // Arrays use identity equality, hence the element-wise comparison; the language list
        // survives the round trip in order.
        assertArrayEquals(arrayOf("en", "pl"), loaded.preferredLangIsos)
        assertEquals(PlaybackLimit(10, 20, 60), loaded.playbackLimit)
        assertTrue(loaded.isClubActive)
        assertEquals("/inbox", loaded.linkInbox)

        // each consent is in its own column
        assertTrue(loaded.isMarketingConsent)
        // Push consent was never set, so it comes back false; one user matches the marketing flag
        // and none matches the push flag.
        assertFalse(loaded.isPushMarketingConsent)
        assertEquals(1, (select from User::class where (User_Table.isMarketingConsent eq true)).list.size)
        assertEquals(0, (select from User::class where (User_Table.isPushMarketingConsent eq true)).list.size)

        // update rewrites the existing token row; a fresh Token loaded by its key shows the new
        // expiry and the unchanged refresh id.
        token.expiresAt = Date(2_000L)
        FlowManager.h(Token::class.java).update(token)
        val stored = Token("t-1")
        FlowManager.h(Token::class.java).load(stored)
        assertEquals("refresh-1", stored.refreshId)
        assertEquals(Date(2_000L), stored.expiresAt)

        FlowManager.h(Token::class.java).delete(token)
        FlowManager.h(User::class.java).delete(user)
        // After both deletes, neither the token row nor the user row can be found.
        assertNull((select from Token::class where (Token_Table.token eq "t-1")).p())
        assertFalse(FlowManager.h(User::class.java).exists(user))
    }

    @Test
    fun consentIsOneRowUnderTheFixedKey() {
        val consent = ConsentState(consentString = "CP1", consentDate = Date(3_000L), isOutdatedOnBackend = true)
        FlowManager.h(ConsentState::class.java).save(consent)
        // The second save lands on the same fixed key and replaces the first row rather than
        // adding one, so only CP2 remains.
        FlowManager.h(ConsentState::class.java).save(ConsentState(consentString = "CP2"))

        val all = (select from ConsentState::class where (ConsentState_Table.primaryKey eq ConsentState.FIXED_PRIMARY_KEY)).list
        assertEquals(listOf("CP2"), all.map { it.consentString })
        // A ConsentState built with no arguments already carries the fixed key, so load finds the
        // single row.
        val loaded = ConsentState()
        FlowManager.h(ConsentState::class.java).load(loaded)
        assertEquals("CP2", loaded.consentString)
        // Fields left out of the second consent come back as its defaults, so the earlier true
        // flag is gone.
        assertFalse(loaded.isOutdatedOnBackend)
    }
}
