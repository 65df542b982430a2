/*
 * Holds two private string constants visible only inside this file.
 */
package com.orange.es.wasabi.compass

private const val EXTERNAL_ID = "externalId"
private const val LOGOUT = "Logout"
