/*
 * Runs a GameBoxServer over an empty, temporary APK folder for each test. The folder is made
 * before the server that serves it. Afterwards the server is stopped, the base-URL property is
 * cleared and the folder is deleted.
 */
package gamebox.server

import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import java.io.File

/**
 * Runs the stand-in game-box server for one test, over an empty APK folder, with
 * gamebox.base_url pointing at it.
 */
class GameBoxServerRule : ExternalResource() {
    private val tmp = TemporaryFolder()
    lateinit var apkDir: File
    lateinit var server: GameBoxServer

    override fun before() {
        tmp.create()
        apkDir = tmp.newFolder("apks")
        server = GameBoxServer(apkDir).start()
        // Code under test reads the server's address from this system property.
        System.setProperty("gamebox.base_url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("gamebox.base_url")
        tmp.delete()
    }
}
