package app.wam

import app.action.ActionType
import app.intent.PackageResolver
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class WamContentAction(
	val id: String,
	val action: ActionType,
	val iconUrl: ActionTarget? = null,
	val title: String? = null,
	val elementsInfo: WamElementsInfo? = null,
	val active: Boolean? = null,
	val blockNAS: Boolean? = null,
) : KoinComponent {
	private val resolver: Lazy<PackageResolver> = inject()

	/**
	 * Computed once at construction and blocks the calling thread while the resolver runs.
	 */
	val resolvedName: String = runBlocking {
		// Keyed on ActionType ordinals
		when (action.ordinal) {
			11, 12 -> resolver.value.resolveDevicePackage(id)
			// Keeps the part of id before the first '/'; "a/b" gives "a".
			27 -> id.split('/').getOrNull(0) ?: id
			else -> id
		}
	}
}
