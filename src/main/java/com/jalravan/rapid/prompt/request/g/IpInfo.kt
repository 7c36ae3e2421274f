package com.jalravan.rapid.prompt.request.g

/**
 * Where an IP address is: altitude is the latitude, rightSides the longitude.
 */
class IpInfo(var locationIp: String?, var urTown: String?, var altitude: String?, var rightSides: String?)
