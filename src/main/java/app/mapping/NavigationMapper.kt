/*
 * Turns configured menu items into ItemMenuVO entries. Each entry keeps its item's index in the
 * input list as its position. The ids "chromecast" and "profiles" are matched first, and other
 * items are classified by the action and target in their entry point path. Items whose path yields
 * no content type are dropped.
 */
package app.mapping

import app.api.GlobalConfig
import app.api.ItemMenuVO
import app.channels.ContentType
import com.orange.es.wasabi.WasABI

fun buildMenuItems(
    items: List<GlobalConfig.TcsMenu.TcsMainMenu.TcsMenuItem>,
    appVariantHasDownloads: Boolean,
    castEnabled: Boolean
): ArrayList<ItemMenuVO> {
    return arrayListOf<ItemMenuVO>().apply {
        // Position is the index in the input list, not in the result. If item 1 is a skipped
        // "descargas", the next kept item still gets position 2.
        items.forEachIndexed { position, item ->
            if(item.id == "descargas" && !appVariantHasDownloads) return@forEachIndexed

            // A "chromecast" item with castEnabled false is not dropped here. It falls through to
            // the else branch and is judged by its entry point like any other item.
            when {
                item.id == "chromecast" && castEnabled -> add(ItemMenuVO(position, item.id, item.text, ContentType.CAST, item.showAnonymous, item.showLogged))
                item.id == "profiles" -> add(ItemMenuVO(position, item.id, item.text, ContentType.PROFILE, item.showAnonymous, item.showLogged))
                else -> {
                    // An entry point such as "/open/canales" splits into "", "open", "canales", so
                    // nav[1] is the action and nav[2] the target. The size check covers both
                    // nav[1] and nav[2]. An entry point with fewer than three parts is skipped
                    // and adds no item.
                    val nav = item.entryPoint.split('/')
                    if (nav.size >= 3) {
                        val contentType = when (nav[1]) {
                            "open" -> {
                                // The "ajustes" target is resolved from the global
                                // profilesPersonalization flag each time this runs, so the same
                                // item can become PROFILE or SETTINGS.
                                when (nav[2]) {
                                    "canales" -> ContentType.LIVE_CHANNELS
                                    "grabaciones" -> ContentType.RECORDINGS
                                    "suscripciones" -> ContentType.SUBSCRIPTIONS
                                    "search" -> ContentType.SEARCH
                                    "descargas" -> ContentType.DOWNLOADS
                                    "mywishlist" -> ContentType.WISH_LIST
                                    "ajustes" -> if (WasABI.wamConfig.profiles.profilesPersonalization) ContentType.PROFILE else ContentType.SETTINGS
                                    "profiles" -> ContentType.PROFILE
                                    "guiatv" -> ContentType.GUIDE
                                    "mycontent", "miorangetv" -> ContentType.MY_ORANGE
                                    "closeSession" -> ContentType.CLOSE_SESSION
                                    "changeProfile" -> ContentType.CHANGE_PROFILE
                                    else -> null
                                }
                            }

                            "getRows" -> {
                                // Every getRows path yields a type. The two named rows give
                                // MY_ORANGE, "Home_Myaccount" gives MY_ACCOUNT, and any other row
                                // id gives SCENE.
                                if (nav[2] in listOf("Home_Mycontent", "Home_Mis_Contenidos_Kids")) {
                                    ContentType.MY_ORANGE
                                } else if (nav[2] == "Home_Myaccount") {
                                    ContentType.MY_ACCOUNT
                                } else {
                                    ContentType.SCENE
                                }
                            }

                            "browsing" -> {
                                // For browsing, nav[2] decides nothing about the type, but it
                                // still becomes the item id below.
                                ContentType.BROWSING
                            }

                            else -> {
                                null
                            }
                        }

                        // Parsed items take nav[2] as their id instead of item.id. For
                        // example, "/open/canales" gets the id "canales".
                        contentType?.let {
                            add(ItemMenuVO(position, nav[2], item.text, contentType, item.showAnonymous, item.showLogged))
                        }
                    }

                }
            }
        }
    }
}
