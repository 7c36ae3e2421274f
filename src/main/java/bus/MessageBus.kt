/*
 * Delivers tagged payloads to annotated methods by reflection. register scans a subscriber once,
 * and post switches to the main thread when needed. deliver then matches each method's tag and
 * parameter type against the payload.
 */
package bus

import android.os.Handler
import android.os.Looper
import events.EventTag
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * 页面事件总线: post(payload, tag) runs, on the main thread, every public method of a registered
 * subscriber that carries @EventTag(tag) and whose one parameter accepts the payload.
 */
class MessageBus private constructor() {

    private val subscribers = LinkedHashMap<Any, List<Method>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(subscriber: Any) {
        // methods lists public methods, inherited ones included; registering the same object again
        // replaces its list instead of adding a second entry.
        val methods = subscriber.javaClass.methods.filter {
            it.isAnnotationPresent(EventTag::class.java) && it.parameterTypes.size == 1
        }
        synchronized(subscribers) { subscribers[subscriber] = methods }
    }

    fun unregister(subscriber: Any) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    fun post(payload: Any?, tag: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(payload, tag)
        else mainHandler.post { deliver(payload, tag) }
    }

    private fun deliver(payload: Any?, tag: String) {
        // Copying first lets a subscriber register or unregister while it is being called without
        // a ConcurrentModificationException.
        val targets = synchronized(subscribers) { subscribers.toList() }
        for ((subscriber, methods) in targets) {
            for (method in methods) {
                // A subscriber unregistered by an earlier delivery of this post gets nothing more.
                if (synchronized(subscribers) { !subscribers.containsKey(subscriber) }) break
                if (method.getAnnotation(EventTag::class.java)?.tag != tag) continue
                // A null payload skips the type check. An Int payload still matches an int
                // parameter because the primitive class is boxed first, since isInstance is always
                // false for primitive classes.
                if (payload != null && !boxed(method.parameterTypes[0]).isInstance(payload)) continue
                try {
                    method.invoke(subscriber, payload)
                } catch (e: InvocationTargetException) {
                    // Rethrows the subscriber's own exception instead of the reflection wrapper,
                    // which also stops the rest of this delivery.
                    throw e.targetException
                }
            }
        }
    }

    private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type

    companion object {
        private val instance = MessageBus()

        @JvmStatic
        fun getDefault(): MessageBus = instance
    }
}
