/*
 * Supplies the ad SDK configuration and listener proxies. getConfig reads the encrypted asset
 * once, decrypts it with a key and IV derived from the package name, and parses the JSON with Gson
 * into an AdConfig that is cached in this object. createProxyListener wraps an IAdListener so that
 * a callback sees every call before it is forwarded.
 */
package com.hy.gb.happyplanet.ad

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hy.cnad.AdConfig
import com.hy.cnad.IAdListener
import com.hy.lib_statistics.utils.Encryptor
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object AdUtils {
    const val CONFIG_FILE_NAME = "adconfig.dat"
    /**
     * Only a non-null result is kept, so a failed load is tried again on the next getConfig call.
     */
    private var config: AdConfig? = null

    fun getConfig(context: Context): AdConfig? {
        if (config == null) {
            config = loadConfig(context)
        }
        return config
    }

    /**
     * 用包名派生的key和iv解密配置内容
     */
    private fun decrypt(packageName: String, data: String): String {
        // The derived string must be at least 32 characters long: the first 16 form the key and
        // the next 16 form the IV.
        val key = Encryptor.md5(packageName + "CONFIG_SALT_PLACEHOLDER")
        val k1 = key.substring(0, 16)
        val iv = key.substring(16, 32)
        return Encryptor.decryptEx(k1, iv, data)
    }

    private fun loadConfig(context: Context): AdConfig? {
        var configStr: String? = null
        try {
            // Lines are joined with no separator, so line breaks in the asset are dropped before
            // decryption.
            BufferedReader(InputStreamReader(context.assets.open(CONFIG_FILE_NAME))).use { reader ->
                val stringBuilder = StringBuilder()
                var line = reader.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = reader.readLine()
                }
                configStr = stringBuilder.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A missing or empty asset returns null without trying to decrypt.
        if (!TextUtils.isEmpty(configStr)) {
            return Gson().fromJson(decrypt(context.packageName, configStr!!), AdConfigToken().type)
        }
        return null
    }

    class AdConfigToken : TypeToken<AdConfig>()


    /**
     * Java里面的动态代理
     */
    fun createProxyListener(
        listener: IAdListener?,
        unit: (method: Method?, arr: Array<Any?>?) -> Any?
    ): IAdListener {
        /**
         * Proxy also sends equals, hashCode and toString through this handler, so the hook sees
         * those calls too.
         */
        return Proxy.newProxyInstance(
            IAdListener::class.java.classLoader,
            arrayOf<Class<*>>(IAdListener::class.java),
            InvocationHandler { _, method, arr ->
                unit(method, arr)
                // The delegate's return value becomes the proxy's return value; with no delegate
                // every call returns null after the hook runs.
                if (listener != null) {
                    if (arr != null) {
                        method.invoke(listener, *arr)
                    } else {
                        method.invoke(listener)
                    }
                } else {
                    null
                }
            }) as IAdListener
    }
}
