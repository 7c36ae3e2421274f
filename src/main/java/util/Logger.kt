package util

/**
 * Calls are accepted but produce no output; callers still build the message string.
 */
class Logger {

    companion object {

        // Intentionally does nothing.
        fun log(t: String) {
        }

    }

}
