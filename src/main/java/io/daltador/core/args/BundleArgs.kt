package io.daltador.core.args

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Arguments that can be put into a Bundle, keyed by their class name.
 * Parcelable args are stored as they are, others as serialized bytes.
 */
interface BundleArgs : Serializable {

    /**
     * Create bundle from this class
     */
    fun toBundle(): Bundle {
        // Keyed by class name, so a bundle holds one value per args class, and putting the same
        // class again replaces it.
        val className = getClassName(this::class)
        val bundle = if (this is Parcelable) {
            bundleOf(className to this)
        } else {
            // Other args go in as Java-serialized bytes and must be read back with the same class.
            bundleOf(className to toByteArray(this))
        }
        // Lets the Parcelable be unmarshalled with the args' own classes.
        bundle.classLoader = this::class.java.classLoader
        Log.d(tag, "Create $bundle from $this")
        return bundle
    }

    private fun toByteArray(obj: BundleArgs): ByteArray {
        val bos = ByteArrayOutputStream()
        ObjectOutputStream(bos).use { out ->
            out.writeObject(obj)
            out.flush()
            // Bytes are read after the flush so nothing is left buffered.
            return bos.toByteArray()
        }
    }

    companion object {
        private const val tag = "BundleArgs"
    }
}

/**
 * Get class name
 */
internal fun getClassName(kClass: KClass<*>): String {
    return kClass.java.name
}

/**
 * Put args into intent
 */
fun <T : BundleArgs> Intent.putArgs(args: T) {
    putExtras(args.toBundle())
}

/**
 * Put args as fragment arguments
 */
fun <T : BundleArgs> Fragment.putArgs(args: T) {
    // Merges into existing arguments so their other keys are kept.
    when (val bundle = arguments) {
        null -> arguments = args.toBundle()
        else -> bundle.putArgs(args)
    }
}

/**
 * Put args into bundle
 */
fun <T : BundleArgs> Bundle.putArgs(args: T) {
    putAll(args.toBundle())
}
