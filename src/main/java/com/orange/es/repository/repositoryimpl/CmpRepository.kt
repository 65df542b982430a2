/*
 * Adapts consent data from a remote data source into the app's consent model types and serves it
 * through ConsentApi. Each suspend method forwards its arguments to the matching remote call. On
 * success it maps the returned DTO field by field into a Wam model, and on failure it builds a new
 * Failure with the same error and details. The only state is the injected source, so the calls
 * need no particular order. Localized texts are read from their "es" field.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.wasabi.refactor.mscmp.datasource.IMsCmpDataSource
import com.orange.es.wasabi.refactor.mscmp.model.UserConsentsDto
import com.orange.es.wasabi.util.notNull
import app.api2.ConsentApi
import app.consent.model.WamConsentNotice
import app.consent.model.WamPartner
import app.consent.model.WamPurposeInfo
import app.consent.model.WamUserConsent
import content.ContentId
import app.result2.Result2

class CmpRepository(
    private val remote: IMsCmpDataSource,
) : ConsentApi {
    /**
     * Missing links anywhere in the nullable config chain never fail the call: text fields become
     * null and the partner id list becomes empty.
     */
    suspend fun getConsentNotice(
        deviceId: String,
        noticeConfigId: String,
    ): Result2<WamConsentNotice> =
        when (val result = remote.getConsentNotice(deviceId, noticeConfigId)) {
            is Result2.Success -> {
                val dto = result.value
                Result2.Success(
                    WamConsentNotice(
                        partnerIdList = dto.config?.app?.vendors?.include?.map { ContentId(it) } ?: emptyList(),
                        privacyPolicyUrl = dto.config?.app?.privacyPolicyURL,
                        consentNoticeText = dto.config?.notice?.content?.notice?.es,
                        consentConfigTitle = dto.config?.preferences?.content?.title?.es,
                        consentConfigPurposesText = dto.config?.preferences?.content?.text?.es,
                        consentConfigVendorsText = dto.config?.preferences?.content?.textVendors?.es,
                        // Purposes are listed either directly or nested under a category
                        purposeIdList = ArrayList<ContentId>().apply {
                            // Categories are visited in order, so purpose ids keep the order of
                            // the config. For example, [purpose p1, category with children p2 and
                            // p3] yields [p1, p2, p3].
                            dto.config?.preferences?.categories?.forEach {
                                when {
                                    // The type is matched by prefix. Entries whose type is null or
                                    // matches neither prefix are skipped, and a purpose entry with
                                    // no id adds nothing.
                                    it.type?.startsWith("purpose") == true ->
                                        it.purposeId?.let { id -> add(ContentId(id)) }
                                    // Only the children's ids are added, never an id of the
                                    // category itself. A child with a null purposeId contributes
                                    // nothing.
                                    it.type?.startsWith("category") == true ->
                                        it.children?.forEach { nestedPurpose ->
                                            nestedPurpose.purposeId?.notNull { id -> add(ContentId(id)) }
                                        }
                                }
                            }
                        },
                    ),
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    /**
     * If the partner DTO has no default purpose list, purposes is empty. The name is passed
     * through unchanged, even when it is null.
     */
    override suspend fun getPartnerInfo(deviceId: String, partnerId: String): Result2<WamPartner> =
        when (val result = remote.getPartnerInfo(deviceId, partnerId)) {
            is Result2.Success -> {
                val dto = result.value
                Result2.Success(
                    WamPartner(
                        name = dto.name,
                        purposes = dto.defaultPurposesId?.map { ContentId(it) } ?: emptyList(),
                    ),
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    /**
     * A missing description or details object, or a missing Spanish text, leaves that field null.
     */
    override suspend fun getPurposeInfo(deviceId: String, purposeId: String): Result2<WamPurposeInfo> =
        when (val result = remote.getPurposeInfo(deviceId, purposeId)) {
            is Result2.Success -> {
                val dto = result.value
                Result2.Success(
                    WamPurposeInfo(
                        description = dto.description?.es,
                        details = dto.details?.es,
                    ),
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    /**
     * If tcfcs is missing, gdprConsent becomes an empty string rather than null.
     */
    override suspend fun getUserConsents(deviceId: String, householdId: Long): Result2<WamUserConsent> =
        when (val result = remote.getUserConsents(deviceId, householdId)) {
            is Result2.Success -> {
                val dto = result.value
                // The partner list puts all enabled vendors first, then all disabled ones. For
                // example, enabled [a] and disabled [b] give [(a, true), (b, false)]. An id that
                // appears in both lists yields two entries.
                val vendorsDto = dto.consents?.vendors
                Result2.Success(
                    WamUserConsent(
                        gdprConsent = dto.consents?.tcfcs.orEmpty(),
                        purposeList = dto.consents?.purposes?.mapNotNull {
                            // Purposes without an id are dropped, and a missing enabled flag
                            // counts as false.
                            val id = it.id ?: return@mapNotNull null
                            WamUserConsent.PurposeStatus(
                                id = ContentId(id),
                                enabled = it.enabled ?: false,
                            )
                        }.orEmpty(),
                        partnerList = vendorsDto?.enabled?.map { WamUserConsent.PartnerStatus(ContentId(it), true) }.orEmpty() +
                                vendorsDto?.disabled?.map { WamUserConsent.PartnerStatus(ContentId(it), false) }.orEmpty(),
                    ),
                )
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }

    /**
     * Reverses the mapping of getUserConsents. Partners are split by their flag, so (a, true) and
     * (b, false) send enabled [a] and disabled [b]. tcfcs is always sent as null, and householdId
     * goes out as userId. A successful response is reduced to Unit.
     */
    suspend fun updateUserConsents(
        deviceId: String,
        householdId: Long,
        userConsent: WamUserConsent,
    ): Result2<Unit> =
        when (
            val result = remote.updateUserConsents(
                deviceId = deviceId,
                userId = householdId,
                consents = UserConsentsDto(
                    consents = UserConsentsDto.Consents(
                        purposes = userConsent.purposeList.map { UserConsentsDto.Consents.Purpose(it.enabled, it.id.value) },
                        tcfcs = null,
                        vendors = UserConsentsDto.Consents.Vendors(
                            enabled = userConsent.partnerList.mapNotNull { if (it.enabled) it.id.value else null },
                            disabled = userConsent.partnerList.mapNotNull { if (!it.enabled) it.id.value else null },
                        ),
                    ),
                ),
            )
        ) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
}
