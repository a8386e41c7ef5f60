/*
 * Appends each received line to the shared builder, followed by CRLF.
 */
package io.daltador.activity

private class DownloadLineAppender(private val sb: StringBuilder): Function1<String, Unit> {
    override fun invoke(line: String) {
        sb.append(line)
        sb.append("\r\n")
    }
}
