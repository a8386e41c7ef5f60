/*
 * Bundles the eleven endpoint URLs of one deployment into a single value, so a whole set can be
 * swapped together. REPORT_URL is a format string whose four %s slots are filled in order with
 * email, name, username and description.
 */
package io.daltador.env

/**
 * Each field has a same-named DaltaDorConstant target that updateServiceDomain copies into.
 */
data class ServiceDomain(
    val BASE_URL: String,
    val SOCKET_BASE_URL: String,
    val REDIRECT_URL: String,
    val STREAM_URL: String,
    val SIGN_URL: String,
    val EMOTE_URL: String,
    val EMOJI_URL: String,
    val STATS_URL: String,
    val CLIP_URL: String,
    val UPLOAD_BASE_URL: String,
    val REPORT_URL: String,
) {

    companion object {

        /**
         * Keys for ServiceEnv.supportedDomains; ENV registers NAME_PROD against PROD.
         */
        const val NAME_PROD = "prod"
        const val NAME_STG = "stg"
        const val NAME_DEV = "dev"

        @JvmField
        val PROD: ServiceDomain = ServiceDomain(
            BASE_URL = "https://api.videohub.example/",
            SOCKET_BASE_URL = "wss://api-stream.videohub.example/",
            REDIRECT_URL = "https://videohub.example",
            STREAM_URL = "https://live.videohub.example/hls/live/",
            SIGN_URL = "https://live.videohub.example/hls/sign/url",
            EMOTE_URL = "https://images.videohubcdn.example/emote/",
            EMOJI_URL = "https://images.videohubcdn.example/emoji/",
            STATS_URL = "https://streamstats.videohub.example/",
            CLIP_URL = "https://videohub.example/clip/",
            UPLOAD_BASE_URL = "https://upload.videohub.example/",
            REPORT_URL = "https://help.videohub.example/hc/en-us/requests/new" +
                    "?email=%s" +
                    "&yourname=%s" +
                    "&yourdliveusername=videohub.example/%s" +
                    "&description=%s",
        )

    }

}
