/*
 * Generic result listener; RequestTools calls complete on the main thread after success or error.
 */
package ads.revenue

/**
 * Listener of a backend request: onNext with the value or onError, then complete.
 */
interface Callback<S> {
    fun onNext(response: S)
    fun onError(t: Throwable)
    fun complete()
}
