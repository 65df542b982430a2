/*
 * Supplies the wording map, text by key, and keeps it in memory after the first successful load.
 * getWording builds a CacheableRemoteResponse whose local step reads the in-memory field. Its
 * remote step merges the remote wording from the given URL with the local data source's wording.
 * It then swaps brand placeholders for names picked from providerName. The in-memory field is set
 * only through saveRemoteResponse.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.WordingApi
import app.result2.Result2
import com.orange.es.repository.datasource.wording.DcsLocalDataSource
import com.orange.es.repository.datasource.wording.DcsRemoteDataSource
import com.orange.es.repository.util.CacheableRemoteResponse

internal class DcsRepositoryImpl(
	private val dcsRemoteDataSource: DcsRemoteDataSource,
	private val dcsLocalDataSource: DcsLocalDataSource
) : WordingApi {

	private var wording: Map<String, String>? = null

	override suspend fun getWording(wordingUrl: String?, providerName: String): Result2<Map<String, String>> =
		object : CacheableRemoteResponse<Map<String, String>> {
			override suspend fun loadFromLocal(): Map<String, String>? = wording

			// The localResponse argument is ignored and only the field decides, so once it is
			// filled, later calls keep the brands of the providerName that filled it.
			override fun shouldRequestFromRemote(localResponse: Map<String, String>?): Boolean = wording == null

			override suspend fun requestRemoteCall(): Map<String, String>? {
				val wordingFromLocal = getWordingFromLocal()

				// Without a usable remote URL or remote result, the local wording is used as is
				val unifiedWording = wordingUrl.takeUnless { it.isNullOrEmpty() }
					?.let { url ->
						when (val response = dcsRemoteDataSource.getWording(url)) {
							is Result2.Success -> response.value?.let { unifyWordings(it, wordingFromLocal) } ?: wordingFromLocal
							is Result2.Failure -> wordingFromLocal
						}
					}
					?: wordingFromLocal

				return unifiedWording
					?.mapValues { (_, value) ->
						try {
							// An exception while replacing one value keeps that value unchanged
							// rather than failing the whole map.
							value.replaceBrands(providerName)
						} catch (_: Exception) {
							value
						}
					}
			}

			override suspend fun saveRemoteResponse(remoteResponse: Map<String, String>) {
				// A null result fails the build before this and nothing is stored, so the next call tries
				// loading again.
				wording = remoteResponse
			}
		}
			.build()

	/**
	 * Any non-success result from the local data source, or a null value, gives null.
	 */
	private suspend fun getWordingFromLocal() =
		(dcsLocalDataSource.getWording() as? Result2.Success)?.value

	/**
	 * $brandTV must be replaced first because "$brand" is its prefix; the other order would turn
	 * "$brandTV" into the brand name followed by "TV".
	 */
	private fun String.replaceBrands(providerName: String) =
		replace("\$brandTV", providerName.getBrandTV())
			.replace("\$brand", providerName.getBrand())

	// Remote entries take precedence; local entries only fill in missing keys
	private fun unifyWordings(remoteWording: Map<String, String>, localWording: Map<String, String>?): Map<String, String> {
		// For example, remote {a=1} and local {a=2, b=3} give {a=1, b=3}, and a null local map
		// returns a copy of the remote one.
		val mutableRemoteWording = remoteWording.toMutableMap()
		localWording?.let { local ->
			local.forEach { entry ->
				mutableRemoteWording.putIfAbsent(entry.key, entry.value)
			}
		}

		return mutableRemoteWording
	}

	private fun String.getBrand(): String =
		run {
			// Matching lowercases both sides, so the provider check ignores case; a name that
			// matches no constant, or an empty one, gets the last default brand.
			val provider = lowercase()
			when {
				provider == JAZZTEL.lowercase() -> BRAND_JAZZTEL
				provider == YOIGO.lowercase() -> BRAND_YOIGO
				provider == MAS_MOVIL.lowercase() -> BRAND_MAS_MOVIL
				provider == PEPE_PHONE.lowercase() -> BRAND_PEPE_PHONE
				provider == VUELA_TV.lowercase() -> BRAND_VUELA
				provider == SIMYO.lowercase() -> BRAND_SIMYO
				else -> BRAND_ORANGE
			}
		}

	private fun String.getBrandTV(): String =
		run {
			// Uses the same case-insensitive matching as getBrand but yields the TV brand names.
			val provider = lowercase()
			when {
				provider == JAZZTEL.lowercase() -> BRAND_TV_JAZZTEL
				provider == YOIGO.lowercase() -> BRAND_TV_YOIGO
				provider == MAS_MOVIL.lowercase() -> BRAND_TV_MAS_MOVIL
				provider == PEPE_PHONE.lowercase() -> BRAND_TV_PEPE_PHONE
				provider == VUELA_TV.lowercase() -> BRAND_TV_VUELA
				provider == SIMYO.lowercase() -> BRAND_TV_SIMYO
				else -> BRAND_TV_ORANGE
			}
		}

	private companion object {
		private const val JAZZTEL = "jazztel"
		private const val SIMYO = "Simyo"
		private const val YOIGO = "Yoigo"
		private const val MAS_MOVIL = "Masmovil"
		private const val PEPE_PHONE = "Pepephone"
		private const val VUELA_TV = "Nns"
		private const val ORANGE = "orange"
		private const val BRAND_JAZZTEL = "Jazztel"
		private const val BRAND_SIMYO = "simyo"
		private const val BRAND_YOIGO = "Yoigo"
		private const val BRAND_VUELA = "Vuela"
		private const val BRAND_MAS_MOVIL = "MASMOVIL"
		private const val BRAND_ORANGE = "Orange"
		private const val BRAND_PEPE_PHONE = "Pepephone"
		private const val BRAND_TV_JAZZTEL = "Jazztel TV"
		private const val BRAND_TV_SIMYO = "simyoTV"
		private const val BRAND_TV_YOIGO = "Yoigo TV"
		private const val BRAND_TV_VUELA = "Vuela TV"
		private const val BRAND_TV_ORANGE = "Orange TV"
		private const val BRAND_TV_MAS_MOVIL = "MASMOVIL TV"
		private const val BRAND_TV_PEPE_PHONE = "PepeTV"
	}
}
