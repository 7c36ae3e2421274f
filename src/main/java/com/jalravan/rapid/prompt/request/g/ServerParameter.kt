/*
 * Pairs an integer condition with a nullable list of ServerNode in dataInfo.
 */
package com.jalravan.rapid.prompt.request.g

class ServerParameter(var condition: Int, var dataInfo: ArrayList<ServerNode>?)
