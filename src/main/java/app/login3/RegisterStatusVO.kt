/*
 * Pairs a terminal status code with required, non-null error text.
 */
package app.login3

import com.orange.es.wasabi.model.WAMTerminalStatusCode

data class RegisterStatusVO(
    val status: WAMTerminalStatusCode,
    val error:String
)
