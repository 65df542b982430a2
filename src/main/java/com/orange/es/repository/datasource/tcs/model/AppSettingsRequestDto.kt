package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName

/**
 * Request DTO for App Settings to get the list of App Settings.
 */
data class AppSettingsRequestDto(
	@SerializedName("context") val context: List<KeyValueObjectDto>
) {
	/**
	 * One context property, serialized as a property_name and property_value pair; neither may be
	 * null.
	 */
	data class KeyValueObjectDto(
		@SerializedName("property_name") val propertyName: String,
		@SerializedName("property_value") val propertyValue: String
	)
}
