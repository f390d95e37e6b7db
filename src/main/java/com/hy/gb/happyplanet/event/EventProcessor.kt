/*
 * A base event handler holds a tag and a set of event names, which EventManager matches on every
 * dispatch; repeated names collapse.
 */
package com.hy.gb.happyplanet.event

abstract class EventProcessor(val tag: String, vararg eventList: String) {
    val events = HashSet<String>()

    init {
        events.addAll(eventList)
    }

    fun addEvents(vararg events: String) {
        // Names added after registration take effect on the next dispatch.
        events.forEach { this.events.add(it) }
    }

    abstract fun onEvent(event: String, vararg params: Any)
}
