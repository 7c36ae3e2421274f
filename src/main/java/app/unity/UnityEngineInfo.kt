package app.unity

object UnityEngineInfo {
    const val unityPrefix = "Unity."

    /**
     * Volatile, so a name written by one thread through setEngineName is seen by threads that
     * later read it.
     */
    @JvmField
    @Volatile
    var engineName: String? = null

    /**
     * False while no name is set; otherwise true only for names beginning with the prefix.
     */
    @JvmStatic
    fun isUnity() = engineName?.startsWith(unityPrefix) == true

    @JvmStatic
    fun setEngineName(value: String) {
        engineName = value
    }

    // Intentionally does nothing.
    @JvmStatic
    fun reset() {

    }

    @JvmStatic
    fun getEngineName() = engineName
}
