/*
 * Implements the preference repository on an MMKV store chosen by name, passing each typed put and
 * get straight through to it.
 */
package io.daltador.core.preference

import com.tencent.mmkv.MMKV

class MMKVPreferenceRepository(preferenceName: String) : IPreferenceRepository {

    /**
     * The constructor's name is the MMKV store ID, so it decides which stored data this repository
     * reads and writes.
     */
    val mmkv: MMKV = MMKV.mmkvWithID(preferenceName)

    override fun putInt(key: String, value: Int) {
        mmkv.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.putLong(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.putFloat(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.putString(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return mmkv.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return mmkv.getLong(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return mmkv.getFloat(key, defValue)
    }

    /**
     * Returns String? to match the interface, even though a missing key yields defValue.
     */
    override fun getString(key: String, defValue: String): String? {
        return mmkv.getString(key, defValue)
    }

    override fun save() {
        // MMKV No need save
    }

    /**
     * Removes every key in this named store only; stores opened under other IDs are left as they
     * are.
     */
    override fun clearAll() {
        mmkv.clearAll()
    }
}
