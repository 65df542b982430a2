package com.orange.es.wasabi.model

/**
 * The possibles states for Netflix Recorules
 */

enum class NetflixRecorulesStatusCode {
    //The status has not been initialized
    STATUS_UNDEFINED,
    //Succeed to get the Recorules
    STATUS_SUCCESS,
    //Got 404 response from the server for the recorule
    STATUS_404,
    //The response could not be parsed
    STATUS_ERROR_PARSING,
    //General purpose error
    STATUS_FATAL_ERROR,
    //The Netflix recorules url is malformed
    STATUS_MALFORMED_URL;

}
