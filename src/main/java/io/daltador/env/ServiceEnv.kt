/*
 * Looks up a ServiceDomain by name and copies every one of its URLs into the mutable
 * DaltaDorConstant fields, so all endpoints switch together. Subclasses supply the name-to-domain
 * map.
 */
package io.daltador.env

import io.daltador.Constants.DaltaDorConstant

abstract class ServiceEnv {

    abstract val supportedDomains: Map<String, ServiceDomain>

    fun updateServiceDomain(name: String) {
        val domain: ServiceDomain? = supportedDomains[name]
        // An unknown name is ignored and the previous URLs stay in place; for example, "stg" does
        // this under ENV.
        if (domain != null) {
            DaltaDorConstant.BASE_URL = domain.BASE_URL
            DaltaDorConstant.SOCKET_BASE_URL = domain.SOCKET_BASE_URL
            DaltaDorConstant.REDIRECT_URL = domain.REDIRECT_URL
            DaltaDorConstant.STREAM_URL = domain.STREAM_URL
            DaltaDorConstant.EMOTE_URL = domain.EMOTE_URL
            DaltaDorConstant.EMOJI_URL = domain.EMOJI_URL
            DaltaDorConstant.STATS_URL = domain.STATS_URL
            DaltaDorConstant.CLIP_URL = domain.CLIP_URL
            DaltaDorConstant.REPORT_URL = domain.REPORT_URL
            DaltaDorConstant.UPLOAD_BASE_URL = domain.UPLOAD_BASE_URL
            DaltaDorConstant.SIGN_URL = domain.SIGN_URL
        }
    }

}
