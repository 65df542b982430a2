/*
 * Converts stored download and profile records into domain models, and domain profiles back into
 * storage entities, using only the data already in hand. A download joined with an optional
 * profile becomes a download model with a nested profile. A profile with its settings becomes a
 * profile carrying a settings list. A domain profile is split into one selected profile entity
 * plus separate setting rows that share its id. Entities keep image name, URL and background URL
 * as flat fields, while the model nests them in one image object that exists only when an image
 * name is present.
 */
package app.mapper

import com.orange.es.wasabi.database.DownloadState
import app.download.model.WamDownload
import app.profile2.NewWamProfileImage
import app.profile2.WamProfileList
import app.storage.DownloadWithProfile
import app.storage.ProfileEntity
import app.storage.ProfileWithSettings
import app.storage.SettingsProfileEntity

/*
 * Model mappers for conversion in both directions between
 * domain models and entities (storage layer).
 *
 * Each function does a single thing: convert a type that already
 * exists without loading extra data from the network.
 */

// ---- DownloadWithProfile -> WamDownload ----

fun DownloadWithProfile.toDownloadItem(): WamDownload {
    val entityDownload = download
    // A download without a joined profile gets a null profile. When imageName is null, images is
    // null too, and any missing URL becomes an empty string, so toTeamEntity later stores ""
    // rather than null.
    val profileModel = profile?.let {
        // externalId, firstLogin, editable and settings are always null here, unlike toTeamModel,
        // which fills settings from the joined rows.
        WamProfileList.WamProfile(
            externalId = null,
            id = it.id,
            imageName = it.imageName,
            images = it.imageName?.let { imageName ->
                NewWamProfileImage(
                    name = imageName,
                    imageUrl = it.imageUrl ?: "",
                    backgroundUrl = it.backgroundUrl ?: ""
                )
            },
            name = it.name,
            suspended = it.suspended,
            type = it.type,
            firstLogin = null,
            editable = null,
            settings = null,
            localImagePath = it.localImagePath,
            createdBy = it.createdBy
        )
    }
    // Inline state conversion
    val state = when (entityDownload.state) {
        // Each constant maps to itself, so the result always equals the stored state. Because this
        // when is an expression, any new DownloadState constant needs its own branch before this
        // compiles.
        DownloadState.TO_DOWNLOAD -> DownloadState.TO_DOWNLOAD
        DownloadState.DOWNLOADING -> DownloadState.DOWNLOADING
        DownloadState.PAUSE -> DownloadState.PAUSE
        DownloadState.COMPLETE -> DownloadState.COMPLETE
        DownloadState.ERROR -> DownloadState.ERROR
        DownloadState.UNAVAILABLE -> DownloadState.UNAVAILABLE
        DownloadState.PREPARING -> DownloadState.PREPARING
    }
    // Fields are copied one to one, except that downloadId becomes id and imageUrl becomes image.
    return WamDownload(
        id = entityDownload.downloadId,
        title = entityDownload.title,
        state = state,
        image = entityDownload.imageUrl,
        duration = entityDownload.duration,
        seriesId = entityDownload.seriesId,
        seriesName = entityDownload.seriesName,
        episode = entityDownload.episode,
        season = entityDownload.season,
        downloadSize = entityDownload.downloadSize,
        resumePosition = entityDownload.resumePosition,
        manifestUrl = entityDownload.manifestUrl,
        downloadUrl = entityDownload.downloadUrl,
        token = entityDownload.token,
        downloadDate = entityDownload.downloadDate,
        licenceEndDate = entityDownload.licenceEndDate,
        downloadPercentage = entityDownload.downloadPercentage,
        licenseUrl = entityDownload.licenseUrl,
        drm = entityDownload.drm,
        profile = profileModel
    )
}

// ---- ProfileWithSettings -> WamProfileList.WamProfile ----

fun ProfileWithSettings.toTeamModel(): WamProfileList.WamProfile {
    val p = profile
    // settings is copied into an ArrayList sized to its count, so a profile with no setting rows
    // gets an empty list, not null.
    return WamProfileList.WamProfile(
        externalId = null,
        id = p.id,
        imageName = p.imageName,
        images = p.imageName?.let { imageName ->
            NewWamProfileImage(
                name = imageName,
                imageUrl = p.imageUrl ?: "",
                backgroundUrl = p.backgroundUrl ?: ""
            )
        },
        name = p.name,
        suspended = p.suspended,
        type = p.type,
        firstLogin = null,
        editable = null,
        settings = settings.mapTo(ArrayList(settings.size)) {
            WamProfileList.WamProfileSetting(
                name = it.name,
                value = it.value
            )
        },
        localImagePath = p.localImagePath,
        createdBy = p.createdBy
    )
}
// ---- DownloadState conversions ----

fun DownloadState.toUiState(): DownloadState =
    when (this) {
        DownloadState.TO_DOWNLOAD -> DownloadState.TO_DOWNLOAD
        DownloadState.DOWNLOADING -> DownloadState.DOWNLOADING
        DownloadState.PAUSE -> DownloadState.PAUSE
        DownloadState.COMPLETE -> DownloadState.COMPLETE
        DownloadState.ERROR -> DownloadState.ERROR
        DownloadState.UNAVAILABLE -> DownloadState.UNAVAILABLE
        DownloadState.PREPARING -> DownloadState.PREPARING
    }

// ---- WamProfileList.WamProfile -> ProfileEntity conversions ----

fun WamProfileList.WamProfile.toTeamEntity(): ProfileEntity = ProfileEntity(
    id = this.id ?: -1,
    name = this.name ?: "",
    type = this.type ?: "",
    localImagePath = this.localImagePath,
    isSelected = true,
    imageName = this.imageName,
    imageUrl = this.images?.imageUrl,
    backgroundUrl = this.images?.backgroundUrl,
    createdBy = this.createdBy,
    suspended = this.suspended
)

/**
 * Only entries that are WamProfileSetting become rows, and a null settings list gives an empty
 * list.
 */
fun WamProfileList.WamProfile.toMemberEntities(): List<SettingsProfileEntity> {
    // A missing id falls back to -1, the same default toTeamEntity uses, so the setting rows keep
    // the id of their profile entity.
    val profileId = this.id ?: -1
    return this.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.map {
        SettingsProfileEntity(profileId = profileId, name = it.name, value = it.value)
    } ?: emptyList()
}
