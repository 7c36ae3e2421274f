/*
 * Checks that ArrayUtils.concatObjects returns an empty String array when given no arrays, and
 * that it joins two arrays in argument order.
 */
package app.util.compat

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ArrayUtilsTest {
    @Test
    fun concatObjectsKeepsTheElementTypeEvenOfNoArrays() {
        val none: Array<String> = ArrayUtils.concatObjects(*arrayOf<Array<String>>())
        assertArrayEquals(arrayOf<String>(), none)
        val two: Array<String> = ArrayUtils.concatObjects(arrayOf("a"), arrayOf("b", "c"))
        assertArrayEquals(arrayOf("a", "b", "c"), two)
    }
}
