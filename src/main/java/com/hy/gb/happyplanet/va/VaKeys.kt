/*
 * Shared event codes and bundle keys for the Messenger protocol between HostService and its
 * clients. Both sides must use the same values, and the event code travels under KEY_EVENT_CODE.
 */
package com.hy.gb.happyplanet.va

object VaKeys {

    //预留未知事件
    const val EVENT_UNKNOWN = 0

    /**显示激励视频广告 :
     * Data:
     *  [KEY_PKG_NAME]:pkgName
     *  [KEY_IS_LANDSCAPE]:是否显示横屏广告
     *  [KEY_VIDEO_AD_CALLBACK_HASH]：广告的回调事件Id
     * */
    const val EVENT_SHOW_VIDEO_AD = 0x01

    /**广告结果的回调:
     *  Data:
     *      [KEY_PKG_NAME]:pkgName
     *      [KEY_IS_VIDEO_AD_SHOW_SUCCESS]:是否播放成功
     *      [KEY_VIDEO_AD_CALLBACK_HASH]：广告的回调事件Id
     * */
    const val EVENT_AD_RESULT = 0x02

    /**
     * 关闭广告，主要针对开屏广告
     */
    const val EVENT_CLOSE_AD = 0x03

    const val KEY_PKG_NAME = "pkg_name"
    const val KEY_EVENT_CODE = "event_code"
    const val KEY_IS_LANDSCAPE = "is_landscape"
    const val KEY_IS_VIDEO_AD_SHOW_SUCCESS = "is_video_ad_show_success"
    const val KEY_VIDEO_AD_CALLBACK_HASH = "video_ad_callback_hash"
    /**
     * An optional flag. When it is true, HostService opens the ad activity even if no ad is ready.
     */
    const val KEY_IS_FORCE_SHOW_AD = "is_force_show_ad"

}
