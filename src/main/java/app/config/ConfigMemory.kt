/*
 * Holds server config, nodes and ads in a process-wide singleton and decides whether ads may be
 * shown. canShowAd compares the counts stored under key -1 against daily limits from config.
 * canShowSeat compares one seat's counts against that ad's totals. hasAvailableAd runs canShowSeat
 * over a seat list, while findAvailableAd checks only state 1. Both return false or null until
 * config and ads are filled.
 */
package app.config

import app.prefs.SpTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.Config
import com.jalravan.rapid.prompt.request.g.ServerNode

object ConfigMemory {

    var config: Config? = null // 服务器配置

    var serverNode: ServerNode? = null // 当前服务器节点

    var serverNodes: ArrayList<ServerNode>? = null // 服务器节点

    var ads: ArrayList<Ad>? = null // 可展示的广告

    var selectedTab: Int = -1

    fun findAdBySeat(seat: Int): Ad? {
        // The non-local return yields the first ad with that seat, and a null list gives null.
        ads?.forEach { ad ->
            if (ad.adsSeat == seat) return ad
        }
        return null
    }

    /**
     * 用户的当前状态允许其点击广告且广告规则都满足
     */
    fun canShowAd(): Boolean {
        val adStatistics = SpTools.getAdCount(-1)
        // With config null, the 0 fallbacks fail every less-than check; a press count of 3 against
        // a limit of 3 also fails.
        return config != null
                && adStatistics.press < (config?.userDailyParamountAdsTickDigit ?: 0)
                && adStatistics.impression < (config?.userDailyMaximalAdsExpressData ?: 0)
    }

    /**
     * 判断 adsSeat 广告是否在线和广告累积浏览量是否满足限制要求
     */
    fun canShowSeat(adsSeat: Int): Boolean {
        val adStatistics = SpTools.getAdCount(adsSeat)
        val ad = findAdBySeat(adsSeat)
        return ad != null
                && ad.state == 1
                && adStatistics.press < ad.totalPressNumber
                && adStatistics.impression < ad.totalRevealCount
    }

    /**
     * 是否有可用的广告位
     * primary 主页面广告位，extended扩展广告位
     */
    fun hasAvailableAd(primary: Boolean, extended: Boolean, includeError: Boolean = false): Boolean {
        val adsSeats = mutableListOf<Int>()
        if (primary) {
            // Seat 0 is checked only when primary and includeError are both true.
            if (includeError) adsSeats.add(0)
            adsSeats.add(5)
            adsSeats.add(6)
            if (extended) {
                adsSeats.add(1)
                adsSeats.add(2)
                adsSeats.add(121)
                adsSeats.add(340)
                adsSeats.add(133)
            }
        } else {
            adsSeats.add(3)
            if (extended) {
                adsSeats.add(79)
                adsSeats.add(71)
                adsSeats.add(4)
                adsSeats.add(137)
            }
        }
        adsSeats.forEach { adsSeat ->
            if (canShowSeat(adsSeat)) return true
        }
        return false
    }

    /**
     * 查找可用的广告位
     */
    fun findAvailableAd(primary: Boolean, extended: Boolean): Ad? {
        val adsSeats = if (primary) {
            if (extended) listOf(1, 2, 121, 340, 133) else listOf(5, 6, 0)
        } else {
            if (extended) listOf(79, 71, 4, 137) else listOf(3)
        }
        // No count limits apply here, and list order decides the result; primary non-extended
        // tries 5, then 6, then 0.
        return adsSeats.firstNotNullOfOrNull { adsSeat: Int ->
            val ad = findAdBySeat(adsSeat)
            if (ad?.state == 1) ad else null
        }
    }
}
