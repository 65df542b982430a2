/*
 * Maps a household subscriptions JSON reply for Gson: the top-level "response" object holds three
 * optional lists of services, channel packages and service plans. Each list entry pairs an
 * activation date with the subscribed item. Service plans nest their own services and channel
 * packages with the same DTO types. Every field is nullable, so any missing key reads as null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class HouseholdSubscriptionsDto(
        @SerializedName("response") val subscriptions: SubscriptionsDto?) {

    /**
     * Each list can be null on its own, so check every list separately rather than the whole
     * object.
     */
    data class SubscriptionsDto(
            @SerializedName("serviceSubscriptionInfoList") val serviceList: List<ServiceInfo>?,
            @SerializedName("channelPackageSubscriptionInfoList") val channelPackageList: List<ChannelPackageInfo>?,
            @SerializedName("servicePlanSubscriptionInfoList") val servicePlanList: List<ServicePlanInfo>?)

    /**
     * The wrapper's activationDate is a Long, whereas ServicePlan carries its own activationDate
     * as a String.
     */
    data class ChannelPackageInfo(
            @SerializedName("activationDate") val activationDate: Long?,
            @SerializedName("channelPackage") val channelPackage: ChannelPackageDto?)

    data class ServiceInfo(
            @SerializedName("activationDate") val activationDate: Long?,
            @SerializedName("service") val service: ServiceDto?)

    data class ServicePlanInfo(
            @SerializedName("servicePlan") val servicePlan: ServicePlan?,
            @SerializedName("activationDate") val activationDate: Long?)


    /**
     * The "ServicePlan" default for responseElementType applies when Kotlin code calls the
     * constructor; Gson usually builds this class without calling it, so a missing key still gives
     * null.
     */
    data class ServicePlan(
        @SerializedName("attachments") val attachments: List<CommonDto.Attachment>?,
        @SerializedName("bouquets") val bouquets: List<HouseholdBouquetsDto.BouquetDto>?,
        @SerializedName("externalId") val externalId: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("services") val services: List<ServiceDto>?,
        @SerializedName("responseElementType") val responseElementType: String? = "ServicePlan",
        @SerializedName("price") val price: Double?,
        @SerializedName("channelPackages") val channelPackages: List<ChannelPackageDto>?,
        @SerializedName("name") val name: String?,
        @SerializedName("extrafields") val extrafields: List<CommonDto.ExtraField>?,
        @SerializedName("activationDate") val activationDate: String?
    )


    /**
     * Here id is a Long, whereas ServiceDto declares its id as an Int.
     */
    data class ChannelPackageDto(
            @SerializedName("externalId") val externalId: String?,
            @SerializedName("id") val id: Long?,
            @SerializedName("name") val name: String?,
            @SerializedName("responseElementType") val responseElementType: String?,
            @SerializedName("subscriptionExpiration") val subscriptionExpiration: String?,
            @SerializedName("description") val description: String?)

    /**
     * The same type is used for top-level subscribed services and for the services listed inside a
     * ServicePlan.
     */
    data class ServiceDto(
            @SerializedName("externalId") val externalId: String?,
            @SerializedName("id") val id: Int?,
            @SerializedName("model") val model: String?,
            @SerializedName("responseElementType") val responseElementType: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("subscriptionExpiration") val subscriptionExpiration: String?,
            @SerializedName("description") val description: String?
    )
}
