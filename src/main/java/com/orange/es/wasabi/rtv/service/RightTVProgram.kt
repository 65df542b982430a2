/*
 * Defines three file-private string constants naming program-list and extended-program operations.
 */
package com.orange.es.wasabi.rtv.service

private const val GET_PROGRAM_LISTS = "GetProgramLists"

private const val GET_PROGRAM_LIST = "GetProgramList"

private const val GET_EXTENDED_PROGRAM = "GetExtendedProgram"
