/*
 * Checks that Record values persist in MMKV across a simulated restart; MMKV.initialize is called
 * again and fresh Record objects then read the values back. The same key under different
 * LifeScopes is kept apart. OnceRecords.recordOnce marks its key only when its block returns true,
 * and skips the block after that.
 */
package com.hy.record

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun keepsValuesAcrossRestart() {
        // A fresh install reads the default 0.
        assertEquals(0L, InstallRecords.installedTimeRecord.value)
        InstallRecords.installedTimeRecord.set(1234L)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        Record<ArrayList<String>>(LifeScope.APPLICATION, "games", type).set(arrayListOf("a", "b"))

        MMKV.initialize(app)
        // The value set through InstallRecords is read back under the APK scope with key
        // installed_time.
        assertEquals(1234L, Record(LifeScope.APK, "installed_time", Long::class.java, 0L).value)
        assertEquals(listOf("a", "b"), Record<ArrayList<String>>(LifeScope.APPLICATION, "games", type).get())
        // games was written under APPLICATION scope, so the APK scope has nothing and gives null.
        assertNull(Record<ArrayList<String>>(LifeScope.APK, "games", type).get())
    }

    @Test
    fun recordOnceRunsUntilItsBlockReturnsTrue() {
        var runs = 0
        OnceRecords.recordOnce(LifeScope.APK, "guide") { runs++; false }
        assertFalse(OnceRecords.isRecorded(LifeScope.APK, "guide"))
        OnceRecords.recordOnce(LifeScope.APK, "guide") { runs++; true }
        MMKV.initialize(app)
        OnceRecords.recordOnce(LifeScope.APK, "guide") { runs++; false }
        // The first block returned false and left the key unmarked. The second returned true and
        // marked it, so after the restart the third block is skipped, leaving 2 runs.
        assertEquals(2, runs)
        assertTrue(OnceRecords.isRecorded(LifeScope.APK, "guide"))
    }
}
