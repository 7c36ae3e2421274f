package com.jalravan.rapid.prompt.request.g

/**
 * Connection details of one node; connectionParam is its OpenVPN config text.
 */
class ServerInfo(var servernum: String?, var useTo: String?, var connectionParam: String?)
