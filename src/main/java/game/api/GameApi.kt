/*
 * Sends signed POST requests to one gateway endpoint, with one suspend function per server API,
 * and turns each reply into a GameApiResult of the needed type. Every call fills an
 * ApiRequestBuilder with an "api" name and its parameters. build then adds ts, version and a
 * signature over the whole map, and NetRequest posts it to "open.html" with a converter from
 * createConverter. That converter reads the reply envelope with data as a string, decrypts data
 * when the e flag is set, then parses it with the TypeToken type the caller passed. dispatchResult
 * later routes a finished result to an ApiCallback and an optional LiveData.
 */
package game.api

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import callback.ApiCallback
import com.google.gson.reflect.TypeToken
import com.hy.gb.happyplanet.api.model.AppUpdateInfo
import com.hy.gb.happyplanet.api.model.GameApiResult
import com.hy.gb.happyplanet.api.model.GameCategory
import com.hy.gb.happyplanet.api.model.GameDetail
import com.hy.gb.happyplanet.api.model.GameEvent
import com.hy.gb.happyplanet.api.model.GameInfo
import com.hy.gb.happyplanet.api.model.GamePolicy
import com.hy.gb.happyplanet.api.model.HookConfig
import com.hy.gb.happyplanet.api.model.Kv
import com.hy.gb.happyplanet.api.model.RecommendGameInfo
import com.hy.gb.happyplanet.api.model.WebGameInfo
import com.hy.gb.happyplanet.api.model.YunKongInfo
import com.hy.gb.happyplanet.utils.AppUtils
import com.hy.gb.happyplanet.utils.DeviceUtils
import com.hy.record.GsonUtils
import com.hy.lib_statistics.utils.Encryptor
import com.hy.network.NetRequest
import com.hy.network.NetRequestResult
import com.hy.ryascribe.AscribeManager
import retrofit2.Converter
import java.lang.reflect.Type

object GameApi {
    /**
     * This is a getter, so the system property is read on every request. Setting it at runtime
     * redirects later calls, and when it is absent the built-in default host is used.
     */
    val BASE_URL: String get() = System.getProperty("gamebox.base_url") ?: "https://gateway.example"

    suspend fun checkAppUpdate(
        context: Context,
        versionCode: String,
        channel: String
    ): NetRequestResult<GameApiResult<AppUpdateInfo>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.check_app_up")
            .addParam("ver_name", versionCode)
            .addParam("channel", channel)
            .build(context)

        // Every API shares this base URL and the "open.html" path; the server action is picked
        // only by the "api" body parameter set in the builder.
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(AppUpdateInfoType().type))
    }

    /**
     * Checks two levels: the transport result must report success, HTTP code 200 and a non-null
     * body, and then the envelope code must be 0. For example, HTTP 200 with envelope code 1001
     * calls onFailed(1001, server msg), while a failed request calls onFailed with the transport
     * code and msg.
     */
    fun <T> dispatchResult(
        result: NetRequestResult<GameApiResult<T>>,
        callback: ApiCallback<T>?,
        data: MutableLiveData<T>? = null
    ) {
        if (result.success && result.code == 200 && result.data != null) {
            result.data?.let { apiResult ->
                if (apiResult.code == 0) {
                    // LiveData gets only non-null payloads and uses postValue, so this may run off
                    // the main thread; onSuccess below is still called when data is null.
                    apiResult.data?.let { data?.postValue(it) }
                    callback?.onSuccess(apiResult.code, apiResult.data)
                } else {
                    callback?.onFailed(apiResult.code, apiResult.msg)
                }
            }
        } else {
            callback?.onFailed(result.code, result.msg)
        }
    }


    suspend fun pushGameData(
        context: Context,
        pkgName: String,
        vararg events: Pair<String, Any?>
    ): NetRequestResult<GameApiResult<String>> {
        // This one ts string is both sent and used as the encryption key source. build leaves an
        // existing "ts" in place, so the two values stay equal.
        val ts = System.currentTimeMillis().toString()
        val params = ApiRequestBuilder()
            .setApi("eventlog.index.push_game_data")
            .addParam("ts", ts)
            .addParam("edata", encryptEventData(pkgName, ts, *events)!!)
            .build(context)

        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(StringType().type))
    }


    suspend fun getGameDetail(
        context: Context,
        pkgName: String
    ): NetRequestResult<GameApiResult<GameDetail>> {
        val deviceId = DeviceUtils.getDeviceId()

        val params = ApiRequestBuilder()
            .setApi("gamebox.game_info")
            .addParam("pack_name", pkgName)
            .addParam("device_id", deviceId)
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(GameDetailType().type))
    }


    suspend fun getHookConfig(context: Context): NetRequestResult<GameApiResult<HookConfig>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_hook_config")
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(HookConfigType().type))
    }


    suspend fun getNewGamesRank(
        context: Context,
        type: String
    ): NetRequestResult<GameApiResult<List<GameInfo>>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_new_games_rank")
            .addParam("list_type", type)
            .addParam("is_ascribe", if (AscribeManager.isAscribe()) "1" else "0")
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(GameInfoListType().type))
    }

    suspend fun getNewGames(
        context: Context
    ): NetRequestResult<GameApiResult<List<GameCategory>>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_new_games")
            .addParam("is_ascribe", if (AscribeManager.isAscribe()) "1" else "0")
            .addParam("get_tag_game", "1")
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(GameCategoryListType().type))
    }

    suspend fun getAgreement(
        context: Context
    ): NetRequestResult<GameApiResult<List<GamePolicy>>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_agreement")
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(GamePolicyListType().type))
    }

    suspend fun getRecommendGames(
        context: Context,
        count: Int
    ): NetRequestResult<GameApiResult<List<RecommendGameInfo?>>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_new_games_guess")
            .addParam("game_num", count.toString())
            .addParam("is_ascribe", if (AscribeManager.isAscribe()) "1" else "0")
            .build(context)

        return NetRequest.Builder()
                .setBaseUrl(BASE_URL)
                .setExtraUrl("open.html")
                .addBodyParams(params)
                .postWithConverter(createConverter(RecommendGameInfoListType().type))
    }

    suspend fun getWebGameUrl(
        context: Context
    ): NetRequestResult<GameApiResult<WebGameInfo>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_page_game_url")
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(WebGameInfoType().type))
    }


    suspend fun getSettings(
        context: Context
    ): NetRequestResult<GameApiResult<YunKongInfo>> {
        val params = ApiRequestBuilder()
            .setApi("gamebox.get_setting")
            .build(context)
        return NetRequest.Builder()
            .setBaseUrl(BASE_URL)
            .setExtraUrl("open.html")
            .addBodyParams(params)
            .postWithConverter(createConverter(YunKongInfoType().type))
    }


    class ApiRequestBuilder {
        /**
         * Shared by addParam, setApi and build. build returns this same map rather than a copy,
         * and a repeated key keeps only the last value set.
         */
        val params = HashMap<String, String>()
        fun addParam(k: String, v: String): ApiRequestBuilder {
            params[k] = v
            return this
        }

        fun setApi(api: String): ApiRequestBuilder {
            params["api"] = api
            return this
        }

        /**
         * Order matters: ts and version are put in before Encryptor.sign so the signature covers
         * them, and signature is added only afterwards so it is not part of what it signs.
         */
        fun build(context: Context): HashMap<String, String> {
            if (!params.containsKey("ts")) {
                params["ts"] = "" + System.currentTimeMillis()
            }
            params["version"] = AppUtils.VersionHelper.getVersion(context)
            val signature = Encryptor.sign(params)
            params["signature"] = signature
            return params
        }

    }

    /**
     * T is erased at runtime, so the real target type has to come in as a Type taken from one of
     * the TypeToken subclasses below; the returned converter just hands each raw body to
     * decodeResult.
     */
    private fun <T> createConverter(type: Type): Converter<String, GameApiResult<T>> {
        return Converter { value -> decodeResult<T>(value, type) }
    }

    /**
     * Subclassing TypeToken keeps the full generic type, such as List<GameInfo>, at runtime, so
     * Gson can build list elements as the model class.
     */
    class AppUpdateInfoType : TypeToken<AppUpdateInfo>()
    class StringType : TypeToken<String>()
    /**
     * Used only by decodeResult to read the envelope while data is still a raw, possibly encrypted
     * string.
     */
    class GameApiResultStringType : TypeToken<GameApiResult<String>>()
    class GameDetailType : TypeToken<GameDetail>()
    class HookConfigType : TypeToken<HookConfig>()
    class GameInfoListType : TypeToken<List<GameInfo>>()
    class GameCategoryListType : TypeToken<List<GameCategory>>()
    class GamePolicyListType : TypeToken<List<GamePolicy>>()
    class RecommendGameInfoListType : TypeToken<List<RecommendGameInfo?>>()
    class WebGameInfoType : TypeToken<WebGameInfo>()
    class YunKongInfoType : TypeToken<YunKongInfo>()


    /**
     * Turns each pair into a Kv holding the value's toString (null stays null), keeping argument
     * order. It wraps them with the device id and pkgName in a GameEvent, serialises that to JSON
     * and encrypts it, returning null when serialisation gives null.
     */
    private fun encryptEventData(
        pkgName: String,
        ts: String,
        vararg events: Pair<String, Any?>
    ): String? {
        val kvList = ArrayList<Kv>()
        for (pair in events) {
            kvList.add(Kv(pair.first, pair.second?.toString()))
        }
        val gameEvent = GameEvent(DeviceUtils.getDeviceId(), pkgName, kvList)
        val json = GsonUtils.toJson(gameEvent)
        var result: String? = null
        if (json != null) {
            // The MD5 hex of the timestamp supplies the key (first 16 chars) and the IV (last 16 chars)
            val key = Encryptor.md5(ts)
            // The substrings assume the 32-character hex form of the digest, so the two halves
            // never overlap.
            val encryptKey = key.substring(0, 16)
            val encryptIv = key.substring(16, 32)
            result = Encryptor.encrypt(encryptKey, encryptIv, json)
        }
        return result

    }


    /**
     * Decodes in two stages: the envelope is parsed with data as a string, data is decrypted only
     * when it is non-empty and e is true, and the result is parsed into T using type. The returned
     * GameApiResult copies every envelope field and replaces only data.
     */
    private fun <T> decodeResult(oriData: String, type: Type): GameApiResult<T> {
        val rawResult = GsonUtils.fromJson<GameApiResult<String>>(oriData,
            GameApiResultStringType().type)!!
        // An empty or unflagged data string skips decryption, so plain replies still decode; for
        // example, e = false with data "[]" goes straight to fromJson.
        val decryptData = if (TextUtils.isEmpty(rawResult.data) || !rawResult.e) {
            rawResult.data
        } else {
            // Key and IV come from the MD5 hex of the server time
            val key = Encryptor.md5(rawResult.time.toString())
            val encryptKey = key.substring(0, 16)
            val encryptIv = key.substring(16, 32)
            Encryptor.decrypt(encryptKey, encryptIv, rawResult.data)
        }
        val realData = GsonUtils.fromJson<T>(decryptData, type)
        return GameApiResult(rawResult.code,
            rawResult.msg,
            rawResult.time,
            rawResult.ts,
            rawResult.e,
            realData,
            rawResult.log_detail)
    }


}
