/*
 * Keeps the played games as one JSON list in an application-scoped Record and rewrites the whole
 * list on each record.
 */
package com.hy.gb.happyplanet.game

import com.google.gson.reflect.TypeToken
import com.hy.gb.happyplanet.api.model.GameDetail
import com.hy.record.LifeScope
import com.hy.record.Record

/**
 * 玩过的游戏，最近玩的在前
 */
object GameHistory {

    val games = Record<List<GameDetail>>(LifeScope.APPLICATION, "game_history", object : TypeToken<List<GameDetail>>() {}.type)

    /** Puts the game first; an earlier entry of the same package is dropped. */
    fun record(gameDetail: GameDetail) {
        val old = games.get().orEmpty().filter { it.pkgName != gameDetail.pkgName }
        // E.g. the list [B, A] after recording A becomes [A, B].
        games.set(listOf(gameDetail) + old)
    }
}
