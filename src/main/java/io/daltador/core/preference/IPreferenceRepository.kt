/*
 * Typed put and get pairs over string keys, each get taking the value to use as default; only
 * getString may return null, and save and clearAll act on the whole store.
 */
package io.daltador.core.preference

/**
 * A named key-value store of settings.
 */
interface IPreferenceRepository {
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putString(key: String, value: String)
    fun getInt(key: String, defValue: Int): Int
    fun getLong(key: String, defValue: Long): Long
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getFloat(key: String, defValue: Float): Float
    fun getString(key: String, defValue: String): String?
    fun save()
    fun clearAll()
}
