/*
 * Builds a provider-specific interactive streaming URL from JSON-deserialized data.
 * getInteractiveUrl looks up a URL template in WasABI.wamConfig.streamingProviders by
 * params.provider. It then passes createDynamicUrl a map built by buildMapForDynamicUrl, whose
 * keys are literal "${name}" placeholder tokens. Most values are UTF-8 URL-encoded and added only
 * when non-empty. The nested data classes hold the provider parameters read from the JSON.
 */
package com.orange.es.wasabi.rtv.model

import android.util.DisplayMetrics
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.mapper.createDynamicUrl
import com.orange.es.wasabi.util.displayMetrics
import com.orange.es.wasabi.util.toUrlEncode
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class InteractiveUrl(
    @SerializedName("externalURL")
    val url: String,
    @SerializedName("params")
    val params: InteractiveParams
) {

    companion object {
        /**
         * Charset name handed to toUrlEncode for every encoded placeholder value.
         */
        const val ENCODE_UTF = "UTF-8"
        const val DEFAULT_GDPR_CONSENT = "0"
        const val DEFAULT_DID = "00000000-0000-0000-0000-000000000000"
        const val LIMITED_AD_TRACKING_DISABLE = "0"
        const val LIMITED_AD_TRACKING_ENABLE = "1"
        /**
         * Sent as ${ifa_type} on every call, whatever the caller passes.
         */
        const val DEFAULT_IFA_TYPE = "aaid"
        const val STREAMING_URL = "externalStreamingUrl"

        const val DECLINED_GDPR_CONSENT = "0"
        const val ACCEPTED_GDPR_CONSENT = "1"
    }

    /**
     * A null or empty input adds no entry for its key, while ${ifa_type}, ${device_width} and
     * ${device_height} are always present. Keys written as "\${x}" are the literal text ${x}, not
     * Kotlin string templates.
     */
    private fun buildMapForDynamicUrl(
        channelId: String,
        deviceModel: String,
        gdprConsent: String,
        did: String,
        dnt: String,
        appBundle: String?,
        appName: String?,
        appStoreUrl: String?
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()

        val providerParams = params.providerParams

        // The URL goes in as-is, not URL-encoded, so it keeps its own ":" and "/" characters
        // inside the template.
        if (url.isNotEmpty()) {
            map["\${externalURL}"] = url
        }

        // Declared non-null, but Gson can leave the property null when the JSON key is missing,
        // and isNullOrEmpty tolerates that. Like the URL, the value is inserted unencoded, so it
        // can carry ready-made query text such as "a=1&b=2".
        if (!providerParams.channelParams.isNullOrEmpty()) {
            map["\${providerChannelParams}"] = providerParams.channelParams
        }

        if (providerParams.genre.isNotEmpty()) {
            // Encoded before substitution, so a value like "a b&c" cannot break the query
            // structure of the finished URL.
            map["\${genre}"] = providerParams.genre.toUrlEncode(ENCODE_UTF)
        }

        if (providerParams.ic.isNotEmpty()) {
            map["\${ic}"] = providerParams.ic.toUrlEncode(ENCODE_UTF)
        }

        if (providerParams.gdpr.isNotEmpty()) {
            map["\${gdpr}"] = providerParams.gdpr.toUrlEncode(ENCODE_UTF)
        }

        // Consent, device id and do-not-track values come from the caller's arguments, not from
        // the ProviderParams fields of the same names.
        if (gdprConsent.isNotEmpty()) {
            map["\${gdpr_consent}"] = gdprConsent.toUrlEncode(ENCODE_UTF)
        }

        if (did.isNotEmpty()) {
            map["\${did}"] = did.toUrlEncode(ENCODE_UTF)
        }

        if (!appBundle.isNullOrEmpty()) {
            map["\${app_bundle}"] = appBundle.toUrlEncode(ENCODE_UTF)
        }

        if (!appName.isNullOrEmpty()) {
            map["\${app_name}"] = appName.toUrlEncode(ENCODE_UTF)
        }

        if (!appStoreUrl.isNullOrEmpty()) {
            map["\${app_store_url}"] = appStoreUrl.toUrlEncode(ENCODE_UTF)
        }

        if (dnt.isNotEmpty()) {
            map["\${dnt}"] = dnt.toUrlEncode(ENCODE_UTF)
        }

        map["\${ifa_type}"] = DEFAULT_IFA_TYPE.toUrlEncode(ENCODE_UTF)

        map["\${device_width}"] = DisplayMetrics().widthPixels.displayMetrics().toUrlEncode(ENCODE_UTF)
        map["\${device_height}"] = DisplayMetrics().heightPixels.displayMetrics().toUrlEncode(ENCODE_UTF)

        if (deviceModel.isNotEmpty()) {
            map["\${device_model}"] = deviceModel.toUrlEncode(ENCODE_UTF)
        }

        return map
    }

    /**
     * Returns null when no template is configured for params.provider; otherwise returns whatever
     * createDynamicUrl produces from the placeholder map.
     */
    fun getInteractiveUrl(
        channelId: String,
        deviceModel: String,
        gdprConsent: String,
        did: String,
        dnt: String,
        appBundle: String?,
        appName: String?,
        appStoreUrl: String?
    ): String? {
        // The provider string is the lookup key, so an unknown provider name sends control to the
        // null branch.
        val template = WasABI.wamConfig.streamingProviders[params.provider]
        return if (template != null) {
            template.createDynamicUrl(
                buildMapForDynamicUrl(
                    channelId,
                    deviceModel,
                    gdprConsent,
                    did,
                    dnt,
                    appBundle,
                    appName,
                    appStoreUrl
                )
            )
        } else {
            null
        }
    }

    /**
     * The provider value selects the template, and providerParams supplies the values for its
     * placeholders.
     */
    @Serializable
    data class InteractiveParams(
        @SerializedName("provider")
        val provider: String,
        @SerializedName("providerParams")
        val providerParams: ProviderParams
    ) {
        /**
         * Of these fields, buildMapForDynamicUrl reads only channelParams, genre, ic and gdpr.
         */
        @Serializable
        data class ProviderParams(
            @SerializedName("provider_channel_params")
            val channelParams: String,
            @SerializedName("genre")
            val genre: String,
            @SerializedName("ic")
            val ic: String,
            @SerializedName("gdpr")
            val gdpr: String,
            @SerializedName("gdpr_consent")
            val gdprConsent: String,
            @SerializedName("did")
            val did: String,
            @SerializedName("dnt")
            val dnt: String,
            @SerializedName("ifa_type")
            val ifaType: String,
            @SerializedName("device_width")
            val deviceWidth: String,
            @SerializedName("device_height")
            val deviceHeight: String,
            @SerializedName("appParams")
            val appParams: AppParams,
            @SerializedName("webParams")
            val webParams: WebParams
        )
        /**
         * Nested JSON object holding a single url field.
         */
        @Serializable
        data class WebParams(
            @SerializedName("url")
            val url: String
        )
        /**
         * Nested JSON object holding the app bundle, name and store URL. The URL builder takes
         * these values from its arguments instead of from this object.
         */
        @Serializable
        data class AppParams(
            @SerializedName("app_bundle")
            val appBundle: String,
            @SerializedName("app_name")
            val appName: String,
            @SerializedName("app_store_url")
            val appStoreUrl: String
        )
    }
}
