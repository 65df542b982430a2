/*
 * The private constructor limits subclasses to nested ones such as LossConnection.
 */
package com.orange.es.wasabi

abstract class InternetConnectionResponse private constructor(val externalId: String) {

    class LossConnection : InternetConnectionResponse("")
}
