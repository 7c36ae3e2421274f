/*
 * Keeps process-wide mutable connection state in plain vars with no locking; connectTime stays 0
 * until some caller assigns it.
 */
package app.config

/**
 * The VPN screen's connection state: 10 disconnected, 11 connecting, 12 connected, 13
 * disconnecting, 14 tunnel up with the result ad pending; and when the connection started.
 */
object NetworkType {
    var state = 10

    var connectTime = 0L

    /** An operation is under way: connecting, disconnecting or the result ad pending. */
    fun isRunning(): Boolean = state == 11 || state == 13 || state == 14
}
