/*
 * Creates AtomicCell instances from an initial value, which may be null.
 */
package util

import sync.AtomicCell

object AtomicCells {
    fun of(initial: Any?): AtomicCell = AtomicCell(initial)
}
