/*
 * Gson reads a JSON object whose "response" array becomes a list of members, each with nullable
 * names, PIN, identifiers, email and a main-member flag.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class GetMemberListDto(
    @SerializedName("response")
    val response: List<Member>
) {

    /**
     * Every field is nullable, so a key missing from a member object leaves that field null.
     */
    data class Member(
        @SerializedName("responseElementType")
        val responseElementType: String?,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("isMainMember")
        val isMainMember: Boolean?,
        @SerializedName("pin")
        val pin: String?,
        @SerializedName("externalId")
        val externalId: String?,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("email")
        val email: String?
    )
}
