/*
 * Downloads a 300000-byte APK from the game-box server run by GameBoxServerRule. The tests cover a
 * raw range request through NetRequest, resuming a part-written file with progress reports,
 * cancelling from the progress listener, and an address that nothing listens on. onIo runs each
 * DownloadTask on Dispatchers.IO while the test thread keeps idling the main looper, so progress
 * posted there is delivered during the download.
 */
package com.hy.network

import android.os.Looper
import gamebox.server.GameBoxServerRule
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadTaskTest {
    @get:Rule
    val tmp = TemporaryFolder()
    @get:Rule
    val gameBox = GameBoxServerRule()
    /**
     * A fixed seed gives the same bytes on every run, so failures repeat.
     */
    private val apk = Random(7).nextBytes(300_000)
    /**
     * This is a getter because the server only exists once the rule's before has run.
     */
    private val apkUrl get() = "${gameBox.server.baseUrl}/apk/game.apk"

    @Before
    fun start() {
        // The file goes into the folder the server serves, under the name used in apkUrl.
        File(gameBox.apkDir, "game.apk").writeBytes(apk)
    }

    /** Runs on IO, as GameManager does, while the main looper delivers the progress. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> onIo(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // job is already complete here, so await returns at once with the result, or rethrows the
        // block's exception.
        return runBlocking { job.await() }
    }

    @Test
    fun rangeOffsetGetsTheRestOfTheFile() = runBlocking {
        val response = NetRequest.Builder().setBaseUrl(apkUrl).download(1000)
        // An offset of 1000 gives a 206 whose body is the remaining 299000 bytes, 1000 through
        // 299999.
        assertEquals(206, response.code)
        assertEquals("bytes 1000-299999/300000", response.data!!.headers()["Content-Range"])
        assertArrayEquals(apk.copyOfRange(1000, apk.size), response.data!!.body()!!.bytes())
    }

    @Test
    fun downloadResumesFromPartialFileAndReportsProgress() {
        // Holding the first 100000 bytes, the file should be completed from there to match the APK
        // exactly.
        val dst = tmp.newFile("game.apk").apply { writeBytes(apk.copyOf(100_000)) }
        val progress = ArrayList<Int>()
        val result = onIo { DownloadTask().setProgressListener { progress.add(it) }.download(apkUrl, dst.path) }
        assertTrue(result.msg, result.success)
        assertArrayEquals(apk, dst.readBytes())
        assertEquals(100, progress.last())
        // The sorted, de-duplicated list equals the original only if the progress values strictly
        // rise with no repeats.
        assertEquals(progress.sorted().distinct(), progress)
    }

    @Test
    fun cancelEndsTheDownloadWithAFailure() {
        val task = DownloadTask()
        // Cancelling from the first progress report stops the download while it is still in
        // flight.
        task.setProgressListener { task.cancel() }
        val result = onIo { task.download(apkUrl, tmp.newFile().path) }
        assertEquals(DownloadTask.DownloadResult(false, "download cancel"), result)
    }

    @Test
    fun unreachableAddressIsAFailureNotAThrow() {
        // The port is taken free and closed at once, so the connection is refused, and this should
        // come back as a failed result, not an exception.
        val port = ServerSocket(0).use { it.localPort }
        val result = onIo { DownloadTask().download("http://127.0.0.1:$port/apk/game.apk", tmp.newFile().path) }
        assertFalse(result.success)
    }
}
