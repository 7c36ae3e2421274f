package com.jalravan.rapid.prompt.request.g

import java.util.HashMap
import de.blinkt.openvpn.VpnProfile

class ServerNode(
    var trueVip: Int,
    var resolvingNum: String?,
    var testifyId: Long,
    var locationIp: String?,
    var likelyNameEn: String?,
    var zoneDesignation: HashMap<String, String>,
) {
    var connectionParam: String? = null
        set(param) {
            // Take the host that follows "remote " as the upload address
            if (param != null && param.contains("remote ")) {
                // Seven is the length of "remote ", so start is the host's first index.
                val start = param.indexOf("remote ") + 7
                // The host ends at the first blank or line break, or with the text.
                val space = param.indexOfAny(charArrayOf(' ', '\t', '\r', '\n'), start)
                uploadIp = param.substring(start, if (space < 0) param.length else space)
            }
            field = param
        }

    var uploadIp: String? = null

    var ping: Int = 9000

    var useTo: String? = null
    var profile: VpnProfile? = null

    var servernum: String? = null

    fun clear() {
        connectionParam = null
        profile = null
    }
}
