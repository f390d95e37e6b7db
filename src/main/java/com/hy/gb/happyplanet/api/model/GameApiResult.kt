package com.hy.gb.happyplanet.api.model

/**
 * The game-box server's answer: code 0 is success; with e true, data comes AES-encrypted with a key
 * and IV from the MD5 hex of time.
 */
class GameApiResult<T>(
    val code: Int,
    val msg: String?,
    val time: Long,
    val ts: String?,
    val e: Boolean,
    val data: T?,
    val log_detail: String?
)
