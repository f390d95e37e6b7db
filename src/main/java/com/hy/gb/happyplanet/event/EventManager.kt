/*
 * Routes named events to every registered processor that lists them, and keys registration by tag.
 */
package com.hy.gb.happyplanet.event

object EventManager {
    val processors = ArrayList<EventProcessor>()

    fun dispatch(event: String, vararg params: Any) {
        processors.forEach {
            if (it.events.contains(event)) {
                it.onEvent(event, *params)
            }
        }
    }

    fun register(processor: EventProcessor): Boolean {
        for (item in processors) {
            // A processor whose tag is already in use is rejected with false, even if its events
            // differ.
            if (item.tag == processor.tag) {
                return false
            }
        }
        processors.add(processor)
        return true
    }
}
