/*
 * Five data-free constants, compared by identity.
 */
package com.orange.es.wasabi

enum class ProfilesAccessOptions {
    FIRST_INSTALL, FROM_MENU, FIRST_SELECTION, CREATE_PROFILE, EDIT_PROFILE
}
