/*
 * Pack data holding the overridden name, image, primary action and description, plus two optional
 * texts, a further action list and a subscribed flag; as a data class it compares by all of these
 * fields.
 */
package app.wam.pack

import app.bridge.LegacyApi
import app.wam.WamContentAction
import api.contract.DevicesContract
import data.BaseDataSource
import app.metrics.PlatformImage

data class WamPack(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    override val description: String?,
    val text1: String?,
    val text2: String?,
    val actions: ArrayList<WamContentAction>,
    val subscribed: Boolean
) : WamPackItem, LegacyApi, DevicesContract, BaseDataSource
