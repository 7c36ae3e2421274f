/*
 * Pairs an integer ship with a nullable Config in data, which may be absent.
 */
package com.jalravan.rapid.prompt.request.g

class ConfigParameter(var ship: Int, var data: Config?)
