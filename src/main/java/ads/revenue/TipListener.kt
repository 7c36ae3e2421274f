/*
 * Two argument-free callbacks, one for each dialog button.
 */
package ads.revenue

/**
 * The two buttons of a tip dialog.
 */
interface TipListener {
    fun onConfirm()
    fun onCancel()
}
