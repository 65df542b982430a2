// Stand-in for the Didomi consent SDK's user authentication parameters (see io/didomi/sdk/Didomi.kt).
package io.didomi.sdk.user.model

class UserAuthWithHashParams(
    val id: String,
    val algorithm: String,
    val secretId: String,
    val digest: String
)
