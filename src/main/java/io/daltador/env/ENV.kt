/*
 * Singleton environment initially registering only the production domain, keyed "prod".
 */
package io.daltador.env

object ENV : ServiceEnv() {

    override val supportedDomains: MutableMap<String, ServiceDomain> =
        mutableMapOf(
            ServiceDomain.NAME_PROD to ServiceDomain.PROD
        )
}
