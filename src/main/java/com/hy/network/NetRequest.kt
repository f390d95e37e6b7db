/*
 * Builds one-shot HTTP calls on OkHttp and Retrofit. Builder collects a base URL, an optional
 * override URL, headers, query and form parameters, a timeout, a log tag and a Gson instance. Each
 * suspend request method then builds a fresh client and service, awaits the call and wraps the
 * outcome in NetRequestResult. The interceptor reads the builder's maps when the request runs, so
 * changes made to the builder between calls affect later requests. setBaseUrl must run before any
 * request method.
 */
package com.hy.network

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * OkHttp 网络请求封装
 * 支持类型化响应解析、断点续传下载、请求日志、超时配置
 */
class NetRequest {

    /**
     * 请求构建器，链式调用配置请求参数
     */
    class Builder {

        /**
         * Serializes nulls and skips HTML escaping. Used by the Retrofit converter factory and by
         * parseBody for every target type except String.
         */
        private var gson: Gson = GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .create()

        /**
         * lateinit: a request method called before setBaseUrl throws
         * UninitializedPropertyAccessException from createService, which runs outside the try
         * blocks, so the error is not wrapped in a result.
         */
        private lateinit var baseUrl: String
        private var extraUrl: String? = null
        /**
         * A non-empty tag turns on body-level HTTP logging under this tag. A null or empty tag
         * turns logging off.
         */
        private var tag: String? = null
        /**
         * Milliseconds for the whole call. The default 0 means OkHttp applies no call timeout.
         */
        private var timeout: Long = 0

        /**
         * Keys are unique, so adding a key again overwrites its old value. HashMap iteration order
         * is unspecified, so parameters are not sent in the order they were added.
         */
        private val headers = HashMap<String, String>()
        private val queryParams = HashMap<String, String>()
        private val bodyParams = HashMap<String, String>()

        fun setGson(gson: Gson): Builder {
            this.gson = gson
            return this
        }

        fun setBaseUrl(url: String): Builder {
            baseUrl = url
            return this
        }

        fun setExtraUrl(extraUrl: String): Builder {
            this.extraUrl = extraUrl
            return this
        }

        fun addHeader(key: String, value: String): Builder {
            headers[key] = value
            return this
        }

        fun addQueryParam(key: String, value: String): Builder {
            queryParams[key] = value
            return this
        }

        fun addBodyParam(name: String, value: String): Builder {
            bodyParams[name] = value
            return this
        }

        fun addBodyParams(map: HashMap<String, String>): Builder {
            // Copies every entry into bodyParams. Existing keys are overwritten, and entries added
            // earlier but absent from map are kept.
            for (key in map.keys) {
                bodyParams[key] = map[key]!!
            }
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun setTimeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        private fun createService(): NetService {
            // Nothing is cached. Each request method builds a new client and Retrofit instance
            // from the builder's current state.
            val client = createClient()
            val retrofit = Retrofit.Builder()
                .baseUrl(ensureTrailingSlash(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            return retrofit.create(NetService::class.java)
        }

        private fun createClient(): OkHttpClient {
            // interceptRequest is registered before the logger, so the log shows the rewritten
            // request with its query parameters, replaced headers and form body.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain -> interceptRequest(chain) }
                .callTimeout(timeout, TimeUnit.MILLISECONDS)
                .apply {
                    if (!TextUtils.isEmpty(tag)) {
                        val logging = HttpLoggingInterceptor { message -> logMessage(message) }
                        logging.level = HttpLoggingInterceptor.Level.BODY
                        addInterceptor(logging)
                    }
                }
                .build()
            return client
        }

        /**
         * 请求拦截，添加 URL 参数、请求头和请求体
         */
        private fun interceptRequest(chain: Interceptor.Chain): okhttp3.Response {
            // Runs for every request sent by the client this builder created, reading the
            // builder's maps at send time.
            val request: Request = chain.request()

            val urlBuilder = request.url.newBuilder()
            for (entry in queryParams.entries) {
                // addQueryParameter appends rather than replaces. A key already in the URL, for
                // example "a/f?s=1" plus s=2, is sent twice.
                urlBuilder.addQueryParameter(entry.key, entry.value)
            }

            // headers() replaces the whole header set of the Retrofit request with the builder's
            // map. The Range header from download also arrives through this map.
            val builder = request.newBuilder()
                .url(urlBuilder.build())
                .headers(headers.toHeaders())

            // Any body parameter turns the call into a form POST, even from get, getTyped or
            // download. With no body parameters the method stays as the service declares it.
            if (bodyParams.size > 0) {
                // FormBody URL-encodes each name and value and sends them as
                // application/x-www-form-urlencoded.
                val body = FormBody.Builder()
                for (key in bodyParams.keys) {
                    body.add(key, bodyParams[key]!!)
                }
                builder.post(body.build())
            }
            return chain.proceed(builder.build())
        }

        /**
         * 请求日志输出
         */
        private fun logMessage(message: String) {
            // Only reached through the logging interceptor, which createClient installs only when
            // tag is non-empty.
            Log.d(tag, message)
        }

        private fun ensureTrailingSlash(url: String): String {
            // The slash ends the path, before any query, e.g. "a/f?s=1" gives "a/f/?s=1".
            val path = url.substringBefore('?')
            return if (path.endsWith("/")) url else "$path/" + url.removePrefix(path)
        }

        /**
         * GET 请求
         */
        suspend fun get(): NetRequestResult<Response<ResponseBody>?> {
            // Any HTTP response, including 404 or 500, gives isSuccess true with the real code.
            // Only an exception from the call gives false, resultCode 0 and the stack trace.
            // Callers must check resultCode or result.isSuccessful.
            val service: NetService = createService()
            try {
                val url: String = extraUrl ?: baseUrl
                val call = service.get(url)
                val response = call.awaitResponse()
                return NetRequestResult(
                    isSuccess = true,
                    result = response,
                    resultCode = response.code()
                )
            } catch (e: Exception) {
                return NetRequestResult(
                    isSuccess = false,
                    result = null,
                    resultCode = 0,
                    resultError = Log.getStackTraceString(e)
                )
            }
        }

        /**
         * GET 类型化请求，根据返回类型自动选择解析方式
         * - 返回 String 类型时直接返回 body 文本
         * - 返回其他类型时使用 Gson 解析
         */
        suspend fun <T : Any?> getTyped(type: Type): NetRequestResult<T?> {
            // type is compared by equality with String::class.java. Pass a full generic Type to
            // keep type arguments for Gson. T is not checked against type, so a mismatch surfaces
            // as a ClassCastException in the caller.
            val service: NetService = createService()
            try {
                val url: String = extraUrl ?: baseUrl
                val call = service.get(url)
                val response = call.awaitResponse()
                // A 2xx reply whose JSON Gson cannot parse throws inside the try. It comes back as
                // isSuccess false with resultCode 0, not the real status.
                return if (response.isSuccessful) {
                    NetRequestResult(
                        isSuccess = true,
                        result = parseBody(response, type),
                        resultCode = response.code()
                    )
                } else {
                    NetRequestResult(
                        isSuccess = false,
                        result = null,
                        resultCode = response.code(),
                        resultError = response.errorBody()?.string()
                    )
                }
            } catch (e: Exception) {
                return NetRequestResult(
                    isSuccess = false,
                    result = null,
                    resultCode = 0,
                    resultError = Log.getStackTraceString(e)
                )
            }
        }

        /**
         * POST 类型化请求，根据返回类型自动选择解析方式
         */
        suspend fun <T : Any?> postTyped(type: Type): NetRequestResult<T?> {
            // Same flow as getTyped, sent as a POST. Form fields come only from bodyParams through
            // the interceptor.
            val service: NetService = createService()
            try {
                val url: String = extraUrl ?: baseUrl
                val call = service.post(url)
                val response = call.awaitResponse()
                return if (response.isSuccessful) {
                    NetRequestResult(
                        isSuccess = true,
                        result = parseBody(response, type),
                        resultCode = response.code()
                    )
                } else {
                    NetRequestResult(
                        isSuccess = false,
                        result = null,
                        resultCode = response.code(),
                        resultError = response.errorBody()?.string()
                    )
                }
            } catch (e: Exception) {
                return NetRequestResult(
                    isSuccess = false,
                    result = null,
                    resultCode = 0,
                    resultError = Log.getStackTraceString(e)
                )
            }
        }

        /**
         * POST 原始请求，返回原始 Response
         */
        suspend fun post(): NetRequestResult<Response<ResponseBody>?> {
            // Like get, every HTTP status counts as success. The raw Response is returned for the
            // caller to read.
            val service: NetService = createService()
            try {
                val url: String = extraUrl ?: baseUrl
                val call = service.post(url)
                val response = call.awaitResponse()
                return NetRequestResult(
                    isSuccess = true,
                    result = response,
                    resultCode = response.code()
                )
            } catch (e: Exception) {
                return NetRequestResult(
                    isSuccess = false,
                    result = null,
                    resultCode = 0,
                    resultError = Log.getStackTraceString(e)
                )
            }
        }

        /**
         * 使用自定义 Converter 解析响应体
         */
        suspend fun <T> postWithConverter(converter: Converter<String, T>): NetRequestResult<T> {
            // Non-2xx replies return the error body text. An exception thrown by the converter is
            // caught and reported with resultCode 0.
            val service: NetService = createService()
            try {
                val url: String = extraUrl ?: baseUrl
                val call = service.post(url)
                val response = call.awaitResponse()
                return if (response.isSuccessful) {
                    NetRequestResult(
                        isSuccess = true,
                        result = parseBodyWith(response, converter),
                        resultCode = response.code()
                    )
                } else {
                    NetRequestResult(
                        isSuccess = false,
                        result = null,
                        resultCode = response.code(),
                        resultError = response.errorBody()?.string()
                    )
                }
            } catch (e: Exception) {
                return NetRequestResult(
                    isSuccess = false,
                    result = null,
                    resultCode = 0,
                    resultError = Log.getStackTraceString(e)
                )
            }
        }

        /**
         * 根据目标类型解析响应 body
         * - String 类型：直接返回 body 文本
         * - 其他类型：使用 Gson 反序列化，通过 Type 传递完整泛型信息
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> parseBody(response: Response<ResponseBody>, type: Type): T? {
            // A null body, which Retrofit gives for example for 204 replies, yields a null result
            // while the call still reports success. body.string() buffers the full text and
            // consumes the body, so it can be read only once.
            val body = response.body() ?: return null
            return if (type == String::class.java) {
                body.string() as T
            } else {
                gson.fromJson<T>(body.string(), type)
            }
        }

        /**
         * 使用自定义 Converter 解析
         */
        private fun <T> parseBodyWith(response: Response<ResponseBody>, converter: Converter<String, T>): T? {
            // The converter always receives the whole body as one String, never a stream.
            val body = response.body() ?: return null
            return converter.convert(body.string())
        }

        /**
         * 断点续传下载
         * @param startOffset 起始字节偏移量，0 表示从头开始
         */
        suspend fun download(startOffset: Long = 0): NetRequestResult<Response<ResponseBody>?> {
            // For example, startOffset 1024 sends "Range: bytes=1024-". Zero or a negative offset
            // sends no Range header. The header stays in the builder's map, so later calls on the
            // same builder repeat it.
            if (startOffset > 0) {
                addHeader("Range", "bytes=$startOffset-")
            }
            val service: NetService = createService()
            try {
                val url: String = extraUrl ?: baseUrl
                // The service marks this call @Streaming, so the body is not buffered in memory.
                // The caller must read and close result.body().
                val call: Call<ResponseBody> = service.download(url)
                val response = call.awaitResponse()
                // The server may answer 206 for a partial range, or 200 with the full file if it
                // ignores Range. isSuccess is true for both and for error statuses, so callers
                // decide by resultCode.
                return NetRequestResult(
                    isSuccess = true,
                    result = response,
                    resultCode = response.code()
                )
            } catch (e: Exception) {
                return NetRequestResult(
                    isSuccess = false,
                    result = null,
                    resultCode = 0,
                    resultError = Log.getStackTraceString(e)
                )
            }
        }
    }

    /**
     * Retrofit 服务接口定义
     */
    interface NetService {
        /**
         * 原始 GET 请求
         */
        @GET
        fun get(@Url url: String): Call<ResponseBody>

        /**
         * 原始 POST 请求
         */
        @POST
        fun post(@Url url: String): Call<ResponseBody>

        /**
         * 文件下载，支持断点续传（配合 Range 请求头）
         */
        @GET
        @Streaming
        fun download(@Url url: String? = null): Call<ResponseBody>
    }

}
