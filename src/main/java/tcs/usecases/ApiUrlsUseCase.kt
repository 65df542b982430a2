/*
 * Resolves the service base URLs from a WamAPIList and stores them in the shared ApiUrls object,
 * one entry at a time. Each entry goes through the local setUrl helper. It uses the supplied URL
 * when that URL is non-null and non-empty. Otherwise it falls back to a built-in default and
 * records the entry's name in an error list. Because ApiUrls is global state, code that reads
 * those URLs depends on this use case having run first. The result is Success(true) whether or not
 * defaults were used.
 */
package tcs.usecases

import app.async.UseCase
import app.lineup.ApiUrls
import app.result2.Result2
import app.wam.model.WamAPIList

class ApiUrlsUseCase : UseCase<ApiUrlsUseCase.Params, Boolean>() {
    /**
     * A null params.apis makes every urls?.x?.url chain null, so all entries take their fallbacks.
     */
    override suspend fun perform(params: Params): Result2<Boolean> {
        val urls = params.apis
        val errors = arrayListOf<String>()

        // Local helper that closes over errors; target is the setter that writes the chosen value,
        // so one helper serves every ApiUrls property.
        fun setUrl(
            value: String?, fallback: String, name: String, target: (String) -> Unit
        ) {
            // An empty string counts the same as null: for value "" takeIf returns null, so target
            // receives the fallback and "rteData.url is empty" is added to errors.
            val final = value?.takeIf { it.isNotEmpty() }
            if (final != null) {
                target(final)
            } else {
                errors.add("$name is empty")
                target(fallback)
            }
        }

        // Each call writes only its own target and appends at most one entry to errors, so the
        // calls do not depend on each other.
        setUrl(
            urls?.rteData?.url, "https://android.media.example/mob/api/rtv/v1/", "rteData.url"
        ) { v -> ApiUrls.rteData = v }
        setUrl(
            urls?.msqrData?.url,
            "https://android.media.example/mob/api/msqr/v1/",
            "msqrData.url"
        ) { v -> ApiUrls.msqrData = v }
        setUrl(
            urls?.compass?.url,
            "https://android.media.example/mob/api/reco/v1/",
            "compass.url"
        ) { v -> ApiUrls.compass = v }
        setUrl(
            urls?.searchCompass?.url,
            "https://android.media.example/mob/api/search/v1/",
            "searchCompass.url"
        ) { v -> ApiUrls.searchCompass = v }
        setUrl(
            urls?.sessionManager?.url,
            "https://sm.media.example/mob/api/sm/v1/",
            "sessionManager.url"
        ) { v -> ApiUrls.sessionManager = v }
        setUrl(
            urls?.serviceBroker?.url,
            "https://android.media.example/mob/api/sb/v1/",
            "serviceBroker.url"
        ) { }
        setUrl(
            urls?.imageRepository?.url,
            "https://android.media.example/mob/api/rtv/v1/images/",
            "imageRepository.url"
        ) { v -> ApiUrls.imageRepository = v }
        setUrl(
            urls?.accessManager?.url,
            "https://android.media.example/access/CLU/",
            "accessManager.url"
        ) { v -> ApiUrls.accessManager = v }
        setUrl(
            urls?.iby?.url,
            "https://android.media.example/impulsivebuying/index.html",
            "iby.url"
        ) { v -> ApiUrls.iby = v }
        setUrl(
            urls?.pcwData?.url, "https://android.media.example/mob/api/pcw/v1/", "pcwData.url"
        ) { v -> ApiUrls.pcwData = v }
        setUrl(
            urls?.npvrData?.url,
            "https://android.media.example/mob/api/npvr/v1/",
            "npvrData.url"
        ) { v -> ApiUrls.npvrData = v }
        setUrl(
            urls?.mscmpData?.url,
            "https://mscmp.media.example/mob/api/mscmp/v1/",
            "mscmpData.url"
        ) { v -> ApiUrls.mscmpData = v }
        setUrl(
            urls?.msnData?.url,
            "https://msn.media.example/mob/api/msn/v2/",
            "msnData.url"
        ) { v -> ApiUrls.msnData = v }
        setUrl(
            urls?.msfsData?.url,
            "https://stats.media.example/mob/data/msfs/v1/",
            "msfsData.url"
        ) { v -> ApiUrls.msfsData = v }
        setUrl(
            urls?.mssData?.url, "https://mss.media.example/mob/api/mss/v1/", "mssData.url"
        ) { v -> ApiUrls.mssData = v }
        setUrl(
            urls?.verticalEPG?.url,
            "https://epg.media.example/epg/",
            "verticalEPG.url"
        ) { v -> ApiUrls.verticalEpg = v }
        setUrl(
            urls?.saData?.url, "https://android.media.example/mob/api/sa/v1/", "saData.url"
        ) { v -> ApiUrls.saData = v }
        setUrl(
            urls?.shortIo?.url,
            "https://media.example/",
            "shortIo.url"
        ) { v -> ApiUrls.shortIo = v }
        setUrl(
            urls?.getIP?.url,
            "https://android.media.example/mob/api/aux/v1/",
            "getIP.url"
        ) { v -> ApiUrls.getIP = v }

        if (errors.isNotEmpty()) {
            errors.joinToString(", ")
        }
        return Result2.Success(true)
    }

    /**
     * apis is nullable, and a null list is accepted; it leads to the default for every entry.
     */
    data class Params(
        val apis: WamAPIList?,
    )
}
