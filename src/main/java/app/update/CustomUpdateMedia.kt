/*
 * Serialises optional gif and video media to JSON, writing each as an object with only its url and
 * omitting absent entries.
 */
package app.update

import org.json.JSONObject

data class CustomUpdateMedia(
    val gif: UpdateMedia? = null,
    val video: UpdateMedia? = null
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            gif?.let { put("gif", JSONObject().apply { put("url", it.url) }) }
            video?.let { put("video", JSONObject().apply { put("url", it.url) }) }
        }
    }
}
