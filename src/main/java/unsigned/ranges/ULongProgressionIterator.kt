/*
 * Works the same way as the UInt iterator, but for ULong with a Long step. toULong turns a
 * negative step into its two's-complement value, so next += step wraps downward; for example, step
 * -1 adds ULong.MAX_VALUE, which moves 5 to 4.
 */
package unsigned.ranges

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
@SinceKotlin("1.3")
internal class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {

    private val finalElement: ULong = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step: ULong = step.toULong()
    /**
     * When empty, next is set to finalElement while hasNext is false, so the first call to next()
     * throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
