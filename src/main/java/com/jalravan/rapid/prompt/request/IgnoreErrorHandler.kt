package com.jalravan.rapid.prompt.request

/**
 * Error callback that discards every throwable, null included.
 */
class IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // ignore error.
    }

}
