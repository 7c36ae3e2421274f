/*
 * Pairs an integer returnStatus with a nullable ChatPerson in intel, which may be absent.
 */
package com.jalravan.rapid.prompt.request.g

class ChatPersonParameter(var returnStatus: Int, var intel: ChatPerson?)
