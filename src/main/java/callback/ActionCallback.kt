/*
 * Single argument-free completion callback, carrying no result and no error.
 */
package callback

/**
 * Called once a piece of work has finished.
 */
interface ActionCallback {
    fun onComplete()
}
