package app.wishlist

/** Where a wish list change was asked from. */
enum class WishListOrigin { MY_WISHLIST }

/** What a wish list change does. */
enum class WishListOperation { REMOVE }
