/*
 * Supplies a property delegate bound to one key in a named preference repository taken from Koin.
 * Int, Long, Boolean, Float and String values use the matching typed calls, and any other value is
 * stored as Gson JSON under the captured Type, which the companion's invoke builds from a reified
 * TypeToken.
 */
package io.daltador.core.preference

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class PreferenceProperty<T>(private val preferenceName: String, private val type: Type, private val key: String, private val defaultValue: T) : KoinComponent {

    private var cacheValue: T? = null
    /**
     * Resolved lazily on first access from the Koin definition qualified by preferenceName, so
     * that definition must be registered by then.
     */
    private val repository: IPreferenceRepository by inject(named(preferenceName))
    private val gson: Gson by inject()

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Dispatch follows the runtime type of defaultValue, so a null default goes to the else
        // branch, where a String property is still read as raw text ("null", as a null write is
        // stored, reads back as null).
        val _value: Any? = when (defaultValue) {
            is Int -> repository.getInt(key, defaultValue as Int)
            is Long -> repository.getLong(key, defaultValue as Long)
            is Boolean -> repository.getBoolean(key, defaultValue as Boolean)
            is Float -> repository.getFloat(key, defaultValue as Float)
            is String -> repository.getString(key, defaultValue as String)
            else -> if (type == String::class.java) {
                repository.getString(key, "")?.takeUnless { it.isEmpty() || it == "null" }
            } else {
                try {
                    // A missing key reads as an empty string, which fromJson turns into null, so
                    // the default applies; malformed JSON goes to the catch instead.
                    gson.fromJson<T>(repository.getString(key, ""), type) ?: defaultValue
                } catch (e: JsonSyntaxException) {
                    defaultValue
                }
            }
        }
        // Any null read falls back to defaultValue; the cast to T is unchecked.
        return (_value ?: defaultValue) as T
    }

    /**
     * Dispatch follows the runtime type of value, so null or any non-primitive value is written as
     * Gson JSON using the captured Type.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T): Unit {
        when (value) {
            is Int -> repository.putInt(key, value)
            is Long -> repository.putLong(key, value)
            is Boolean -> repository.putBoolean(key, value)
            is Float -> repository.putFloat(key, value)
            is String -> repository.putString(key, value)
            else -> repository.putString(key, gson.toJson(value, type))
        }
    }

    companion object {
        /**
         * Reified T lets the anonymous TypeToken subclass capture the full generic type, such as
         * List<String> rather than a raw List, for Gson.
         */
        inline operator fun <reified T> invoke(preferenceName: String, key: String, defaultValue: T) =
            PreferenceProperty<T>(preferenceName, object : TypeToken<T>() {}.type, key, defaultValue)
    }
}
