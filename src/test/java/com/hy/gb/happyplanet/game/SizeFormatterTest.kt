/*
 * Checks that SizeFormatter.formatSize picks the largest whole unit and drops fractions.
 */
package com.hy.gb.happyplanet.game

import org.junit.Assert.assertEquals
import org.junit.Test

class SizeFormatterTest {
    @Test
    fun formatsInWholeUnits() {
        assertEquals("512B", SizeFormatter.formatSize(512))
        // 1536 bytes is 1.5 KB, shown as "1KB": the fraction is dropped.
        assertEquals("1KB", SizeFormatter.formatSize(1536))
        assertEquals("5MB", SizeFormatter.formatSize(5L * 1024 * 1024))
        // The gigabyte unit is written "G".
        assertEquals("3G", SizeFormatter.formatSize(3L * 1024 * 1024 * 1024))
    }
}
