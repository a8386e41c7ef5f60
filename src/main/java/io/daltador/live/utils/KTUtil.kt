/*
 * Declares an empty class with no members.
 */
package io.daltador.live.utils

class KTUtil
