/*
 * Immutable description of one menu entry. Only id and name are required; the image fields default
 * to empty strings, template to Heading, action to BROWSING, param to empty, and both visibility
 * flags to false.
 */
package com.orange.es.wasabi.model

data class WAMMenuItem(val id: String,
                       val name: String,
                       val defaultImage: String = "",
                       val selectedImage: String = "",
                       val inactiveImage: String = "",
                       val selectedImageCollapsed: String = "",
                       val template: WAMElementTemplate = WAMElementTemplate.Heading,
                       val action: WAMElementAction = WAMElementAction.BROWSING,
                       val param: String = "",
                       val showAnonymous: Boolean = false,
                       val showLogged: Boolean = false)
