/*
 * No-op error handler that swallows each Throwable it receives.
 */
package com.jalravan.rapid.prompt.request

object EmptyThrowableHandler: (Throwable)->Unit {

    override fun invoke(error: Throwable) {
    }

}
