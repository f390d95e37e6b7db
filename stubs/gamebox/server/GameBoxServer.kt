/*
 * Stand-in for the game-box server behind game.api.GameApi (the real service cannot be had here).
 * It answers each `api` of POST open.html from the data file it ships (gamebox.json beside this
 * file), checks the signature as Encryptor.sign makes it, answers with `data` AES-encrypted (e =
 * true, key and IV from the MD5 hex of `time`), keeps the events pushed to it, and serves the APK
 * files of a folder under /apk/ with HTTP Range support.
 */
package gamebox.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.hy.gb.happyplanet.api.model.GameApiResult
import com.hy.gb.happyplanet.api.model.GameEvent
import com.hy.lib_statistics.utils.Encryptor
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * @param apkDir the folder served under /apk/: a game whose pubApkUrl (in the data file, a path on
 * this server such as "apk/x.apk") names a file there gets that file's length as packSize.
 */
class GameBoxServer(
    private val apkDir: File? = null,
    dataFile: File = File(DEFAULT_DATA_FILE)
) {
    private val gson = Gson()
    private val apis: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private lateinit var server: HttpServer

    /** Events pushed with eventlog.index.push_game_data, decrypted, in the order they came. */
    val events = CopyOnWriteArrayList<GameEvent>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** Starts on this machine's loopback address; port 0 takes a free one. */
    fun start(port: Int = 0): GameBoxServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/open.html") { exchange ->
            val params = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&")
                .filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            respond(exchange, 200, gson.toJson(answer(params)).toByteArray())
        }
        server.createContext("/apk/") { serveApk(it) }
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(params: Map<String, String>): GameApiResult<String> {
        val ts = params["ts"]
        if (params["signature"] != Encryptor.sign(params - "signature")) return failure(401, "bad signature", ts)
        val api = params["api"]
        val data: JsonElement = when (api) {
            "gamebox.game_info" -> gameDetail(params["pack_name"])
                ?: return failure(404, "unknown package: ${params["pack_name"]}", ts)
            "gamebox.get_new_games_rank" -> apis.getAsJsonObject(api).get(params["list_type"])
                ?: return failure(404, "unknown list type: ${params["list_type"]}", ts)
            "gamebox.get_new_games_guess" -> gson.toJsonTree(apis.getAsJsonArray(api).take(params["game_num"]?.toIntOrNull() ?: 0))
            "eventlog.index.push_game_data" -> {
                val edata = decrypt(params["ts"].toString(), params["edata"]) ?: return failure(400, "bad edata", ts)
                events.add(gson.fromJson(edata, GameEvent::class.java))
                JsonPrimitive("ok")
            }
            else -> apis.get(api) ?: return failure(400, "unknown api: $api", ts)
        }
        val time = System.currentTimeMillis() / 1000
        val key = Encryptor.md5(time.toString())
        val encrypted = Encryptor.encrypt(key.substring(0, 16), key.substring(16, 32), gson.toJson(data))
        return GameApiResult(0, "success", time, ts, true, encrypted, null)
    }

    private fun failure(code: Int, msg: String, ts: String?) =
        GameApiResult<String>(code, msg, System.currentTimeMillis() / 1000, ts, false, null, null)

    private fun decrypt(seed: String, data: String?): String? {
        val key = Encryptor.md5(seed)
        return Encryptor.decrypt(key.substring(0, 16), key.substring(16, 32), data)
    }

    private fun gameDetail(pkgName: String?): JsonObject? {
        val game = apis.getAsJsonArray("games").map { it.asJsonObject }
            .firstOrNull { it.get("pkgName").asString == pkgName }?.deepCopy() ?: return null
        val path = game.get("pubApkUrl").asString
        apkFile(path)?.let { game.addProperty("packSize", it.length()) }
        if (!path.startsWith("http")) game.addProperty("pubApkUrl", "$baseUrl/$path")
        return game
    }

    private fun apkFile(path: String): File? = apkDir?.let { File(it, File(path).name) }?.takeIf { it.isFile }

    /** The whole file (200), or from a "Range: bytes=start-[end]" on (206 with Content-Range). */
    private fun serveApk(exchange: HttpExchange) {
        val file = apkFile(exchange.requestURI.path) ?: return respond(exchange, 404, "no such apk".toByteArray())
        val length = file.length()
        val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range") ?: "")
        val start = range?.groupValues?.get(1)?.toLong() ?: 0
        val end = minOf(range?.groupValues?.get(2)?.toLongOrNull() ?: (length - 1), length - 1)
        if (range != null && start >= length) {
            exchange.responseHeaders.add("Content-Range", "bytes */$length")
            return respond(exchange, 416, ByteArray(0))
        }
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $start-$end/$length")
        exchange.sendResponseHeaders(if (range != null) 206 else 200, end - start + 1)
        RandomAccessFile(file, "r").use { input ->
            input.seek(start)
            exchange.responseBody.use { output ->
                val buf = ByteArray(64 * 1024)
                var left = end - start + 1
                while (left > 0) {
                    val len = input.read(buf, 0, minOf(buf.size.toLong(), left).toInt())
                    output.write(buf, 0, len)
                    left -= len
                }
            }
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        const val DEFAULT_DATA_FILE = "stubs/gamebox/server/gamebox.json"

        /** Arguments: [port, 8080 when absent] [APK folder] [data file]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val apkDir = args.getOrNull(1)?.let { File(it) }
            val server = GameBoxServer(apkDir, File(args.getOrNull(2) ?: DEFAULT_DATA_FILE))
                .start(args.getOrNull(0)?.toInt() ?: 8080)
            println("Game-box server at ${server.baseUrl}, APKs from ${apkDir ?: "nowhere"}; " +
                "point the app at it with -Dgamebox.base_url=${server.baseUrl}")
        }
    }
}
