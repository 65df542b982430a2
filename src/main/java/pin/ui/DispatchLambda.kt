/*
 * Runs one of two behaviours chosen by variant, both through the single invoke. The target and
 * argument are fixed at construction and cast to the types each branch expects, so a mismatched
 * pairing throws ClassCastException on the first call. The PIN branch forwards only four-character
 * input. The query branch makes two passes over one prepared statement. First it gathers profile
 * ids into a map and hands that map to the DAO, then it rewinds and builds the result from the
 * first row, paired with the map entry for its profile id. Once prepared, the statement is closed
 * on every exit.
 */
package pin.ui

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.download.db.DownloadDaoImpl
import app.download.db.DownloadState
import mapper.intToState
import app.storage.DownloadEntity
import app.storage.DownloadWithProfile
import app.storage.ProfileEntity

/**
 * Shared function body. Variant 0 passes a complete four-digit PIN to the callback in [target] and then
 * runs the optional callback in [argument]; any other variant loads the download whose id is [argument],
 * together with its profile, through the DAO in [target].
 */
class DispatchLambda(val variant: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?> {
    /**
     * Casts to generic function types check only the Function interface, not its parameter types,
     * so a callback with the wrong parameter type fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Variant 0 is the PIN callback; every other value, not just 1, takes the download query
        // branch.
        return when (variant) {
            0 -> {
                // Precondition: arg must be a String, or this cast throws.
                val updatedPin = arg as String
                // Example: "1234" calls onPinComplete("1234") and then onCompleted, while "123" or
                // "12345" calls neither.
                if (updatedPin.length == 4) {
                    val onPinComplete = target as Function1<String, *>
                    onPinComplete.invoke(updatedPin)
                    // The argument may be null, in which case only onPinComplete runs; when both
                    // are present, onPinComplete always runs first.
                    val onCompleted = argument as Function0<*>?
                    onCompleted?.invoke()
                }
                // This branch returns Unit whether or not the PIN was complete.
                Unit
            }
            else -> {
                // The caller supplies the open connection; the statement is prepared on it and
                // closed in the finally block below.
                val _connection = arg as SQLiteConnection
                val dao = target as DownloadDaoImpl
                val _sql: String = "SELECT * FROM downloads WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The argument holds the download id; a null id is allowed and bound as SQL NULL.
                val id = argument as String?
                try {
                    // SQLite parameter indices start at 1, and the query has only this one
                    // placeholder.
                    var _argIndex: Int = 1
                    // A null id binds NULL, and "id = NULL" is never true in SQL, so no row
                    // matches and the result is null.
                    if (id == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, id)
                    }
                    // Each column index is resolved once, before stepping; getColumnIndexOrThrow
                    // throws if the query result lacks the named column.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
                    val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "series_name")
                    val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
                    val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
                    val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "download_size")
                    val _columnIndexOfResumePosition: Int = getColumnIndexOrThrow(_stmt, "resume_position")
                    val _columnIndexOfManifestUrl: Int = getColumnIndexOrThrow(_stmt, "manifest_url")
                    val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
                    val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                    val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "download_date")
                    val _columnIndexOfLicenceEndDate: Int = getColumnIndexOrThrow(_stmt, "licence_end_date")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
                    val _columnIndexOfLicenseUrl: Int = getColumnIndexOrThrow(_stmt, "license_url")
                    val _columnIndexOfDrm: Int = getColumnIndexOrThrow(_stmt, "drm")
                    val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profile_id")
                    // Keys are profile ids from the matching rows, and each value starts as a null
                    // placeholder.
                    val _collectionProfile: LongSparseArray<ProfileEntity?> = LongSparseArray<ProfileEntity?>()
                    // The first pass visits every matching row only to collect profile ids; no
                    // entity is built here.
                    while (_stmt.step()) {
                        val _tmpKey: Long?
                        if (_stmt.isNull(_columnIndexOfProfileId)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _stmt.getLong(_columnIndexOfProfileId)
                        }
                        // Rows with a NULL profile_id add no key, and repeated ids collapse into
                        // one entry because put overwrites.
                        if (_tmpKey != null) {
                            _collectionProfile.put(_tmpKey, null)
                        }
                    }
                    // reset rewinds the statement to before its first row without clearing the
                    // bound id, so the second pass sees the same rows.
                    _stmt.reset()
                    // The map is passed to the DAO after it holds every key and before the second
                    // pass, so the lookup further down reads whatever this call leaves under each
                    // key.
                    dao.loadRelatedProfiles(_connection, _collectionProfile)
                    val _result: DownloadWithProfile?
                    if (_stmt.step()) {
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpDuration: Int
                        // Integer columns are read without an isNull check, and toInt keeps only
                        // the low 32 bits, so a stored 4294967297 would become 1.
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpSeriesId: String?
                        if (_stmt.isNull(_columnIndexOfSeriesId)) {
                            _tmpSeriesId = null
                        } else {
                            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
                        }
                        val _tmpSeriesName: String?
                        if (_stmt.isNull(_columnIndexOfSeriesName)) {
                            _tmpSeriesName = null
                        } else {
                            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
                        }
                        val _tmpSeason: Int
                        _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
                        val _tmpEpisode: Int
                        _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
                        val _tmpDownloadSize: Long
                        // Download size keeps the full Long, so it is not truncated like the Int
                        // columns.
                        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                        val _tmpResumePosition: Int
                        _tmpResumePosition = _stmt.getLong(_columnIndexOfResumePosition).toInt()
                        val _tmpManifestUrl: String?
                        if (_stmt.isNull(_columnIndexOfManifestUrl)) {
                            _tmpManifestUrl = null
                        } else {
                            _tmpManifestUrl = _stmt.getText(_columnIndexOfManifestUrl)
                        }
                        val _tmpDownloadUrl: String?
                        if (_stmt.isNull(_columnIndexOfDownloadUrl)) {
                            _tmpDownloadUrl = null
                        } else {
                            _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
                        }
                        val _tmpToken: String?
                        if (_stmt.isNull(_columnIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _stmt.getText(_columnIndexOfToken)
                        }
                        val _tmpDownloadDate: Long
                        _tmpDownloadDate = _stmt.getLong(_columnIndexOfDownloadDate)
                        val _tmpLicenceEndDate: Long
                        _tmpLicenceEndDate = _stmt.getLong(_columnIndexOfLicenceEndDate)
                        val _tmpState: DownloadState
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfState).toInt()
                        // The state is stored as an integer and mapped to DownloadState through
                        // intToState.
                        _tmpState = intToState(_tmp)
                        val _tmpDownloadPercentage: Int
                        _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
                        val _tmpLicenseUrl: String?
                        if (_stmt.isNull(_columnIndexOfLicenseUrl)) {
                            _tmpLicenseUrl = null
                        } else {
                            _tmpLicenseUrl = _stmt.getText(_columnIndexOfLicenseUrl)
                        }
                        val _tmpDrm: String?
                        if (_stmt.isNull(_columnIndexOfDrm)) {
                            _tmpDrm = null
                        } else {
                            _tmpDrm = _stmt.getText(_columnIndexOfDrm)
                        }
                        val _tmpProfileId: Int?
                        if (_stmt.isNull(_columnIndexOfProfileId)) {
                            _tmpProfileId = null
                        } else {
                            // The profile id is narrowed to Int for the entity, while the map
                            // lookup below uses the Long read separately.
                            _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId).toInt()
                        }
                        val _tmpDownload: DownloadEntity
                        _tmpDownload =
                            DownloadEntity(_tmpId,_tmpTitle,_tmpImageUrl,_tmpDuration,_tmpSeriesId,_tmpSeriesName,_tmpSeason,_tmpEpisode,_tmpDownloadSize,_tmpResumePosition,_tmpManifestUrl,_tmpDownloadUrl,_tmpToken,_tmpDownloadDate,_tmpLicenceEndDate,_tmpState,_tmpDownloadPercentage,_tmpLicenseUrl,_tmpDrm,_tmpProfileId)
                        // The profile id is read again as a Long because the map keys are Long
                        // values from the first pass; reusing the Int above would lose the high
                        // bits.
                        val _tmpProfileId_1: Long?
                        if (_stmt.isNull(_columnIndexOfProfileId)) {
                            _tmpProfileId_1 = null
                        } else {
                            _tmpProfileId_1 = _stmt.getLong(_columnIndexOfProfileId)
                        }
                        val _tmpProfile: ProfileEntity?
                        if (_tmpProfileId_1 != null) {
                            // get returns null when the key is absent or when its placeholder was
                            // left null, so the profile may be null even when profile_id is set.
                            _tmpProfile = _collectionProfile.get(_tmpProfileId_1)
                        } else {
                            _tmpProfile = null
                        }
                        // The download entity is always present in the result; only the profile
                        // half may be null.
                        _result = DownloadWithProfile(_tmpDownload,_tmpProfile)
                    } else {
                        _result = null
                    }
                    // This is the value of the try expression; the finally block still closes the
                    // statement before it is returned.
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
