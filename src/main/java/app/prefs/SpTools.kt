/*
 * Keeps app-wide flags, counters and cached values in one private SharedPreferences file that
 * getPrefs loads lazily and every other method goes through. Daily ad and AI counters are keyed by
 * a yyyyMMdd day string and start over when the stored day differs from today. VPN log entries are
 * stored under their own timestamp keys, and a JSON key list in "vpnLogKeys" tracks them. Each
 * write commits synchronously.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jalravan.rapid.prompt.request.g.AdCount
import com.jalravan.rapid.prompt.ui.base.BaseApp
import com.google.gson.reflect.TypeToken
import util.Logger
import java.text.SimpleDateFormat
import java.util.Date

object SpTools {
    private var prefs: SharedPreferences? = null
    @SuppressLint("SimpleDateFormat")
    var dayFormat : SimpleDateFormat = SimpleDateFormat("yyyyMMdd")

    /**
     * Subclassing keeps the ArrayList<String> type argument at runtime, so Gson can rebuild a
     * typed list from JSON.
     */
    class StringListTypeToken : TypeToken<ArrayList<String>>()

    fun getPrefs(): SharedPreferences? {
        // With no app context, nothing is cached and null is returned, so a later call tries
        // again.
        return prefs ?: BaseApp.appContext?.getSharedPreferences("fast_booster_sp", 0).apply {
            prefs = this
        }
    }

    @SuppressLint("ApplySharedPref")
    fun markPhoneSet() {
        getPrefs()?.edit()?.putBoolean("setPhone", true)?.commit()
    }

    @SuppressLint("ApplySharedPref")
    fun markAccepted() {
        getPrefs()?.edit()?.putBoolean("accept", true)?.commit()
    }

    fun isAccepted(): Boolean = getPrefs()?.getBoolean("accept", false) ?: false

    fun isSetPhone(): Boolean = getPrefs()?.getBoolean("setPhone", false) ?: false


    fun getSetupTime(): Long  {
        // When no time has been stored this yields 0; the current time is only returned when the
        // prefs themselves are unavailable.
        return getPrefs()?.getLong("setupTime", 0)?: System.currentTimeMillis()
    }

    @SuppressLint("ApplySharedPref")
    fun initSetupTime()  {
         // Only a missing or zero value is overwritten, so repeated calls keep the first recorded
         // time.
         val time = getPrefs()?.getLong("setupTime", 0L) ?: 0L
         if (time == 0L) {
             getPrefs()?.edit()?.putLong("setupTime", System.currentTimeMillis())?.commit()
         }
    }

    fun getString(key: String) : String {
        return getPrefs()?.getString(key, "") ?: "";
    }

    fun recordAdEvent(placement: Int, isClick : Boolean, key : String) {
        val logLv3Placement = listOf<Int>(
            79,
            71,
            4,
            137,
            3,
            6,
            0,
            1,
            2,
            121,
            133,
            340,
            5)
        Logger.log(" ")
        Logger.log((if (isClick) "点击"  else "展示") + "：" + key)
        // Placement -1 holds the combined count across placements and is updated before the
        // placement's own entry.
        val main = getAdCount(-1)
        main.operate(isClick)
        getPrefs()?.edit()?.putString("adCount~-1", Gson().toJson(main))?.commit()
        Logger.log("总次数：" + main.result(isClick))
        val curr = getAdCount(placement)
        curr.operate(isClick)
        getPrefs()?.edit()?.putString("adCount~$placement", Gson().toJson(curr))?.commit()
        Logger.log(getPlacementName(placement) + "：${curr.result(isClick)}")
        // The placement already logged above is skipped, and only other placements with a non-zero
        // result for this event type are logged.
        for (i : Int in logLv3Placement) {
            if (i == placement)continue
            val adCount = getAdCount(i)
            if (adCount.result(isClick) != 0) {
                Logger.log(getPlacementName(i) + "：${adCount.result(isClick)}")
            }
        }
        Logger.log(" ")
    }

    fun getPlacementName(placement : Int) : String {
        val map = mapOf(
            Pair(79, "browser_native"),
            Pair(71, "map_native"),
            Pair(4, "vpn_report_native"),
            Pair(137, "ai_chat_native"),
            Pair(3, "main_native"),
            Pair(6, "hot_start_insert"),
            Pair(0, "start_insert"),
            Pair(1, "connect_insert"),
            Pair(2, "disconnect_insert"),
            Pair(121, "report_back_insert"),
            Pair(133, "ai_chat_insert"),
            Pair(340, "browser_insert"),
            Pair(5, "back_insert"),
        )
        // Any placement missing from this map throws here, including -1.
        return map[placement]!!
    }

    @SuppressLint("ApplySharedPref")
    fun getAdCount(placement : Int) : AdCount {
        val today = dayFormat.format(Date())
        val gson = Gson()
        // A missing entry gives a null string, which Gson turns into null, so the day check below
        // creates and saves a zeroed count.
        val count = gson.fromJson(getPrefs()?.getString("adCount~$placement", null), AdCount::class.java)
        // A stored count from another day is replaced by a fresh one
        if (count?.today != today) {
            val count = AdCount(today, 0, 0)
            getPrefs()?.edit()?.putString("adCount~$placement", gson.toJson(count))?.commit()
            return count
        }
        return count
    }

    @SuppressLint("ApplySharedPref")
    fun addVpnLog(log: String) {
        val timeKey = System.currentTimeMillis().toString()
        util.Logger.log( "putUpLog --> $timeKey")
        // The key list is saved before the log text, and the log is stored under the key itself.
        val list = getVpnLogKeys()
        list.add(timeKey)
        getPrefs()?.edit()?.putString("vpnLogKeys", Gson().toJson(list))?.commit()
        getPrefs()?.edit()?.putString(timeKey, log)?.commit()
    }

    @SuppressLint("ApplySharedPref")
    fun removeUpLog(key: String) {
        util.Logger.log( "removeUpLog --> $key")
        val list = getVpnLogKeys()
        // Only the first matching key is dropped; an unknown key leaves the list unchanged, and
        // the remove below is then a no-op.
        list.remove(key)
        getPrefs()?.edit()?.putString("vpnLogKeys", Gson().toJson(list))?.commit()
        getPrefs()?.edit()?.remove(key)?.commit()
    }

    fun getVpnLogKeys() : ArrayList<String> {
        val s = getPrefs()?.getString("vpnLogKeys", null)
        // A missing key list parses to null and falls back to an empty list.
        return Gson().fromJson<ArrayList<String>>(
            s,
            StringListTypeToken().getType()
        ) ?: ArrayList()
    }

    @SuppressLint("ApplySharedPref")
    fun incrementAiCount() {
        val lastDay = getPrefs()?.getString("aiCountDay", null)
        val today = dayFormat.format(Date())
        if (lastDay == today) {
            val count = getPrefs()?.getInt("aiCount", 0)?:0
            getPrefs()?.edit()?.putInt("aiCount", count + 1)?.commit()
        } else {
            getPrefs()?.edit()?.putString("aiCountDay", today)?.commit()
            getPrefs()?.edit()?.putInt("aiCount", 1)?.commit()
        }
    }

    fun aiCountToday(): Int {
        val lastDay = getPrefs()?.getString("aiCountDay", null)
        val today = dayFormat.format(Date())
        if (lastDay == today) {
            return getPrefs()?.getInt("aiCount", 0) ?: 0
        }
        // A stale day reads as 0 without resetting storage; incrementAiCount does the reset.
        return 0
    }

    fun setPrefs(prefs : SharedPreferences?) {
        // This replaces the lazily loaded instance, so getPrefs returns this value until it is set
        // again.
        SpTools.prefs = prefs
    }

    fun getCachedPrefs(): SharedPreferences? {
        // Unlike getPrefs, this never loads, so it is null until getPrefs or setPrefs has filled
        // the cache.
        return prefs
    }

    fun getReferrer () : String? {
        val time = System.currentTimeMillis()
        val savedTime = getPrefs()?.getLong("referrerCache", 0L) ?: 0L
        // The saved referrer is only used for 86 days
        if (time - savedTime < 86L * 24 * 60 * 60 * 1000) {
            return getPrefs()?.getString("referrer", null)
        }
        return null
    }

    fun saveReferrer(referrer : String) {
        getPrefs()?.edit()?.putString("referrer", referrer)?.commit()
        getPrefs()?.edit()?.putLong("referrerCache", System.currentTimeMillis())?.commit()
    }

}
