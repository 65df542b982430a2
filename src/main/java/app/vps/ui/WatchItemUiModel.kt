/*
 * Groups an optional icon resource, a title, an optional subtitle and a seasons list.
 */
package app.vps.ui

data class WatchItemUiModel(
    val iconLeftResId:Int?,
    val title:String,
    val subtitle:String?,
    val seasons:ArrayList<*>?,
)
