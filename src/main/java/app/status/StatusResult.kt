/*
 * Holds an optional title and a login status, both set once at construction.
 */
package app.status

class StatusResult {

    val title: String?
    val status: LoginStatus

    constructor(title: String?, statusCode: LoginStatus) {
        this.title = title
        status = statusCode
    }

}
