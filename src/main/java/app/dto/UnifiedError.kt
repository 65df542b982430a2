/*
 * Serializable error entry; all four fields lack defaults, so decoding requires each one.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.domain.model.tcs.UnifiedErrorEntry")
data class UnifiedError(
	val code: String,
	val title: String,
	val description: String,
	val buttons: List<String>
)
