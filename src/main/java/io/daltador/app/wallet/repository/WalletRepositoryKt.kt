/*
 * Uses reflection to pull an ErrorFragment out of a GraphQL payload and throw it as
 * ResponseErrorException.
 */
@file:JvmName("WalletRepositoryKt")

package io.daltador.app.wallet.repository

import go.daltador.fragment.ErrorFragment

/**
 * 通过反射读取 err().fragments().errorFragment()，如果是ErrorFragment 则抛出异常
 */
fun Any?.throwErrorFragmentIfNeed() {
    try {
        // getDeclaredMethod sees only methods declared on the object's own class; a missing method
        // throws and is swallowed below.
        this?.javaClass?.getDeclaredMethod("err")?.invoke(this)?.let {
            it.javaClass.getDeclaredMethod("fragments").invoke(it)?.let {
                val fragment = it.javaClass.getDeclaredMethod("errorFragment").invoke(it)
                if (fragment is ErrorFragment) {
                    throw ResponseErrorException(fragment.code(), fragment.message())
                }
            }
        }
    } catch (e: Throwable) {
        // All other failures are ignored, so payloads without this shape pass silently.
        if (e is ResponseErrorException) {
            throw e
        }
    }
}
