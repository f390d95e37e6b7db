/*
 * Drains UIntProgressionIterator and ULongProgressionIterator built from first, last and step. The
 * tests cover steps going up and down, a last element at UInt.MAX_VALUE, and a step that points
 * away from last.
 */
package unsigned.ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ProgressionIteratorsTest {
    /**
     * drain also checks that next after the end throws NoSuchElementException rather than
     * returning a value.
     */
    private fun <T> drain(iterator: Iterator<T>): List<T> {
        val values = ArrayList<T>()
        while (iterator.hasNext()) values.add(iterator.next())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        return values
    }

    @Test
    fun iteratorsStopAtLastElementUpAndDown() {
        // Starting at 1 with step 3 gives 1, 4, 7, and 7 is the last element.
        assertEquals(listOf(1u, 4u, 7u), drain(UIntProgressionIterator(1u, 7u, 3)))
        assertEquals(listOf(7u, 4u, 1u), drain(UIntProgressionIterator(7u, 1u, -3)))
        // the last element at the type's top ends the iteration without wrapping round
        assertEquals(listOf(UInt.MAX_VALUE - 1u, UInt.MAX_VALUE),
            drain(UIntProgressionIterator(UInt.MAX_VALUE - 1u, UInt.MAX_VALUE, 1)))

        // Starting at 2 with step 10 gives 2, 12, 22, ending on the last element.
        assertEquals(listOf(2uL, 12uL, 22uL), drain(ULongProgressionIterator(2uL, 22uL, 10L)))
        assertEquals(listOf(30uL, 20uL, 10uL), drain(ULongProgressionIterator(30uL, 10uL, -10L)))
        // a step pointing away from the last element gives nothing
        assertEquals(emptyList<ULong>(), drain(ULongProgressionIterator(1uL, 5uL, -1L)))
    }
}
