package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Mirrors the subscriptions JSON: the payload sits under "response", and every field is nullable
 * so a response that omits any key still maps; callers must handle null at each level.
 */
data class HouseholdSubscriptionsDto(
        @JsonField("response") val subscriptions: SubscriptionsDto?) {

    /**
     * The three lists are independent and any of them may be null or empty.
     */
    data class SubscriptionsDto(
            @JsonField("serviceSubscriptionInfoList") val serviceList: List<ServiceInfo>?,
            @JsonField("channelPackageSubscriptionInfoList") val channelPackageList: List<ChannelPackageInfo>?,
            @JsonField("servicePlanSubscriptionInfoList") val servicePlanList: List<ServicePlanInfo>?)

    data class ChannelPackageInfo(
            @JsonField("activationDate") val activationDate: Long?,
            @JsonField("channelPackage") val channelPackage: ChannelPackageDto?)

    data class ServiceInfo(
            @JsonField("activationDate") val activationDate: Long?,
            @JsonField("service") val service: ServiceDto?)

    data class ServicePlanInfo(
            @JsonField("servicePlan") val servicePlan: ServicePlan?,
            @JsonField("activationDate") val activationDate: Long?)


    /**
     * activationDate here is a String, while the wrapper ServicePlanInfo carries its own
     * activationDate as Long; the two are not interchangeable.
     */
    data class ServicePlan(
        @JsonField("attachments") val attachments: List<CommonDto.Attachment>?,
        @JsonField("bouquets") val bouquets: List<HouseholdBouquetsDto.BouquetDto>?,
        @JsonField("externalId") val externalId: String?,
        @JsonField("description") val description: String?,
        @JsonField("services") val services: List<ServiceDto>?,
        @JsonField("responseElementType") val responseElementType: String? = "ServicePlan",
        @JsonField("price") val price: Double?,
        @JsonField("channelPackages") val channelPackages: List<ChannelPackageDto>?,
        @JsonField("name") val name: String?,
        @JsonField("extrafields") val extrafields: List<CommonDto.ExtraField>?,
        @JsonField("activationDate") val activationDate: String?
    )


    data class ChannelPackageDto(
            @JsonField("externalId") val externalId: String?,
            @JsonField("id") val id: Long?,
            @JsonField("name") val name: String?,
            @JsonField("responseElementType") val responseElementType: String?,
            @JsonField("subscriptionExpiration") val subscriptionExpiration: String?,
            @JsonField("description") val description: String?)

    /**
     * id is an Int here but a Long in ChannelPackageDto, so ids from the two types cannot be
     * compared without conversion.
     */
    data class ServiceDto(
            @JsonField("externalId") val externalId: String?,
            @JsonField("id") val id: Int?,
            @JsonField("model") val model: String?,
            @JsonField("responseElementType") val responseElementType: String?,
            @JsonField("name") val name: String?,
            @JsonField("subscriptionExpiration") val subscriptionExpiration: String?,
            @JsonField("description") val description: String?
    )
}
