/*
 * Holds a default string plus optional per-key translations, and serialises them to JSON, nesting
 * translations under "localizations" only when the map is non-null.
 */
package app.update

import java.util.HashMap
import org.json.JSONObject

data class CustomUpdateLocalizedText(
    val default: String,
    val localizations: HashMap<String, String>? = null
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("default", default)
            localizations?.let {
                put("localizations", JSONObject().apply {
                    it.forEach { (key, value) -> put(key, value) }
                })
            }
        }
    }
}
