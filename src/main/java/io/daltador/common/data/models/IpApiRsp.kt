/*
 * Holds one IP lookup result, with property names matching the source's snake_case keys; postal is
 * typed Any, so its value type is not fixed.
 */
package io.daltador.common.data.models

data class IpApiRsp(
    val asn: String,
    val city: String,
    val continent_code: String,
    val country: String,
    val country_area: Double,
    val country_calling_code: String,
    val country_capital: String,
    val country_code: String,
    val country_code_iso3: String,
    val country_name: String,
    val country_population: Double,
    val country_tld: String,
    val currency: String,
    val currency_name: String,
    val in_eu: Boolean,
    val ip: String,
    val languages: String,
    val latitude: Double,
    val longitude: Double,
    val org: String,
    val postal: Any,
    val region: String,
    val region_code: String,
    val timezone: String,
    val utc_offset: String,
    val version: String
){
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and copy()
     * stamps a fresh current time.
     */
    var expire_at: Long = System.currentTimeMillis()
}
