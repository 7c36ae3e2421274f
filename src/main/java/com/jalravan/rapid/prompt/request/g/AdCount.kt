/*
 * Counts presses and impressions for one day. operate(true) increments press and operate(false)
 * increments impression, and result reads back the counter that the same flag selects.
 */
package com.jalravan.rapid.prompt.request.g

class AdCount(
    var today: String,
    var press: Int,
    var impression: Int
) {
    fun operate(isPress: Boolean) {
        if (isPress)
            press++
        else
            impression++
    }

    fun result(isPress: Boolean): Int {
        return if (isPress)
            press
        else
            impression
    }
}
