/*
 * Pairs an integer returnStatus with a nullable ServerInfo held in gen.
 */
package com.jalravan.rapid.prompt.request.g

class ServerInfoParameter(var returnStatus: Int, var gen: ServerInfo?)
