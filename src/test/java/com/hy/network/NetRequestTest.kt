/*
 * Sends NetRequest calls to a local HttpServer that echoes each request's method, URI, X-Token
 * header and body as a JSON object. The tests check query and header building, typed parsing into
 * a String or a map, a base URL that already has a query, form-encoded POST bodies, a custom
 * Converter, and failures. Failures are a 404 from /missing and a port with no listener.
 */
package com.hy.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetRequestTest {
    /**
     * A TypeToken subclass keeps the Map<String, String> type arguments, which Gson needs to
     * decode into a typed map.
     */
    private val mapType = object : TypeToken<Map<String, String>>() {}.type

    /** Answers each request with what reached it; /missing answers 404. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context at "/" receives every path, so any extra URL reaches the echo.
        createContext("/") { exchange ->
            val echo = mapOf(
                "method" to exchange.requestMethod, "uri" to exchange.requestURI.toString(),
                "token" to exchange.requestHeaders.getFirst("X-Token"),
                "body" to exchange.requestBody.readBytes().decodeToString()
            )
            val bytes = Gson().toJson(echo).toByteArray()
            // The Content-Length is the exact byte count of the JSON, so the client reads a
            // complete body.
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing") 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Port 0 makes the server bind a free port at construction, and url reads that port back.
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun builder() = NetRequest.Builder().setBaseUrl(url).setExtraUrl("api/echo")

    @Test
    fun getRequestsCarryQueryAndHeadersAndParseTheBody() = runBlocking {
        val raw = builder().addQueryParam("page", "2").addHeader("X-Token", "t1").get()
        assertEquals(200, raw.code)
        val echo: Map<String, String> = Gson().fromJson(raw.data!!.body()!!.string(), mapType)
        // The echoed URI shows that the query parameter was appended to the extra URL, and that
        // the header reached the server.
        assertEquals(listOf("GET", "/api/echo?page=2", "t1"), listOf(echo["method"], echo["uri"], echo["token"]))

        val text = builder().getTyped<String>(String::class.java)
        // With String as the type, the data is the raw JSON body, so it begins with the method
        // field.
        assertTrue(text.success && text.data!!.startsWith("{\"method\":\"GET\""))
        assertEquals("/api/echo", builder().getTyped<Map<String, String>>(mapType).data!!["uri"])
    }

    @Test
    fun aSignedUrlWithAQueryIsRequestedAsItIs() = runBlocking {
        val raw = NetRequest.Builder().setBaseUrl("$url/apk/game.apk?sign=ab12").get()
        val echo: Map<String, String> = Gson().fromJson(raw.data!!.body()!!.string(), mapType)
        // The path and sign query are sent unchanged, rather than rebuilt from parts.
        assertEquals("/apk/game.apk?sign=ab12", echo["uri"])
    }

    @Test
    fun postRequestsSendTheFormParams() = runBlocking {
        val raw = builder().addBodyParam("name", "a b").post()
        val echo: Map<String, String> = Gson().fromJson(raw.data!!.body()!!.string(), mapType)
        // The space in "a b" is form-encoded as %20 in the body.
        assertEquals(listOf("POST", "name=a%20b"), listOf(echo["method"], echo["body"]))

        val typed = builder().addBodyParams(hashMapOf("k" to "v")).postTyped<Map<String, String>>(mapType)
        assertEquals("k=v", typed.data!!["body"])
        val converted = builder().addBodyParam("n", "1")
            .postWithConverter(Converter<String, Int> { Gson().fromJson<Map<String, String>>(it, mapType)["body"]!!.length })
        // The converter receives the echoed JSON text and returns the length of its body field;
        // "n=1" gives 3.
        assertEquals(3, converted.data)
    }

    @Test
    fun httpErrorAndUnreachableServerComeBackAsFailures() = runBlocking {
        val missing = NetRequest.Builder().setBaseUrl(url).setExtraUrl("missing").getTyped<String>(String::class.java)
        assertEquals(listOf(false, 404), listOf(missing.success, missing.code))
        // A 404 is a failure that keeps the HTTP code, and its message names the requested path.
        assertTrue(missing.msg!!.contains("/missing"))

        val port = ServerSocket(0).use { it.localPort }
        val down = NetRequest.Builder().setBaseUrl("http://127.0.0.1:$port").postTyped<String>(String::class.java)
        // With no response at all, the expected result is code 0 and null data.
        assertEquals(listOf(false, 0, null), listOf(down.success, down.code, down.data))
    }
}
