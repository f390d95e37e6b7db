/*
 * Shares one Gson that writes null fields and leaves HTML characters unescaped, used by both
 * conversion helpers.
 */
package com.hy.record

import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonUtils {
    
    val gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()


    fun <T> fromJson(str: String?, type: Type?): T? {
        // Null input returns null without parsing.
        if (str == null)
            return null
        return gson.fromJson<T>(str, type)
    }

    fun toJson(obj: Any?): String? {
        return gson.toJson(obj)
    }

}
