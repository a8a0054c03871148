/*
 * Checks the sign-in record in the local database. LoginHandler writes the current user there and
 * keeps only the latest user, an update through the DAO changes the record, and sign-out blanks
 * the session but keeps the account. Each test opens the database first, and afterwards resets
 * LoginHandler's static user and remember-password flag and closes the database.
 */
package com.hs.smart.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.response.ThirdAccount
import com.hs.smart.util.LoginHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The stored sign-in record: written when the user signs in, read back by the launcher to sign in
 * again, cleared on sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserStoreTest {

    /**
     * The non-null assertion fails the test if the database is not open.
     */
    private fun dao() = HsDBUtil.getMyUserInfoDao()!!

    /**
     * Every record gets a session, a password and one bound third-party account, so each of these
     * can be checked after storing.
     */
    private fun signedIn(account: String) = HsUserInfo().apply {
        this.account = account
        userId = "u-$account"
        userName = account
        sessionName = "SID"
        sessionId = "s-$account"
        password = "0123abcd"
        third_account_list = listOf(ThirdAccount().apply { source = 2; is_bind = 1; nick_name = "G" })
    }

    @Before
    fun open() {
        HsDBUtil.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() {
        // LoginHandler's user and remember flag are static, so they are reset here before the next
        // test.
        LoginHandler.setMyUserInfo(null)
        LoginHandler.setRememberPassword(true)
        HsDBUtil.db?.close()
    }

    @Test
    fun signInKeepsOnlyTheLatestUser() = runBlocking {
        assertNull(dao().getLatest())
        LoginHandler.setMyUserInfo(signedIn("alice"))
        LoginHandler.insertLoginRecordSync()
        val bob = signedIn("bob")
        LoginHandler.setMyUserInfo(bob)
        LoginHandler.setRememberPassword(false)
        LoginHandler.insertLoginRecordSync()

        val all = dao().getAll()
        assertEquals(1, all.size)
        val stored = dao().getLatest()!!
        assertEquals("bob", stored.account)
        assertEquals("s-bob", stored.sessionId)
        assertEquals(1, stored.passwordEnable)
        // Storing also copies the row id into the user object in memory.
        assertEquals(stored.id, bob.id)
        assertEquals(1, stored.third_account_list.single().is_bind)
        // The cookie is the session name and the session id joined by "=".
        assertEquals("SID=s-bob", LoginHandler.getCookie())
    }

    @Test
    fun updateAndSignOutChangeTheStoredRecord() = runBlocking {
        val user = signedIn("carol")
        LoginHandler.setMyUserInfo(user)
        LoginHandler.insertLoginRecordSync()
        user.email = "carol@example.com"
        // Updates through the DAO directly, without LoginHandler.
        dao().update(user)
        assertEquals("carol@example.com", dao().getLatest()!!.email)

        // Sign-out blanks the session id and the password to empty strings but keeps the row and
        // the account name.
        LoginHandler.clearUserSession()
        val stored = dao().getAll().single()
        assertEquals("carol", stored.account)
        assertEquals("", stored.sessionId)
        assertEquals("", stored.password)
        assertFalse(LoginHandler.isLogin())
        assertTrue(stored.id > 0)
    }
}
