package records

import com.hy.record.LifeScope
import com.hy.record.Record

/**
 * 应用相关记录
 */
object AppRecords {

    /**
     * 最近一次进入前台的时间（SystemClock.elapsedRealtime）
     */
    val foregroundTime = Record(LifeScope.APPLICATION, "foreground_time", Long::class.java, 0L)
}
