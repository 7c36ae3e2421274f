package events

/**
 * Marks a subscriber method of the MessageBus; it receives the payloads posted with this tag.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EventTag(val tag: String)
