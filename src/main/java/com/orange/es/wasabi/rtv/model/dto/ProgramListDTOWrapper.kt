/*
 * Fixes the generic list response's element type to ProgramListDTO, so each response entry is one
 * channel's programs.
 */
package com.orange.es.wasabi.rtv.model.dto

class ProgramListDTOWrapper : RightTVListResponse<ProgramListDTO>()
