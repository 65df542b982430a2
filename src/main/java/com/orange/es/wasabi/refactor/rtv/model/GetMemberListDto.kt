package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * Unlike the other fields, the member list is non-nullable and has no default value.
 */
data class GetMemberListDto(
    @JsonField("response")
    val response: List<Member>
) {

    /**
     * Every field is nullable, so a member may lack a name, PIN, id or main-member flag.
     */
    data class Member(
        @JsonField("responseElementType")
        val responseElementType: String?,
        @JsonField("firstName")
        val firstName: String?,
        @JsonField("lastName")
        val lastName: String?,
        @JsonField("isMainMember")
        val isMainMember: Boolean?,
        @JsonField("pin")
        val pin: String?,
        @JsonField("externalId")
        val externalId: String?,
        @JsonField("id")
        val id: Long?,
        @JsonField("email")
        val email: String?
    )
}
