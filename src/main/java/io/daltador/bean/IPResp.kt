/*
 * Flat record of an IP address's location, network and locale details.
 */
package io.daltador.bean

data class IPResp(
    var expire_at: Long,

    val ip: String,
    val city: String,

    val region: String,
    val region_code: String,
    val country: String,

    val country_name: String,
    val continent_code: String,
    val in_eu: Boolean,

    val postal: String,
    val latitude: Double,
    val longitude: Double,

    val timezone: String,
    val utc_offset: String,
    val country_calling_code: String,

    val currency: String,
    val languages: String,

    val asn: String,
    val org: String,
)
