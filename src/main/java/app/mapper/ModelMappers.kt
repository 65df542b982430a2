package app.mapper

import app.download.db.DownloadState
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
    // Images are built only when imageName is present; missing URLs then become empty strings, so
    // a profile without imageName has null images even if URLs exist.
    val entityDownload = download
    val profileModel = profile?.let {
        WamProfileList.WamProfile(
            id = it.id.toString(),
            backendId = it.id,
            backendSessionId = null,
            images = it.imageName?.let { imageName ->
                NewWamProfileImage(
                    imageName = imageName,
                    imageUrl = it.imageUrl ?: "",
                    backgroundUrl = it.backgroundUrl ?: ""
                )
            },
            name = it.name,
            suspended = it.suspended,
            type = it.type,
            sessionProfileId = null,
            settings = null,
            localImagePath = it.localImagePath,
            createdBy = it.createdBy
        )
    }
    // Inline state conversion
    val state = when (entityDownload.state) {
        // Exhaustive when over the storage enum: adding a state there fails compilation here until
        // it is mapped.
        app.storage.DownloadState.TO_DOWNLOAD -> DownloadState.TO_DOWNLOAD
        app.storage.DownloadState.DOWNLOADING -> DownloadState.DOWNLOADING
        app.storage.DownloadState.PAUSE -> DownloadState.PAUSE
        app.storage.DownloadState.COMPLETE -> DownloadState.COMPLETE
        app.storage.DownloadState.ERROR -> DownloadState.ERROR
        app.storage.DownloadState.UNAVAILABLE -> DownloadState.UNAVAILABLE
        app.storage.DownloadState.PREPARING -> DownloadState.PREPARING
    }
    // The profile is null when the download has no linked profile; settings and session ids are
    // never restored from storage.
    return WamDownload(
        downloadId = entityDownload.downloadId,
        title = entityDownload.title,
        state = state,
        imageUrl = entityDownload.imageUrl,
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
    // Same image rule as downloads: no imageName means null images regardless of stored URLs.
    val p = profile
    return WamProfileList.WamProfile(
        id = p.id.toString(),
        backendId = p.id,
        backendSessionId = null,
        images = p.imageName?.let { imageName ->
            NewWamProfileImage(
                imageName = imageName,
                imageUrl = p.imageUrl ?: "",
                backgroundUrl = p.backgroundUrl ?: ""
            )
        },
        name = p.name,
        suspended = p.suspended,
        type = p.type,
        sessionProfileId = null,
        settings = settings.mapTo(ArrayList(settings.size)) {
            // Settings keep their stored order; an empty settings list yields an empty, not null,
            // list.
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

fun DownloadState.toUiState(): app.storage.DownloadState =
    when (this) {
        // Exhaustive mapping back to the storage enum; both directions must gain a branch
        // together.
        DownloadState.TO_DOWNLOAD -> app.storage.DownloadState.TO_DOWNLOAD
        DownloadState.DOWNLOADING -> app.storage.DownloadState.DOWNLOADING
        DownloadState.PAUSE -> app.storage.DownloadState.PAUSE
        DownloadState.COMPLETE -> app.storage.DownloadState.COMPLETE
        DownloadState.ERROR -> app.storage.DownloadState.ERROR
        DownloadState.UNAVAILABLE -> app.storage.DownloadState.UNAVAILABLE
        DownloadState.PREPARING -> app.storage.DownloadState.PREPARING
    }

// ---- WamProfileList.WamProfile -> ProfileEntity conversions ----

fun WamProfileList.WamProfile.toTeamEntity(): ProfileEntity = ProfileEntity(
    id = this.backendId ?: -1,
    name = this.name ?: "",
    type = this.type ?: "",
    localImagePath = this.localImagePath,
    isAdult = true,
    imageName = this.images?.imageName,
    imageUrl = this.images?.imageUrl,
    backgroundUrl = this.images?.backgroundUrl,
    createdBy = this.createdBy,
    suspended = this.suspended
)

/**
 * A missing backendId becomes -1, matching the id toTeamEntity writes, so settings stay attached
 * to that same profile row.
 */
fun WamProfileList.WamProfile.toMemberEntities(): List<SettingsProfileEntity> {
    val profileId = this.backendId ?: -1
    // Null setting entries are dropped and a null settings list yields no entities.
    return this.settings?.filterNotNull()?.map {
        SettingsProfileEntity(profileId = profileId, name = it.name, value = it.value)
    } ?: emptyList()
}
