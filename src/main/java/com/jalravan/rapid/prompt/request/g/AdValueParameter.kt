/*
 * Wraps a single mutable integer, returnStatus, and carries no payload.
 */
package com.jalravan.rapid.prompt.request.g

class AdValueParameter(var returnStatus: Int)
