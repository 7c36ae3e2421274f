/*
 * Wraps one Android Bundle filled through typed put calls; each writes to the same exposed bundle,
 * so reusing a key replaces its earlier value.
 */
package analytics

import android.os.Bundle

class AnalyticsParams {

    val bundle : Bundle = Bundle()

    fun putDouble(key : String, value : Double) = bundle.putDouble(key,value)
    fun putBundle(key : String, value : Bundle) = bundle.putBundle(key, value)
    fun putLong(key : String, value : Long) = bundle.putLong(key, value)
    fun putString(key : String, value : String) = bundle.putString(key, value)
    fun putParcelableArray(key: String, value : Array<Bundle>) = bundle.putParcelableArray(key, value)


}
