package com.hy.gb.happyplanet.game

object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "G")

    fun formatSize(size: Long): String {
        var size1 = size
        var i = 0
        while (i < UNITS.size && size1 >= 1024) {
            size1 /= 1024
            i++
        }
        return size1.toString() + UNITS[i]
    }
}
