/*
 * Mutable holder for one ad's counts, style, seat, keys, pattern and state fields, with no
 * behavior of its own.
 */
package com.jalravan.rapid.prompt.request.g

class Ad(
    var totalRevealCount: Int,
    var adStyle: String,
    var totalPressNumber: Int,
    var adsSeat: Int,// 广告位
    var adPallet: Int,
    var dispenseNum: String,
    var advertiseKey: String,
    var adPattern: Int,
    var softwareKey: String,
    var state: Int,
    var advbuttionCondition: Int
)
