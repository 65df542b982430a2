/*
 * Fixes RightTVResponse to ExtendedProgramDTO; the subclass keeps that type argument after
 * erasure.
 */
package com.orange.es.wasabi.rtv.model.dto

class ExtendedProgramDTOWrapper : RightTVResponse<ExtendedProgramDTO>()
