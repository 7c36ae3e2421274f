/*
 * Holds one mutable integer, state, and nothing else.
 */
package com.jalravan.rapid.prompt.request.g

class LogParameter(var state: Int)
