/*
 * Builds a Netflix recommendation row for a screen row. It picks a recorule from the WasABI config
 * and serves cached items from NetflixRowApi while they are unexpired. Otherwise it asks the
 * Netflix app for fresh items by broadcast, saves an empty placeholder under the recorule query
 * and returns an empty list. The onlyFromBBDD flag, the subscription check and a missing recorule
 * each stop the run before any broadcast.
 */
package app.netflix.row

import android.content.Context
import android.content.Intent
import api.contract.DevicesContract
import app.action.ActionType
import app.api2.NetflixRowApi
import content.ContentId
import app.model3.WamSubscribedServices
import app.netflix.NetflixRow
import app.result2.Result2
import app.text.ExternalApp
import app.usecase2.SuspendUseCase
import app.wam.WamContentAction
import com.google.gson.Gson
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMGraphQLPayloadIntent
import com.orange.es.wasabi.model.WAMVariablesIntent
import wam.scene.RowSource

class NetflixRowFetcher(
    private val repository: NetflixRowApi
) : SuspendUseCase<List<DevicesContract>, NetflixRowFetcher.Params> {

    override suspend fun run(params: Params): Result2<List<DevicesContract>> {
        // Uses the row's recorule when the config map has it and falls back to the DEFAULT_android
        // entry otherwise. The result is null when the map is missing or the key is absent.
        val netflixRecorule =
            WasABI.wamConfig.netflixRecorules?.netflixRecorules?.let {
                val key = if (it.containsKey(params.source.contentRow?.recorule)) {
                    params.source.contentRow?.recorule
                } else {
                    "DEFAULT_android"
                }
                WasABI.wamConfig.netflixRecorules?.netflixRecorules?.get(key)
            }

        // The recorule query also serves as the cache key that saveNetflixRow stores under further
        // down.
        val netflixRowDB = repository.getNetflixRow(netflixRecorule?.query.orEmpty())

        val now = System.currentTimeMillis()
        // The stored expiry is in seconds and is scaled to milliseconds, so 30 becomes 30000. With
        // no stored row or expiry it falls back to ten seconds ago, which counts as expired.
        val expireAt = netflixRowDB?.expireAt?.toLong()?.times(1000)
            ?: (System.currentTimeMillis() - 10 * 1000)

        // A cache hit needs a row with items and a current time at or before expireAt. Each item
        // becomes an ExternalApp tile that deep-links into the Netflix package.
        if (netflixRowDB != null && netflixRowDB.items.isNotEmpty() && (now - expireAt) <= 0) {

            return Result2.Success(netflixRowDB.items.map {
                return@map ExternalApp(
                    it.title,
                    it.urlImage,
                    WamContentAction(
                        "com.netflix.ninja/${it.deepLink}",
                        ActionType.EXTERNAL_APP
                    )
                )
            })
        }
        if (params.onlyFromBBDD) {
            return Result2.Success(emptyList())
        }

        // isNotPaid is true when a subscribed service shares the row's name. A row that names an
        // unlisted service gets an empty list, while a null or empty name passes.
        val isNotPaid = params.services.services.any { it.name == params.source.contentRow?.name }
        if (!isNotPaid && params.source.contentRow?.name?.isEmpty() == false) {
            return Result2.Success(emptyList())
        }
        val netflixRecorules = netflixRecorule ?: return Result2.Success(emptyList())

        // Placeholders are filled from the row, so a tileLimit of "${row.numElements}" with
        // numElements 12 becomes 12. After substitution, tileLimit and limit must parse as Int or
        // toInt throws.
        val payload = WAMGraphQLPayloadIntent(
            netflixRecorules.query,
            WAMVariablesIntent(
                netflixRecorules.variables?.groupLimit,
                netflixRecorules.variables?.tileLimit?.replaceTemplate(
                    params.source.numElements.toString(),
                    params.source.sourceContentType.toString()
                )?.toInt(),
                netflixRecorules.variables?.query?.replaceTemplate(
                    params.source.numElements.toString(),
                    params.source.sourceContentType.toString()
                ),
                netflixRecorules.variables?.limit?.replaceTemplate(
                    params.source.numElements.toString(),
                    params.source.sourceContentType.toString()
                )?.toInt(),
                netflixRecorules.variables?.voice
            )
        )
        val payloadJson = Gson().j(
            WAMGraphQLPayloadIntent::class.java, payload
        )
        // The placeholder saved here has no items, so it never satisfies the cache check above.
        if (netflixRecorule.query != null) {
            repository.saveNetflixRow(
                NetflixRow(
                    contentIdentifier = ContentId(netflixRecorule.query),
                    idRow = params.idRow,
                    items = listOf()
                )
            )
        }



            // The intent targets only the Netflix package, and each extra is added only when its
            // value is non-null.
            val intent = Intent().apply {
                action = "com.netflix.ninja.intent.action.DET_REQUEST"
                setPackage("com.netflix.ninja")
                netflixRecorules.partnerId?.let {
                    putExtra("partnerID", it)
                }
                if (payloadJson != null) {
                    putExtra("graphQLPayload", payloadJson)
                }
                if (netflixRecorules.queryCommand != null) {
                    putExtra("queryCommand", netflixRecorules.queryCommand)
                }
            }
            params.context.sendBroadcast(intent, "com.netflix.ninja.permission.DET")

        return Result2.Success(
            listOf()
        )
    }
    /**
     * Substitutes both row placeholders; text that contains neither is returned unchanged.
     */
    private fun String.replaceTemplate(numberElements: String, typeElementText: String): String {
        return this
            .replace("\${row.numElements}", numberElements)
            .replace("\${row.sourceContentType}", typeElementText)
    }

    data class Params(
        val services: WamSubscribedServices,
        val source: RowSource,
        val context: Context,
        val onlyFromBBDD: Boolean,
        val idRow: String
    )
}
