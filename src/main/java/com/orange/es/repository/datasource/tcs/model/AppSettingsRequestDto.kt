package com.orange.es.repository.datasource.tcs.model

import json.JsonField

/**
 * Request DTO for App Settings to get the list of App Settings.
 */
data class AppSettingsRequestDto(
	@JsonField("context") val context: List<KeyValueObjectDto>
) {
	/**
	 * One context property, serialized as a property_name and property_value pair; neither may be
	 * null.
	 */
	data class KeyValueObjectDto(
		@JsonField("property_name") val propertyName: String,
		@JsonField("property_value") val propertyValue: String
	)
}
