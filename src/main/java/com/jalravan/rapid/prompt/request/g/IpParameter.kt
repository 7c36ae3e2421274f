/*
 * Pairs an integer ship with a nullable IpInfo held in means.
 */
package com.jalravan.rapid.prompt.request.g

class IpParameter(var ship: Int, var means: IpInfo?)
