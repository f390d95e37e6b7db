/*
 * A closed UInt range with step 1, built on UIntProgression; start and endInclusive only expose
 * first and last. Any range with first greater than last is empty, whatever its bounds.
 */
package unsigned.ranges

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
internal class UIntRange(start: UInt, endInclusive: UInt) : UIntProgression(start, endInclusive, 1), ClosedRange<UInt>, OpenEndRange<UInt> {
    override val start: UInt get() = first
    override val endInclusive: UInt get() = last

    /**
     * The exclusive upper bound of the range, one past [endInclusive].
     *
     * It cannot be represented when [endInclusive] is `UInt.MAX_VALUE`, so the getter throws in that case.
     */
    @Deprecated("Can throw an exception when it's impossible to represent the value with UInt type, " +
            "for example, when the range includes MAX_VALUE. " +
            "It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.7")
    @ExperimentalStdlibApi
    override val endExclusive: UInt
        get() = last.let {
            // For example, 1u..5u gives 6u, while any range ending at UInt.MAX_VALUE throws
            // because 6u-style addition would wrap to 0u.
            if (it == UInt.MAX_VALUE) throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            it + 1u
        }

    /**
     * Checks if the specified [value] belongs to this range.
     */
    override operator fun contains(value: UInt): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges compare equal to each other even with different bounds, and non-empty ones
     * compare by both ends.
     */
    override fun equals(other: Any?): Boolean =
        other is UIntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For example, 1u..2u hashes to 31 * 1 + 2 = 33; every empty range gives -1, matching equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type UInt. */
        val EMPTY: UIntRange = UIntRange(UInt.MAX_VALUE, 0u)
    }
}
