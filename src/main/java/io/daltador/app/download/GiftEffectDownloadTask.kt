/*
 * A DownloadTask whose URL is also exposed as effectUrl; it adds no behaviour.
 */
package io.daltador.app.download

public class GiftEffectDownloadTask(
    val effectUrl: String = "",
    targetFile: String = "",
    listener: DownloadListener? = null
): DownloadTask(effectUrl, targetFile, listener) {

}
