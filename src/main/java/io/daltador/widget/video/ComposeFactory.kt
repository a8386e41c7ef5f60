/*
 * A single access point that forwards to AliyunComposeFactory. The result is nullable, so callers
 * check it before use.
 */
package io.daltador.widget.video

import com.aliyun.svideosdk.editor.AliyunIVodCompose
import com.aliyun.svideosdk.editor.impl.AliyunComposeFactory

/**
 * Each call gives a new composer; the caller inits it, composes one clip and releases it.
 */
object ComposeFactory {
    fun getAliyunVodCompose(): AliyunIVodCompose? = AliyunComposeFactory.createAliyunVodCompose()
}
