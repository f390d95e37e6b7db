/*
 * Manages games inside a virtual host: APKs are downloaded into a games folder under the app's
 * files dir, decrypted, checked for native library compatibility, installed with replace and
 * launched. Downloads run on an IO coroutine and report only through downloadState, which the UI
 * observes. A file whose length equals packSize counts as fully downloaded.
 */
package com.hy.gb.happyplanet.game

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.hy.gb.happyplanet.api.model.GameDetail
import com.hy.gb.happyplanet.event.EventTracker
import com.hy.gb.happyplanet.utils.ApkDecryptor
import com.hy.gb.happyplanet.utils.FileUtils
import com.hy.gb.happyplanet.utils.Logger
import com.hy.network.DownloadTask
import com.lody.virtual.remote.VAppInstallerParams
import com.lody.virtual.remote.VAppInstallerResult
import floating.FloatingInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import launcher.VirtualLauncher
import nativelib.NativeLibChecker
import virtualhost.VirtualHost
import java.io.File

object GameManager {
    /**
     * Each post carries the game, a progress value, a finished flag and an optional message; the
     * flag is false only for progress updates.
     */
    val downloadState = MutableLiveData<FloatingInfo>()

    private const val GAMES_DIR_NAME = "games"

    fun clearInstalledGames(context: Context) {
        // Removes every app returned by getInstalledApps(0) from the host, then deletes the
        // downloaded APKs.
        VirtualHost.get().getInstalledApps(0)?.forEach {
            VirtualHost.get().uninstallPackage(it.packageName)
        }
        val gamesDir = File(context.filesDir, GAMES_DIR_NAME)
        FileUtils.deleteDir(gamesDir)
    }

    var currentDetail: GameDetail? = null

    fun downloadGame(context: Context, gameDetail: GameDetail) {
        // The caller gets no result and learns the outcome only from downloadState.
        GlobalScope.launch(Dispatchers.IO) {
            downloadGameInternal(context, gameDetail)
        }
    }

    private suspend fun downloadGameInternal(context: Context, gameDetail: GameDetail) {
        val isValid = !TextUtils.isEmpty(gameDetail.pubApkUrl)
        if (!isValid) {
            downloadState.postValue(FloatingInfo(gameDetail, 0, true, "无效的下载链接"))
            return
        }
        val gameApk = getApkFile(context, gameDetail)
        Logger.info("gameApk.length() = ${gameApk.length()}, packSize = ${gameDetail.packSize}")
        // A file whose length matches packSize is taken as already downloaded and reported as
        // finished at 100 without fetching it again.
        if (gameApk.exists() && gameApk.length() == gameDetail.packSize) {
            downloadState.postValue(FloatingInfo(gameDetail, 100, true, null))
            return
        }
        val result = DownloadTask().apply {
            setProgressListener { downloadState.postValue(FloatingInfo(gameDetail, it, false)) }
        }.download(gameDetail.pubApkUrl!!, gameApk.path)
        // On failure the progress is reported as 0, and result.msg is passed along in both cases.
        downloadState.postValue(FloatingInfo(gameDetail, if (result.success) 100 else 0, true, result.msg))
    }

    fun needsUpdate(gameDetail: GameDetail): Boolean {
        val installedAppInfo = VirtualHost.get().getInstalledAppInfo(gameDetail.pkgName, 0) ?: return false
        // Any difference in version code counts, older or newer; a game that is not installed
        // never needs an update.
        return installedAppInfo.getPackageInfo(0).versionCode != gameDetail.pubVersionCode
    }

    private fun getApkFile(context: Context, gameDetail: GameDetail): File {
        val gamesDir = getGamesDir(context)
        // For example, pkgName com.a.b with pubVersionName 1.2 gives com_a_b_1.2.apk; a null
        // pkgName becomes the text null.
        val gameApkName = "${gameDetail.pkgName.toString().replace(".", "_")}_${gameDetail.pubVersionName}.apk"
        val gameApk = File(gamesDir, gameApkName)
        return gameApk
    }

    private fun getGamesDir(context: Context): File {
        val gamesDir = File(context.filesDir, GAMES_DIR_NAME)
        if (!gamesDir.exists()) {
            gamesDir.mkdir()
        }
        return gamesDir
    }

    fun installGame(context: Context, gameDetail: GameDetail): Boolean {
        try {
            if (TextUtils.isEmpty(gameDetail.pkgName)) {
                return false
            }
            val apkFile = getApkFile(context, gameDetail)
            val decryptedFile = File(apkFile.path.replace(".apk", "_decrypt.apk"))
            ApkDecryptor.decrypt(gameDetail.pkgName!!, apkFile, decryptedFile)
            if (!isSupportedApk(decryptedFile)) {
                Logger.info("非32位游戏，无法安装")
                return false
            }
            val uri = Uri.fromFile(decryptedFile)
            val result = VirtualHost.get().installPackage(uri, VAppInstallerParams(VAppInstallerParams.FLAG_REPLACE)).status == VAppInstallerResult.STATUS_OK
            // 安装成功之后，删除apk文件
            if (result) {
                // Both files are kept when the install fails or the APK is unsupported, so a retry
                // can reuse the download.
                try {
                    apkFile.delete()
                    decryptedFile.delete()
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            return result
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }
    }

    private fun isSupportedApk(apk: File): Boolean {
        val libs = NativeLibChecker.collect(apk.path)
        // An APK with no native libraries is accepted without a compatibility check.
        if (libs.isEmpty()) {
            return true
        }
        return NativeLibChecker.isCompatible(libs)
    }

    fun isApkDownloaded(context: Context, gameDetail: GameDetail): Boolean {
        val gameApk = getApkFile(context, gameDetail)
        return gameApk.exists() && gameApk.length() == gameDetail.packSize
    }

    fun isInstalled(pkgName: String?): Boolean {
        return VirtualHost.get().isInstalled(pkgName)
    }

    fun hasNewerVersion(gameDetail: GameDetail): Boolean {
        val installedAppInfo = VirtualHost.get().getInstalledAppInfo(gameDetail.pkgName, 0) ?: return false
        // Unlike needsUpdate, this is true only when the installed code is strictly greater than
        // the published one.
        return installedAppInfo.getPackageInfo(0).versionCode > gameDetail.pubVersionCode
    }

    fun selectGame(gameDetail: GameDetail): Boolean {
        try {
            // A null pkgName throws here and is caught, so the method returns false before the
            // history or currentDetail changes.
            EventTracker.onGameSelected(gameDetail.pkgName!!)
            GameHistory.record(gameDetail)
            // currentDetail is set before the launch, so it stays set even if the launch throws.
            currentDetail = gameDetail
            VirtualLauncher.get().launch(0, gameDetail.pkgName, false)
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }
        return true
    }

    fun uninstallGame(pkgName: String) {
        VirtualHost.get().uninstallPackage(pkgName)
    }
}
