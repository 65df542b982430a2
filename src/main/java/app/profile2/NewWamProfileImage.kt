/*
 * Holds one profile image's name, image URL and background URL.
 */
package app.profile2

data class NewWamProfileImage(val name: String, val imageUrl: String, val backgroundUrl: String) {
}
