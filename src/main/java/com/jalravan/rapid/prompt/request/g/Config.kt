package com.jalravan.rapid.prompt.request.g

/**
 * Backend config: daily ad click and impression limits, auto-disconnect minutes, the local proxy
 * port of the VPN profile and the seconds between native ad refreshes.
 */
class Config(
    var userDailyParamountAdsTickDigit: Int,
    var userDailyMaximalAdsExpressData: Int,
    var autoDisassembleMinute: Int,
    var localAgent: Int,
    var posterReviveTime: Int
)
