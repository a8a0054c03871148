/*
 * Runs the LongSe HTTP calls end to end against the inherited `cloud`, and checks how each outcome
 * reaches the caller. A sign-in with code zero carries its data. A failing code carries the
 * cloud's code and message with null data. An expired session is renewed without the caller seeing
 * it, and an upload returns a URL that serves the file. HTTP and connection failures come back as
 * ordinary responses, not exceptions. initHttp gives every test a fresh client and no signed-in
 * user. The signIn helper then leaves the state the sign-in screen leaves, which the renewal and
 * upload tests depend on.
 */
package com.hs.http

import android.app.Application
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.bean.response.LongSeLoginResult
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.xc.sv360.AppTestBase
import java.io.File
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The HTTP layer against the stand-in cloud: the envelope's codes, the session expiry and the
 * error responses that stand in for failed transports.
 */
@Config(application = Application::class)
class LongSeHttpTest : AppTestBase() {
    private val account = "owner@example.com"
    private val password = "Secret123"

    @Before
    fun initHttp() {
        // The account must exist before any sign-in. Clearing the user info and the temporary
        // cookie means no call starts with a session left over from another test.
        cloud.accounts.create(account, password)
        StringCache.getInstance().init(RuntimeEnvironment.getApplication())
        LongSeHttp.resetHttp()
        LongSeHttp.init(RuntimeEnvironment.getApplication(), HttpApi.BASE_API)
        LoginHandler.setMyUserInfo(null)
        LoginHandler.setTempCookie("")
    }

    /**
     * Sends the sign-in call with the account, the password passed through MD5Util.getMD5Encoding
     * and a fixed device name, then blocks until the response arrives. A wrong pwd still yields a
     * response rather than an exception.
     */
    private fun login(pwd: String) = runBlocking {
        LongSeHttp.longSeLogin(LongSeLoginParam(account, MD5Util.getMD5Encoding(pwd), "test-device")).await()
    }

    @Test
    fun signInParsesTheDataOfCodeZero() {
        val response = login(password)

        assertTrue(response.success())
        assertEquals(cloud.accounts.find(account).userId, response.data.user_id)
        assertEquals(account, response.data.mail)
    }

    @Test
    fun wrongPasswordReturnsTheCloudsCodeAndMessageWithoutData() {
        val response = login("Wrong1234")

        // The asserted code and message are the cloud's own. The client passes them through
        // unchanged and leaves data null.
        assertEquals(1002, response.code)
        assertEquals("Incorrect account or password", response.msg)
        assertNull(response.data)
    }

    /** Signs in as the sign-in screen leaves it: the user with its session, the server address cached. */
    private fun signIn(): LongSeLoginResult {
        // data is non-null only on success, so this helper works only when the account and
        // password match.
        val result = login(password).data
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            source = 0
            userId = result.user_id
            this.account = this@LongSeHttpTest.account
            this.password = MD5Util.getMD5Encoding(this@LongSeHttpTest.password)
            sessionId = result.session_id
            sessionName = result.session_name
        })
        // Caches the per-user server address from the result, so later calls in the test find it
        // just as they would after a real sign-in.
        StringCache.getInstance().addCacheSync("http_req_server_ip", result.user_server_ip)
        StringCache.getInstance().addCacheSync("http_req_server_port", result.user_server_port)
        StringCache.getInstance().addCacheSync("http_req_server_tcp_port", result.tcp_user_server_port)
        return result
    }

    @Test
    fun expiredSessionSignsInAgainWithTheStoredAccountAndResendsTheCall() {
        val result = signIn()
        // After this, the session held in LoginHandler is no longer valid. getUserInfo can succeed
        // only if the client signs in again with the stored account and encoded password and then
        // resends the call. The changed sessionId asserted below confirms the new sign-in.
        cloud.accounts.expireSessions(account)

        val response = runBlocking { LongSeHttp.getUserInfo().await() }

        assertTrue(response.msg, response.success())
        assertEquals(account, response.data.mail)
        assertNotEquals(result.session_id, LoginHandler.getMyUserInfo()!!.sessionId)
    }

    @Test
    fun uploadGivesTheUrlTheFileIsServedAt() {
        signIn()
        // The three known bytes let the test compare what the returned URL actually serves.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picture.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val response = runBlocking {
            LongSeHttp.postFileAsync(HttpApi.getBaseApi() + "common/image/upload-image", picture, "image/*".toMediaType()).await()
        }

        assertTrue(response.msg, response.success())
        // Reading the URL proves that response.data is a working address for the uploaded content,
        // not just some string.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(response.data).readBytes())
    }

    @Test
    fun httpErrorStatusGivesAnErrorResponse() {
        // An unknown path makes the cloud answer with HTTP 404. The client turns that into a
        // response whose code is the status and whose message ends with "(404)", instead of
        // throwing.
        val response = runBlocking { LongSeHttp.sendAsync("consumer/no-such-call", EmptyParam(), String::class.java).await() }

        assertEquals(404, response.code)
        assertTrue(response.msg, response.msg.endsWith("(404)"))
    }

    @Test
    fun unreachableCloudGivesAnErrorResponse() {
        // Binding port 0 picks a free port, and use closes the socket at once, so nothing listens
        // there. With cloud.url pointing at that port, the call cannot connect and comes back with
        // code -1 and the app's network-error string.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("cloud.url", "http://127.0.0.1:$closedPort")

        val response = runBlocking { LongSeHttp.getUserInfo().await() }

        assertEquals(-1, response.code)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hs_network_error), response.msg)
    }
}
