/*
 * Downloads a URL into a local file and reports whole-percent progress on the main thread.
 * download opens the file, passes its current length to NetRequest's download, and hands the
 * response body to save, which streams it into the file in 1 MiB chunks. cancel sets a volatile
 * flag that save checks between chunks. Failures come back as a DownloadResult holding the stack
 * trace, while coroutine cancellation is rethrown.
 */
package com.hy.network

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.RandomAccessFile

class DownloadTask {
    @Volatile
    private var cancelled = false
    private lateinit var dstPath: String
    private lateinit var dstFile: RandomAccessFile
    private var progressListener: ((Int) -> Any?)? = null

    suspend fun download(serverUrl: String, dstPath: String): DownloadResult {
        this.dstPath = dstPath
        return try {
            dstFile = RandomAccessFile(this.dstPath, "rwd")
            val response = NetRequest.Builder()
                .setBaseUrl(serverUrl)
                .download(dstFile.length())
            val body = response.data?.body()
            if (body == null) {
                dstFile.close()
                DownloadResult(false, response.msg)
            } else {
                val supportRange =
                    response.data!!.headers().get("Content-Range") != null
                save(body, supportRange)
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into a
            // failed result.
            if (e is CancellationException) throw e
            DownloadResult(false, Log.getStackTraceString(e))
        }
    }

    private suspend fun notifyProgress(progress: Int) {
        // The listener runs on the main dispatcher, so save suspends until each callback returns.
        withContext(Dispatchers.Main) {
            progressListener?.invoke(progress)
        }
    }

    private suspend fun save(body: ResponseBody, supportRange: Boolean): DownloadResult {
        return try {
            if (supportRange) {
                dstFile.seek(dstFile.length())
            }
            val input = body.byteStream()
            val buf = ByteArray(1024 * 1024)
            var len = 0
            var totalLen = 0
            var lastProgress = 0
            while (input.read(buf).also { if (it != -1) len = it } != -1) {
                // The flag is checked once per chunk, so a cancel takes effect only after the
                // current read finishes.
                if (cancelled) {
                    try {
                        input.close()
                        dstFile.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return DownloadResult(false, "download cancel")
                } else {
                    dstFile.write(buf, 0, len)
                    totalLen += len
                    // This is the percentage of this response's body, not of the whole file: 512
                    // KiB of a 2 MiB body gives 25. The listener is called only when this whole
                    // number changes.
                    val progress = (totalLen.toFloat() / body.contentLength() * 100).toInt()
                    if (lastProgress != progress) {
                        notifyProgress(progress)
                        lastProgress = progress
                    }
                }
            }
            input.close()
            dstFile.close()
            DownloadResult(true, null)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            DownloadResult(false, Log.getStackTraceString(e))
        } finally {
            body.close()
            dstFile.close()
        }
    }

    fun cancel() {
        cancelled = true
    }

    fun setProgressListener(listener: ((Int) -> Any?)?): DownloadTask {
        progressListener = listener
        return this
    }


    data class DownloadResult(val success: Boolean, val msg: String?)
}
