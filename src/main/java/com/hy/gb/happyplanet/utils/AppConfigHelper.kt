/*
 * Loads app_config.json once through init into a private AppConfig and serves its fields; every
 * getter throws UninitializedPropertyAccessException until init has run.
 */
package com.hy.gb.happyplanet.utils

import android.content.Context
import com.hy.record.GsonUtils
import com.hy.ryascribe.model.Judge

/**
 * The app's settings, read from app_config.json on the class path (src/main/resources).
 */
object AppConfigHelper {

    private const val CONFIG_FILE = "/app_config.json"

    /**
     * Gson fills these by field name, including the Judge list.
     */
    private class AppConfig(val umengAppKey: String, val channel: String, val ascribeConditions: List<Judge>)

    private lateinit var config: AppConfig

    fun init() {
        // A missing resource fails on !! with NullPointerException before any parsing.
        val json = AppConfigHelper::class.java.getResourceAsStream(CONFIG_FILE)!!.bufferedReader().use { it.readText() }
        // A JSON text that parses to null also fails here on !!, leaving config unset.
        config = GsonUtils.fromJson<AppConfig>(json, AppConfig::class.java)!!
    }

    fun getUmengAppKey(context: Context): String {
        return config.umengAppKey
    }

    fun getChannel(): String {
        return config.channel
    }

    /**
     * The conditions AscribeManager judges.
     */
    fun getAscribeConditions(): List<Judge> {
        return config.ascribeConditions
    }
}
