/*
 * Holds one member's identity, contact details, PIN and main-member flag as an immutable value,
 * with hashCode and toString written out by hand in place of the generated ones.
 */
package ui

data class MemberVO (
    val id: Long,
    val responseElementType: String,
    val firstName: String,
    val lastName: String,
    val externalId: String,
    val email: String,
    val pin: String,
    val isMainMember: Boolean
) {
    /**
     * Folds every constructor field with multiplier 31, from responseElementType through id.
     * equals is still generated over those same fields, so equal members always hash alike.
     */
    override fun hashCode(): Int {
        var result = responseElementType.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + isMainMember.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Lists the fields in the same order as hashCode, with id last.
     */
    override fun toString(): String {
        return "MemberVO(" +
                "responseElementType=$responseElementType, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "externalId=$externalId, " +
                "email=$email, " +
                "isMainMember=$isMainMember, " +
                "pin=$pin, " +
                "id=$id)"
    }
}
