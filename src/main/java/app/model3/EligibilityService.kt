/*
 * Holds one service's eligibility result; every field may be null.
 */
package app.model3

data class EligibilityService(
    val serviceName: String?,
    val catalogName: String?,
    val eligibility: Boolean?,
    val status: String?){
}
