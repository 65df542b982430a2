/*
 * Builds a GridRequest from the parameter templates of a filter row and asks the scene repository
 * for the grids at the caller's URL. Each ${...} placeholder in the templates is filled with
 * caller values, the selected profile's id or the configured definitions. The services filter is
 * also filled from household subscription and household info data. Failed lookups are turned into
 * null, so the placeholders they would fill stay in the text.
 */
package app.browse

import app.async.UseCase
import app.catalog.usecase.SceneUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import app.filter.WamFilterRow
import app.profile.usecase.GetSelectedProfileUseCase
import app.result2.Result2
import app.usecase2.execute
import app.subscription.HouseholdInfoUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.cache.tcs.GetCachedTcsAction
import app.analytics.wam2.WamFilterScene

class GridUseCase(
    private val filterSceneBusinessLogic: SceneUseCase,
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    private val getClientDataBusinessLogic: HouseholdInfoUseCase,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction,
) : UseCase<GridUseCase.Params, WamFilterScene>() {

    /**
     * GridRequest takes its arguments by position. Templates without their placeholder, and
     * placeholders whose value is null, pass through unchanged.
     */
    override suspend fun perform(params: Params): Result2<WamFilterScene> {
        val request = params.requestParams
        val filterBy = params.filterByOption
        val orderBy = params.orderByOption

        // The profile is read first because its id may fill the profileId template. A null profile
        // leaves that placeholder as written.
        val profile = getSelectedProfileBusinessLogic.execute(Unit)

        // The from and count values are substituted and then parsed, so "${from}" with from = 40
        // gives 40. profileId is sent only when the order-by options carry one. The device type,
        // view, content, genres and subscription fields become empty strings instead of null.
        val gridRequest = GridRequest(
            "json",
            replacePlaceholder(request.from, "\${from}", params.from)?.toInt(),
            replacePlaceholder(request.count, "\${count}", params.count)?.toInt(),
            if (orderBy.profileId != null) replacePlaceholder(
                orderBy.profileId,
                "\${profileId}",
                profile?.id
            ) else null,
            request.deviceType?.let { replacePlaceholder(it, "\${device_type}", params.deviceType) }.orEmpty(),
            resolveFilterValues(request.services, filterBy.services),
            request.resolution?.let {
                // Every configured definition is joined with commas, so two definitions a and b
                // give "a,b".
                replacePlaceholder(
                    it,
                    "\${resolution}",
                    WasABI.wamConfig.definitions.joinToString(",")
                )
            },
            request.view.orEmpty(),
            request.content.orEmpty(),
            replacePlaceholder(request.genres, "\${filters.action.genres}", params.genres)
                .orEmpty(),
            replacePlaceholder(
                request.orderBy,
                "\${order_by.options.order_by}",
                orderBy.orderBy
            ),
            replacePlaceholder(
                request.subscription,
                "\${filter_by.options.subscription}",
                filterBy.subscription
            ).orEmpty(),
            replacePlaceholder(
                request.pricingOption,
                "\${filter_by.options.pricingOption}",
                filterBy.pricingOption
            ),
            replacePlaceholder(
                request.pricingOptionCompass,
                "\${filter_by.options.pricingOptionCompass}",
                filterBy.pricingOptionCompass
            ),
            // The TCS answer carries no profile order, so the request's version stays unset.
            null,
        )

        // The repository's Result2 is returned unchanged.
        return filterSceneBusinessLogic.sceneRepository.requestGrids(gridRequest, params.url)
    }

    /**
     * Fills the services filter with the actual services that the client has.
     */
    private suspend fun resolveFilterValues(filterValue: String?, serviceIds: String?): String? {
        // The caller's service ids fill the filter_by placeholder first. A null template returns
        // null straight away and skips every household lookup.
        val filter = replacePlaceholder(filterValue, "\${filter_by.options.services}", serviceIds) ?: return null
        var value = filter
        // Subscriptions are fetched only when the template asks for them. On failure the
        // ${services} token stays in the string.
        if (filter.contains("\${services}")) {
            fetchHouseholdSubscriptions()?.let { value = value.replace("\${services}", it) }
        }
        // Household info is fetched once for both availability tokens, and only when at least one
        // is present. A missing list leaves its token as it is.
        if (filter.contains("\${available_svods}") || filter.contains("\${available_otts}")) {
            val subscriptionsResult = fetchAvailability()
            subscriptionsResult?.let { cachedValue ->
                if (filter.contains("\${available_svods}")) {
                    cachedValue.availableSvods?.let { value = value.replace("\${available_svods}", it) }
                }
                if (filter.contains("\${available_otts}")) {
                    cachedValue.availableOtts?.let { value = value.replace("\${available_otts}", it) }
                }
            }
        }

        // Splits on commas and drops repeats while keeping first-seen order, so "a,b,a" becomes
        // "a,b".
        return value.split(",").toSet().joinToString(",")
    }

    /**
     * Requests household info with updateClientData = false and turns any Failure into null.
     */
    private suspend fun fetchAvailability() =
        when (val result = getClientDataBusinessLogic.run(HouseholdInfoUseCase.Params(updateClientData = false))) {
            is Result2.Success -> result.data
            is Result2.Failure -> null
        }

    /**
     * Flattens every service id from the household subscriptions into one comma-separated string,
     * or returns null on failure.
     */
    private suspend fun fetchHouseholdSubscriptions() =
        when (val result = getHouseholdSubscriptionsBusinessLogic.repository.getHouseHoldSubscriptions(false)) {
            is Result2.Success -> result.data.getAllServiceIds().joinToString(",")
            is Result2.Failure -> null
        }

    /**
     * Returns text unchanged when it is null, lacks the placeholder, or value is null. Otherwise
     * every occurrence is replaced, so ("x=${count}", "${count}", 100) gives "x=100".
     */
    private fun replacePlaceholder(text: String?, placeholder: String, value: Any?): String? =
        text?.takeIf { txt -> txt.contains(placeholder) && value != null }
            ?.let { it.replace(placeholder, value.toString()) }
            ?: text

    /**
     * requestParams holds the templates, and the two option objects supply the filter and order
     * values.
     */
    data class Params(
        val from: Int,
        val count: Int = 100,
        val deviceType: String,
        val genres: String,
        val url: String,
        val requestParams: WamFilterRow.FilterActionParameters.Parameters,
        val filterByOption: WamFilterRow.FilterActionParameters.FilterBy.Options,
        val orderByOption: WamFilterRow.FilterActionParameters.OrderBy.Options,
    )
}
