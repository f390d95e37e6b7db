package com.hy.ryascribe.model

/**
 * One condition read by JudgeUtils: the figure named by type, compared by the operator judge with
 * value; for the eCPM types value2 is how many recorded eCPMs must pass (1 when null).
 * Numbers are Double so that counts, eCPMs and durations all read from JSON numbers or strings.
 */
data class Judge(
    val type: String,
    val judge: String,
    val value: Double,
    val value2: Double? = null
)
