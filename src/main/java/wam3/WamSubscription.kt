/*
 * Plain data pair of a nullable nrs string and a subscribed flag.
 */
package wam3

data class WamSubscription(
	val nrs: String?,
	val subscribed: Boolean
)
