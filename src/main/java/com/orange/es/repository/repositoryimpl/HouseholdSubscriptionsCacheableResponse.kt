/*
 * Fetches the household's subscriptions from the user repository's remote source and turns them
 * into three lists of SubscriptionInfo: services, channel packages and service plans. The
 * repository's householdSubscriptions field acts as the cache, and all four overrides use it.
 * shouldRequestFromRemote and loadFromLocal read it, requestRemoteCall falls back to it on
 * failure, and saveRemoteResponse writes it.
 */
package com.orange.es.repository.repositoryimpl

import content.ContentId
import com.orange.es.repository.util.CacheableRemoteResponse
import app.household.HouseholdSubscriptions
import app.household.ServicePlanService
import app.household.SubscriptionInfo
import app.result2.Result2
import app.model3.WamTvPack

/**
 * When forceRemote is true, shouldRequestFromRemote asks for a remote call even if a cached value
 * exists.
 */
class HouseholdSubscriptionsCacheableResponse(
    private val repository: UserRepository,
    private val forceRemote: Boolean
) : CacheableRemoteResponse<HouseholdSubscriptions> {

    /**
     * A failed remote call does not throw. It yields the cached value, or empty lists when nothing
     * is cached, which saveRemoteResponse then treats as nothing to cache.
     */
    override suspend fun requestRemoteCall(): HouseholdSubscriptions =
        when (val remoteResult = repository.remote.getHouseHoldSubscriptions()) {
            is Result2.Success -> HouseholdSubscriptions(
                remoteResult.value.subscriptions?.serviceList?.mapNotNull {
                    // mapNotNull drops an entry if the entry is null, it has no service, or the
                    // service has no description. A service's name and externalId may still be
                    // null, and the possibly null externalId is passed on to ContentId.
                    it?.let {
                        it.service?.let { service ->
                            service.description?.let { description ->
                                SubscriptionInfo(
                                    it.service?.name,
                                    ContentId(it.service?.externalId),
                                    description,
                                    it.activationDate
                                )
                            }
                        }
                    }
                } ?: emptyList(),
                remoteResult.value.subscriptions?.channelPackageList?.mapNotNull {
                    // Channel packages follow the same rule as services: an entry is dropped when
                    // it has no channelPackage or the package has no description.
                    it?.let {
                        it.channelPackage?.let { service ->
                            service.description?.let { description ->
                                SubscriptionInfo(
                                    it.channelPackage?.name,
                                    ContentId(it.channelPackage?.externalId),
                                    description,
                                    it.activationDate
                                )
                            }
                        }
                    }
                } ?: emptyList(),
                remoteResult.value.subscriptions?.servicePlanList?.mapNotNull {
                    // Unlike the other two lists, a service plan is kept when its description is
                    // null. The description falls back to the name and then to "". type,
                    // allowedSTB and my_region_id each take the first extrafield with that name.
                    // For example, [type=A, type=B] gives A. allowedSTB is parsed strictly, so
                    // "true" gives true, while "True" or "yes" gives null. The services and
                    // channelPackages lists stay null when the plan has none. Null package ids and
                    // names become empty strings.
                    it?.let { wrapper ->
                        wrapper.servicePlan?.let { service ->
                            SubscriptionInfo(
                                service.name,
                                ContentId(service.externalId),
                                service.description ?: service.name ?: "",
                                wrapper.activationDate,
                                service.extrafields?.firstOrNull { extrafield ->
                                    extrafield.name == "type"
                                }?.value,
                                service.extrafields?.firstOrNull { extrafield ->
                                    extrafield.name == "allowedSTB"
                                }?.value?.toBooleanStrictOrNull(),
                                service.services?.mapTo(ArrayList()) { subscribedService ->
                                    ServicePlanService(
                                        ContentId(subscribedService.externalId),
                                        subscribedService.name,
                                        subscribedService.model
                                    )
                                },
                                service.channelPackages?.mapTo(ArrayList()) { channelPackage ->
                                    WamTvPack(
                                        channelPackage.externalId.orEmpty(),
                                        channelPackage.name.orEmpty()
                                    )
                                },
                                service.extrafields?.firstOrNull { extrafield ->
                                    extrafield.name == "my_region_id"
                                }?.value
                            )
                        }
                    }
                } ?: emptyList()
            )
            is Result2.Failure -> repository.householdSubscriptions
                ?: HouseholdSubscriptions(emptyList(), emptyList(), emptyList())
        }

    // An empty result is not kept in the cache
    override suspend fun saveRemoteResponse(remoteResponse: HouseholdSubscriptions) {
        // An empty response clears the cache and does not store an empty value. This covers a
        // failed call with nothing cached, which returns three empty lists, so the next read goes
        // remote again.
        repository.householdSubscriptions =
            if (remoteResponse.getAllServiceIds().isEmpty()) null else remoteResponse
    }

    /**
     * Returns whatever is cached without checking its age. This is null if nothing was saved or if
     * the last save held no service ids.
     */
    override suspend fun loadFromLocal(): HouseholdSubscriptions? =
        repository.householdSubscriptions

    /**
     * Decides from forceRemote and the repository field, not from localResponse. For example, with
     * forceRemote false and a cached value present, it returns false.
     */
    override fun shouldRequestFromRemote(localResponse: HouseholdSubscriptions?) =
        forceRemote || repository.householdSubscriptions == null
}
