package profile.pin

/** What the profile grid is used for: choosing a profile, editing the profiles, or the first presentation. */
enum class ProfileMode { Select, Edit, Presentation }
