package com.hy.record

/**
 * 安装相关记录
 */
object InstallRecords {

    /**
     * 安装时间
     */
    val installedTimeRecord = Record(LifeScope.APK, "installed_time", Long::class.java, 0L)


}
