package floating

import com.hy.gb.happyplanet.api.model.GameDetail

/**
 * The download state of a game: progress in percent, whether the download has ended, and the
 * failure message when it ended without the file.
 */
data class FloatingInfo(val gameDetail: GameDetail, val progress: Int, val finished: Boolean, val msg: String? = null)
