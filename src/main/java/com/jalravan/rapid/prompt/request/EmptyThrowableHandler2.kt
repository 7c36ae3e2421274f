package com.jalravan.rapid.prompt.request

/**
 * Swallows the error; nothing is logged, rethrown or reported.
 */
object EmptyThrowableHandler2: (Throwable)->Unit {

    override fun invoke(p1: Throwable) {
    }

}
