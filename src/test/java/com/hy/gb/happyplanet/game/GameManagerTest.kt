/*
 * Runs GameManager's download, install, launch and uninstall cycle against the local game server.
 * serve builds a real APK with aapt and adds fake per-ABI libraries. It encrypts the APK with a
 * key taken from an MD5 of a package name, puts it in the server's APK folder and fetches the
 * GameDetail for it through GameApi. download watches downloadState and drains the main looper
 * until a finished info arrives. The tests then check which APKs install and how versions compare.
 */
package com.hy.gb.happyplanet.game

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.hy.gb.happyplanet.api.model.GameDetail
import com.hy.gb.happyplanet.event.EventManager
import com.hy.gb.happyplanet.event.EventProcessor
import com.hy.gb.happyplanet.event.EventTracker
import com.hy.lib_statistics.utils.Encryptor
import floating.FloatingInfo
import game.api.GameApi
import gamebox.server.GameBoxServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class GameManagerTest {
    /**
     * Temporary folder for the manifest and the zips; JUnit deletes it after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val gameBox = GameBoxServerRule()
    private val apkDir get() = gameBox.apkDir
    private val server get() = gameBox.server

    /** Serves an APK of pkg (made with aapt, one 200 KB library per ABI) encrypted as ApkDecryptor reads it. */
    private fun serve(pkg: String, versionCode: Int, vararg abis: String, keyPkg: String = pkg): GameDetail {
        // A manifest with only the package and versionCode, which is what aapt needs to package
        // the APK.
        val manifest = File(tmp.newFolder(), "AndroidManifest.xml").apply {
            writeText("""<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$pkg" android:versionCode="$versionCode"/>""")
        }
        val plain = tmp.newFile()
        // Needs aapt on the PATH and the framework resources at this path; the exit-code check
        // makes a missing tool fail here.
        val aapt = ProcessBuilder("aapt", "package", "-f", "-M", manifest.path,
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", plain.path).inheritIO().start()
        assertEquals(0, aapt.waitFor())
        val apk = tmp.newFile()
        // Copies every entry of aapt's output, then adds one lib/<abi>/libgame.so for each ABI
        // given.
        ZipOutputStream(apk.outputStream()).use { out ->
            ZipFile(plain).use { zip -> zip.entries().asSequence().forEach { out.putNextEntry(ZipEntry(it.name)); zip.getInputStream(it).copyTo(out) } }
            // The seeded generator gives the same bytes on every run; their bulk makes the file at
            // least 200 KB per ABI.
            abis.forEach { out.putNextEntry(ZipEntry("lib/$it/libgame.so")); out.write(Random(1).nextBytes(200_000)) }
        }
        // MD5 of keyPkg: its first 16 characters and the rest are the cipher's two parameters. A
        // different keyPkg yields a file this package's key can't decrypt.
        val key = Encryptor.md5(keyPkg)
        val cipher = Encryptor.cipher(Cipher.ENCRYPT_MODE, key.substring(0, 16), key.substring(16))
        // Saved as <pkg>.apk in the server's folder, from which it is served.
        File(apkDir, "$pkg.apk").writeBytes(cipher.doFinal(apk.readBytes()))
        // getGameDetail suspends, hence runBlocking; `!!` fails if the server returns no detail.
        return runBlocking { GameApi.getGameDetail(app, pkg) }.data!!.data!!
    }

    /** The infos one downloadGame posts, the main looper idling while it runs on IO. */
    private fun download(detail: GameDetail): List<FloatingInfo> {
        val seen = ArrayList<FloatingInfo>()
        // observeForever needs no lifecycle owner; since LiveData hands a new observer its latest
        // value at once, the list is cleared after subscribing.
        val observer = Observer<FloatingInfo> { seen.add(it) }
        GameManager.downloadState.observeForever(observer)
        seen.clear()
        GameManager.downloadGame(app, detail)
        val deadline = System.currentTimeMillis() + 20_000
        // Stops at the first finished info or after 20 s; idling lets the infos posted to the main
        // thread reach the observer.
        while (seen.lastOrNull()?.finished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // Removes the observer, so later downloads don't append to this list.
        GameManager.downloadState.removeObserver(observer)
        return seen
    }

    @Test
    fun gameIsDownloadedInstalledLaunchedAndUninstalled() {
        val detail = serve("com.example.starjump", 12, "armeabi-v7a", "arm64-v8a")
        val selected = ArrayList<Any>()
        // Collects the parameters of each game-selected event.
        val processor = object : EventProcessor("selected", EventTracker.EVENT_GAME_SELECTED) {
            override fun onEvent(event: String, vararg params: Any) { selected.addAll(params) }
        }
        EventManager.register(processor)
        try {
            val states = download(detail)
            // At least one info must show progress between 1 and 99.
            assertTrue(states.any { !it.finished && it.progress in 1..99 })
            // The download ends with a finished info at 100 and no error.
            assertEquals(FloatingInfo(detail, 100, true, null), states.last())
            assertTrue(GameManager.isApkDownloaded(app, detail))
            assertTrue(GameManager.installGame(app, detail))
            assertTrue(GameManager.isInstalled("com.example.starjump"))
            // Once installed, the APK no longer counts as downloaded.
            assertFalse(GameManager.isApkDownloaded(app, detail))
            assertTrue(GameManager.selectGame(detail))
            // Selecting the game starts an activity of its package.
            assertEquals("com.example.starjump", shadowOf(app).nextStartedActivity.`package`)
            assertEquals(listOf<Any>("com.example.starjump"), selected)
            // Selecting also records the game in the history.
            assertEquals(listOf(detail), GameHistory.games.get())
            GameManager.uninstallGame("com.example.starjump")
            assertFalse(GameManager.isInstalled("com.example.starjump"))
        } finally {
            // Removed in finally, so a failed assertion doesn't leave the processor registered.
            EventManager.processors.remove(processor)
        }
    }

    @Test
    fun downloadAnswersAtOnceWithoutUrlOrWhenTheFileIsComplete() {
        // An empty URL gives one finished info at 0 with an error message, and no download.
        val noUrl = GameDetail("com.example.none", "", 0, 1, "1.0")
        assertEquals(listOf(FloatingInfo(noUrl, 0, true, "无效的下载链接")), download(noUrl))
        val detail = serve("com.example.seaquest", 7)
        assertEquals(FloatingInfo(detail, 100, true, null), download(detail).last())
        // Downloading a file that is already complete posts only the final info.
        assertEquals(listOf(FloatingInfo(detail, 100, true, null)), download(detail))
    }

    @Test
    fun gamesWithout32BitLibrariesOrOfAnotherKeyAreRefused() {
        // Has only a 64-bit library, so installing it is refused.
        val only64 = serve("com.example.blockfarm", 305, "arm64-v8a")
        download(only64)
        assertFalse(GameManager.installGame(app, only64))
        // Encrypted with another package's key, so installing it is refused.
        val otherKey = serve("com.example.seaquest", 7, keyPkg = "com.example.starjump")
        download(otherKey)
        assertFalse(GameManager.installGame(app, otherKey))
        assertFalse(GameManager.isInstalled("com.example.blockfarm") || GameManager.isInstalled("com.example.seaquest"))
    }

    @Test
    fun installedVersionIsComparedWithTheDetails() {
        val detail = serve("com.example.starjump", 12)
        download(detail)
        assertTrue(GameManager.installGame(app, detail))
        // needsUpdate is true when the details' version is above the installed one (13 over 12).
        // hasNewerVersion is true when the installed one is above (12 over 11). At equal versions
        // both are false.
        assertFalse(GameManager.needsUpdate(detail) || GameManager.hasNewerVersion(detail))
        assertTrue(GameManager.needsUpdate(detail.copy(pubVersionCode = 13)))
        assertFalse(GameManager.hasNewerVersion(detail.copy(pubVersionCode = 13)))
        assertTrue(GameManager.hasNewerVersion(detail.copy(pubVersionCode = 11)))
        // A package that isn't installed never needs an update.
        assertFalse(GameManager.needsUpdate(detail.copy(pkgName = "com.example.none")))
        // Clearing removes every installed game.
        GameManager.clearInstalledGames(app)
        assertFalse(GameManager.isInstalled("com.example.starjump"))
    }
}
