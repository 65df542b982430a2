/*
 * Declares the file-private endpoint name constant GET_MEMBER.
 */
package com.orange.es.wasabi.rtv.service

private const val GET_MEMBER = "GetMember"
