/*
 * Error handler that accepts any throwable, including null, and discards it.
 */
package com.jalravan.rapid.prompt.request

class IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // ignore error.
    }

}
