/*
 * The property keeps no value of its own: each read looks the args up in the fragment's arguments
 * under getClassName(kClass), and each write goes through putArgs. No arguments bundle, no entry,
 * or an entry that is neither Parcelable nor ByteArray all yield defaultValue, and a ByteArray
 * entry is deserialized afresh on every read.
 */
package io.daltador.core.args

import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Fragment args property: reads the args that BundleArgs.toBundle put into the arguments, keyed by
 * class name, and writes them back there when set. Without stored args it gives defaultValue.
 */
inline fun <reified T : BundleArgs> ArgsCreator(
    kClass: KClass<T> = T::class,
    defaultValue: T? = null
): ReadWriteProperty<Fragment, T> = FragmentArgs(kClass, defaultValue)

class FragmentArgs<T : BundleArgs>(private val kClass: KClass<T>, private val defaultValue: T?) :
    ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val value = thisRef.arguments?.run {
            // Set before get so the bundle can unparcel a Parcelable of the args class.
            classLoader = kClass.java.classLoader
            when (val stored = get(getClassName(kClass))) {
                is Parcelable -> stored
                is ByteArray -> ObjectInputStream(ByteArrayInputStream(stored)).use { it.readObject() }
                else -> null
            }
        }
        return (value ?: defaultValue) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        thisRef.putArgs(value)
    }
}
