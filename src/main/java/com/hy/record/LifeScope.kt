/*
 * Scope passed to Record constructors, either APK or APPLICATION.
 */
package com.hy.record

enum class LifeScope {
    APK, APPLICATION
}
