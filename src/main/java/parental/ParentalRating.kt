package parental

import app.profile.model.ProfileConfigTypeVO
import app.profile.model.ProfileTypesVO

/** The parental settings of a profile type as the profile service names it ("general", "kids_7", "kids_12"); any other type has none. */
fun ProfileTypesVO.findRatingForProfile(type: String?): ProfileConfigTypeVO? = when (type) {
    "general" -> general
    "kids_7" -> kids7
    "kids_12" -> kids12
    else -> null
}
