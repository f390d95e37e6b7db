/*
 * Tracks one Boolean flag per scope and key, stored under once_ plus the key with a default of
 * false; isRecorded reads that flag.
 */
package com.hy.record

object OnceRecords {

    const val oncePrefix = "once_"

    /**
     * 一次性记录
     */
    inline fun recordOnce(
        lifeScope: LifeScope,
        key: String,
        unit: () -> Boolean
    ) {
        val onceRecord = Record(lifeScope, oncePrefix + key, Boolean::class.java, false)
        // The block runs while the flag is not true, so a false result lets it run again on the
        // next call.
        if (true != onceRecord.value)
            onceRecord.set(unit.invoke())
    }

    fun isRecorded(lifeScope: LifeScope, key: String): Boolean {
        val onceRecord = Record(lifeScope, oncePrefix + key, Boolean::class.java, false)
        return onceRecord.value ?: false
    }
}
