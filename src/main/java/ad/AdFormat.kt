/*
 * Lists the ad formats that AdInfo and BaseAdRequest tag each ad with.
 */
package ad

/**
 * 广告类型
 */
enum class AdFormat {
    SPLASH, INTER, REWARD, NATIVE, BANNER
}
