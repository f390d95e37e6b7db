/*
 * Calls GameApi against the game-box server from GameBoxServerRule, whose base URL the rule puts
 * in the gamebox.base_url property. The tests cover game details per package, failure codes and
 * messages, game lists, single results, and pushed events. dispatch sends each result through
 * GameApi.dispatchResult and records which callback fired, with what.
 */
package game.api

import android.content.Context
import callback.ApiCallback
import com.hy.gb.happyplanet.api.model.GameApiResult
import com.hy.gb.happyplanet.api.model.GameDetail
import com.hy.gb.happyplanet.api.model.GameEvent
import com.hy.gb.happyplanet.api.model.Kv
import com.hy.gb.happyplanet.utils.DeviceUtils
import com.hy.network.NetRequestResult
import gamebox.server.GameBoxServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class GameApiTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    @get:Rule
    val gameBox = GameBoxServerRule()
    /**
     * These are getters because the rule sets apkDir and server only in before, after this class
     * is built.
     */
    private val apkDir get() = gameBox.apkDir
    private val server get() = gameBox.server

    /** What dispatchResult hands the callback: (code, data) on success, (code, msg) on failure. */
    private fun <T> dispatch(result: NetRequestResult<GameApiResult<T>>): Pair<Int, Any?> {
        var answer: Pair<Int, Any?>? = null
        GameApi.dispatchResult(result, object : ApiCallback<T> {
            override fun onSuccess(code: Int, data: T?) { answer = code to data }
            override fun onFailed(code: Int, msg: String?) { answer = code to msg }
        })
        // This throws if dispatchResult calls neither callback before returning.
        return answer!!
    }

    @Test
    fun gameDetailIsEachPackagesOwn() = runBlocking {
        File(apkDir, "com.example.blockfarm.apk").writeBytes(ByteArray(1234))
        val url = "${server.baseUrl}/apk/com.example"
        // starjump's expected size of 524288 needs no file in the empty folder. blockfarm's 1234
        // matches the file written just above.
        assertEquals(0 to GameDetail("com.example.starjump", "$url.starjump.apk", 524288, 12, "1.2.0"),
            dispatch(GameApi.getGameDetail(context, "com.example.starjump")))
        assertEquals(0 to GameDetail("com.example.blockfarm", "$url.blockfarm.apk", 1234, 305, "3.0.5"),
            dispatch(GameApi.getGameDetail(context, "com.example.blockfarm")))
    }

    @Test
    fun failuresReachOnFailedWithCodeAndMessage() = runBlocking {
        // An unknown package comes back through onFailed with 404 and a message that names it.
        assertEquals(404 to "unknown package: com.example.none",
            dispatch(GameApi.getGameDetail(context, "com.example.none")))
        // Pointing the base URL at a closed port makes the call fail without any HTTP status, so
        // the code is expected to be 0. The rule clears the property afterwards.
        System.setProperty("gamebox.base_url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        assertEquals(0, dispatch(GameApi.getGameDetail(context, "com.example.starjump")).first)
    }

    @Test
    fun gameListsComeFromTheDataFile() = runBlocking {
        assertEquals(2, GameApi.getNewGames(context).data!!.data!!.size)
        assertEquals(3, GameApi.getNewGamesRank(context, "hot").data!!.data!!.size)
        // The hot rank has 3 games and the new rank has 1.
        assertEquals(1, GameApi.getNewGamesRank(context, "new").data!!.data!!.size)
        // The expected count is 2, the same as the number asked for.
        assertEquals(2, GameApi.getRecommendGames(context, 2).data!!.data!!.size)
    }

    @Test
    fun singleResultsDecode() = runBlocking {
        assertEquals(2, GameApi.getAgreement(context).data!!.data!!.size)
        for (result in listOf(GameApi.checkAppUpdate(context, "1.0.0", "test"), GameApi.getWebGameUrl(context),
                GameApi.getSettings(context), GameApi.getHookConfig(context))) {
            assertEquals(0, result.data!!.code)
            assertNotNull(result.data!!.data)
        }
    }

    @Test
    fun pushedEventsArriveDecrypted() = runBlocking {
        val result = GameApi.pushGameData(context, "com.example.starjump", "play_time" to 42, "level" to null)
        // The server answers the push with code 0 and the message "ok".
        assertEquals(0 to "ok", dispatch(result))
        val kvList = listOf(Kv("play_time", "42"), Kv("level", null))
        // The recorded event holds the device id and the package. Its values are turned into
        // strings, and null stays null.
        assertEquals(listOf(GameEvent(DeviceUtils.getDeviceId(), "com.example.starjump", kvList)), server.events)
    }
}
