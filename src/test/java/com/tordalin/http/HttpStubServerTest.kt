/*
 * Runs the RxHttp request layer under Robolectric against a local StubServer. It checks that
 * wrapResponseParser unwraps the server's envelope into typed data, and that server errors and
 * parse failures reach getErrorCode and getErrorMsg. It also checks that the interceptor attaches
 * the login and client headers. setUp starts the server, points the global BASE_URL at it and
 * clears UserManager; tearDown stops the server and clears again, so a login in one test never
 * leaks into the next.
 */
package com.tordalin.http

import com.google.gson.JsonSyntaxException
import com.tordalin.R
import com.tordalin.base.BaseApplication
import com.tordalin.di.BASE_URL
import com.tordalin.entity.CountryCodeDataJson
import com.tordalin.entity.UserInfo
import com.tordalin.extensions.getErrorCode
import com.tordalin.extensions.getErrorMsg
import com.tordalin.http.bean.CodeLoginModel
import com.tordalin.http.bean.SendCodeModelUtil
import com.tordalin.manager.UserManager
import com.tordalin.stubserver.StubServer
import com.tordalin.utils.language.LocaleUtils
import com.tordalin.utils.toJson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.utils.javaTypeOf

@RunWith(RobolectricTestRunner::class)
class HttpStubServerTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start()
        // BASE_URL is shared global state that relative paths such as
        // "SystemConfig/PostAllCountryCode" resolve against, so it must be set after start() gives
        // the server its URL and before any request is built.
        BASE_URL = server.url()
        UserManager.clearUser()
    }

    @After
    fun tearDown() {
        server.stop()
        UserManager.clearUser()
    }

    @Test
    fun countryListIsUnwrappedFromTheEnvelope() = runBlocking {
        // wrapResponseParser reads the envelope and yields its payload as CountryCodeDataJson;
        // getOrThrow turns any request or parse error into a test failure.
        val areas = RxHttp.postJson("SystemConfig/PostAllCountryCode").add("", "")
            .toAwait(BaseRxHttp.wrapResponseParser<CountryCodeDataJson>(javaTypeOf<CountryCodeDataJson>()))
            .awaitResult().getOrThrow().data
        assertTrue(areas.size > 20)
        assertEquals("+65", areas.first { it.areaId == "4bf6d5a12c8b4278891e03dc0d82e67e" }.code)
        // Compares the letters with a sorted copy of themselves, so the server's list must already
        // arrive in letter order.
        assertEquals(areas.map { it.letter }.sorted(), areas.map { it.letter })
    }

    @Test
    fun registeredEmailFailsWithCodeMinus101AndServerMessage() = runBlocking {
        // A local function, so the identical request can be sent twice: the first call creates the
        // account, the second repeats the same address.
        fun register() = RxHttp.postJson("User/PostEmailRegister")
            .add("password", "e14fcd72fc01736928c70c08a0328de5").add("name", "Ann").add("email", "ann@example.org")
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>()))
        assertEquals("ann@example.org", register().awaitResult().getOrThrow().email)
        // The `!!` asserts that the second registration fails rather than returning a user.
        val error = register().awaitResult().exceptionOrNull()!!
        // Both the code and the text come from the server's error envelope, read back through the
        // getErrorCode and getErrorMsg extensions.
        assertEquals(-101, error.getErrorCode())
        assertEquals("This e-mail address is already registered", error.getErrorMsg())
    }

    @Test
    fun malformedBodyShowsTheNetworkMessage() = runBlocking {
        // server.root() plus a path bypasses BASE_URL and fetches a static non-JSON file, so the
        // parser meets a body it cannot read.
        val error = RxHttp.postJson(server.root() + "img/not-json.png")
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>()))
            .awaitResult().exceptionOrNull()!!
        assertTrue(error.toString(), error is JsonSyntaxException)
        // For a JsonSyntaxException, getErrorMsg returns the app's generic network string
        // resource, not the parser's own text.
        assertEquals(BaseApplication.INSTANCE.getString(R.string.common_error_net), error.getErrorMsg())
    }

    @Test
    fun requestsCarryTheInterceptorHeaders() = runBlocking {
        // Kept as a lambda so the same request can be resent before and after login; it uses plain
        // toAwait<UserInfo>, not the envelope parser.
        val refresh = { RxHttp.postJson("User/PostUser").add("", "").toAwait<UserInfo>() }
        // With no user stored, the server answers 401, which RxHttp raises as
        // HttpStatusCodeException.
        assertEquals(401, (refresh().awaitResult().exceptionOrNull() as HttpStatusCodeException).statusCode)

        // Order matters: a code must be sent before server.verificationCode can return it, and the
        // login call needs that code.
        RxHttp.postJson("User/PostSendVCode").addAll(SendCodeModelUtil.encryptSendCode("81234567", "+65", "sg").toJson())
            .toAwait(BaseRxHttp.wrapResponseParser<String>(javaTypeOf<String>())).awaitResult().getOrThrow()
        val code = server.verificationCode("+65", "81234567")
        val user = RxHttp.postJson("User/PostVCodeLogin").addAll(CodeLoginModel("81234567", code, "+65", "sg").toJson())
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>())).awaitResult().getOrThrow()
        // Storing the user is what lets the interceptor put its access token on the next request.
        UserManager.setUser(user)

        assertEquals(user.loginId, refresh().awaitResult().getOrThrow().loginId)
        // lastHeaders holds only the most recent request, the successful refresh, and its keys are
        // compared in lowercase.
        val headers = server.lastHeaders()
        assertEquals(user.accessToken, headers["accesstoken"])
        assertEquals(LocaleUtils.getLanguage(), headers["language"])
        assertEquals("android", headers["systemtype"])
        assertEquals("99", headers["versioncodeheader"])
    }
}
