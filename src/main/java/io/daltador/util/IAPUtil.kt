/*
 * Declares an empty singleton object with no members.
 */
package io.daltador.util

object IAPUtil
