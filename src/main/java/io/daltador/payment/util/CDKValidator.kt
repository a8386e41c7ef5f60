/*
 * Declares an empty singleton object that has no members.
 */
package io.daltador.payment.util

object CDKValidator {
}
