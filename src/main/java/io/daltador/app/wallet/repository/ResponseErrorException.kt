/*
 * Carries a server-reported error code, defaulting to 0, and message.
 */
package io.daltador.app.wallet.repository

class ResponseErrorException(val code: Int = 0, message: String): Throwable(message)
