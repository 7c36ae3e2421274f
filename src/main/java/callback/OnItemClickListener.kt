/*
 * Reports a tapped row only by its position, with no view or item.
 */
package callback

/**
 * A tap on a list row.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
