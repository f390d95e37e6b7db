/*
 * Answers the channel from AppConfigHelper, so AppConfigHelper.init must have run before
 * getChannel.
 */
package com.hy.gb.happyplanet.utils.channel

import android.content.Context
import com.hy.gb.happyplanet.utils.AppConfigHelper

/**
 * The app's distribution channel, named in its settings (app_config.json).
 */
object ChannelHelper {

    fun getChannel(context: Context): String {
        return AppConfigHelper.getChannel()
    }
}
