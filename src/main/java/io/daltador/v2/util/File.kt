/*
 * Creates a uniquely named .jpg in the app cache directory and marks it for deletion when the VM
 * exits.
 */
package io.daltador.v2.util

import io.daltador.DaltaDorApp

import java.io.File

fun createTempImageFile(): File {
    return File.createTempFile(
            "temp", ".jpg", DaltaDorApp.getContext().cacheDir
    ).apply {
        deleteOnExit()
    }
}
