/*
 * Downloads one URL into a file asynchronously, using a single OkHttp client held by a lazily
 * created singleton. download checks the directory and the URL on the caller's thread and reports
 * either problem to the listener before any request is made. Otherwise the response is streamed
 * into saveDir/fileName inside OkHttp's callback. The listener receives progress percentages while
 * bytes arrive, then one of onDownloadSuccess or onDownloadFailed.
 */
package com.evraria.module_main.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件下载: OkHttp 异步请求, 把响应体写入 saveDir/fileName.
 * Callbacks run on OkHttp's worker thread; callers switch to the main thread themselves.
 */
class DownloadUtil private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one DownloadUtil is created even when
         * get is first called from several threads.
         */
        private val instance by lazy { DownloadUtil() }

        fun get(): DownloadUtil = instance
    }

    /**
     * Every download shares this client, and with it the client's connection pool and dispatcher
     * threads.
     */
    private val okHttpClient = OkHttpClient()

    fun download(url: String, saveDir: String?, fileName: String, listener: OnDownloadListener) {
        // A null or empty saveDir fails before any network call, and here the listener runs on the
        // caller's thread rather than on OkHttp's.
        if (saveDir.isNullOrEmpty()) {
            listener.onDownloadFailed(IOException("保存目录不可用"))
            return
        }
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFailed(e)
            return
        }
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The file is built before the try so the catch below can delete whatever was
                // written to it.
                val file = File(saveDir, fileName)
                try {
                    response.use {
                        val body = it.body()
                        // A non-2xx status such as 404 throws "HTTP 404" here, before the output
                        // stream is opened.
                        if (!it.isSuccessful || body == null) {
                            throw IOException("HTTP ${it.code()}")
                        }
                        val dir = File(saveDir)
                        if (!dir.exists() && !dir.mkdirs()) {
                            throw IOException("无法创建目录: $saveDir")
                        }
                        // contentLength is -1 when the server sends no length, and the total > 0
                        // check below then suppresses every progress call.
                        val total = body.contentLength()
                        var sum = 0L
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                                while (true) {
                                    val len = input.read(buf)
                                    if (len == -1) break
                                    output.write(buf, 0, len)
                                    sum += len
                                    if (total > 0) {
                                        // Uses Long arithmetic with integer division. For example,
                                        // sum 16384 of total 50000 gives 1638400 / 50000 = 32.
                                        val progress = (sum * 100 / total).toInt()
                                        // Several reads that land inside the same percent produce
                                        // a single onDownloading call.
                                        if (progress != lastProgress) {
                                            lastProgress = progress
                                            listener.onDownloading(progress)
                                        }
                                    }
                                }
                                output.flush()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Runs for any exception inside the try, including one thrown by the
                    // listener's onDownloading.
                    file.delete()
                    listener.onDownloadFailed(e)
                    return
                }
                // Reached only after response.use and both streams have closed, so the file is
                // fully written when the listener gets it.
                listener.onDownloadSuccess(file)
            }
        })
    }

    interface OnDownloadListener {
        /** 下载成功 */
        fun onDownloadSuccess(file: File)

        /** 下载进度 0..100 (only when the size is known) */
        fun onDownloading(progress: Int)

        /** 下载失败 */
        fun onDownloadFailed(e: Exception?)
    }
}
