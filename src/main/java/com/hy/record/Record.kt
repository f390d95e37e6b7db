/*
 * Each get decodes the stored JSON with Gson into type and falls back to default when the result
 * is null; each set encodes the whole value again.
 */
package com.hy.record

import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

/**
 * A value kept in MMKV as JSON under its key, in the store of its scope.
 * The store is looked up at each read and write, so a Record may be built before MMKV starts.
 */
class Record<T> private constructor(
    private val scope: LifeScope,
    private val key: String,
    private val type: Type,
    private val default: T?
) {

    constructor(scope: LifeScope, key: String, clazz: Class<T>, default: T?) : this(scope, key, clazz as Type, default)

    /**
     * For generic types such as List<GameDetail>, which a Class cannot express; the default is
     * null.
     */
    constructor(scope: LifeScope, key: String, type: Type) : this(scope, key, type, null)

    /**
     * The stored value, or the default when none is stored.
     */
    val value: T?
        get() = get()

    fun get(): T? {
        // The store id is the scope's enum name, so each scope has its own MMKV instance.
        return GsonUtils.fromJson<T>(MMKV.mmkvWithID(scope.name).decodeString(key), type) ?: default
    }

    fun set(v: T?) {
        MMKV.mmkvWithID(scope.name).encode(key, GsonUtils.toJson(v)!!)
    }
}
