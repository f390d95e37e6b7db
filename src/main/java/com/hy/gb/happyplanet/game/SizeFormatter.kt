/*
 * Turns a byte count into a whole number with a unit, dividing by 1024 per step and dropping
 * remainders: 1536 gives 1KB and 3145728 gives 3MB.
 */
package com.hy.gb.happyplanet.game

object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "G")

    fun formatSize(size: Long): String {
        var scaled = size
        var i = 0
        while (i < UNITS.size && scaled >= 1024) {
            scaled /= 1024
            i++
        }
        return scaled.toString() + UNITS[i]
    }
}
