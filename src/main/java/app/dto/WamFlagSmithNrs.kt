/*
 * Models one flag entry as a tree of nullable values: an id and entry point, an image pair, and a
 * style that bundles a template name with image, text, link and action groups. Every field may be
 * null, so readers must check each level before use. Each class overrides toString with a shorter
 * label than its class name. Each parent's string embeds its children's strings, so the whole tree
 * prints as one nested line.
 */
package app.dto

data class WamFlagSmithNrs(
    val flagId: String?,
    val entryPoint: String?,
    val images: ImagePair?,
    val style: StyleTemplate?
) {
    /**
     * Holds two image references named horizontal and vertical. Its toString uses the label Image,
     * the same label ImageSet uses, so the two read alike in logs.
     */
    data class ImagePair(
        val horizontal: String?,
        val vertical: String?
    ) {
        override fun toString() = "Image(horizontal=$horizontal, vertical=$vertical)"
    }

    /**
     * links and actions are mutable ArrayLists, so a holder can change them after construction,
     * and that also changes this object's generated equals and hashCode results.
     */
    data class StyleTemplate(
        val template: String?,
        val imageSet: ImageSet?,
        val texts: TextSet?,
        val links: ArrayList<LinkItem>?,
        val actions: ArrayList<ActionButton>?
    ) {
        override fun toString() = "Style(template=$template, images=$imageSet, texts=$texts, links=$links, actions=$actions)"

        data class ImageSet(
            val logo: String?,
            val animated: String?,
            val notAnimated: String?,
            val left: String?,
            val right: String?,
            val center: String?,
            val qrImage: String?
        ) {
            override fun toString() = "Image(logo=$logo, animated=$animated, notAnimated=$notAnimated, left=$left, right=$right, center=$center, qrImage=$qrImage)"
        }

        /**
         * Holds a flat set of text slots, any of which may be null; toString prints all 25 names
         * even when their values are null.
         */
        data class TextSet(
            val text1: String?,
            val text2: String?,
            val text3: String?,
            val text4: String?,
            val text5: String?,
            val text6: String?,
            val text1Step1: String?,
            val text1Step2: String?,
            val text2Step1: String?,
            val text2Step2General: String?,
            val text2Step2Ok: String?,
            val text2Step2Ko: String?,
            val textLeft1: String?,
            val textLeft2: String?,
            val textLeft2Mobile: String?,
            val textLeft2MobileTitle: String?,
            val textLeft2MobileUrl: String?,
            val textLeft3: String?,
            val textDch1: String?,
            val textRight1: String?,
            val textRight2: String?,
            val text4Mobile: String?,
            val text4MobileTitle: String?,
            val text4MobileUrl: String?,
            val text4MobileUrl2: String?
        ) {
            override fun toString() = "Text(text1=$text1, text2=$text2, text3=$text3, text4=$text4, text5=$text5, text6=$text6, text1Step1=$text1Step1, text1Step2=$text1Step2, text2Step1=$text2Step1, text2Step2General=$text2Step2General, text2Step2Ok=$text2Step2Ok, text2Step2Ko=$text2Step2Ko, textLeft1=$textLeft1, textLeft2=$textLeft2, textLeft2Mobile=$textLeft2Mobile, textLeft2MobileTitle=$textLeft2MobileTitle, textLeft2MobileUrl=$textLeft2MobileUrl, textLeft3=$textLeft3, textDch1=$textDch1, textRight1=$textRight1, textRight2=$textRight2, text4Mobile=$text4Mobile, text4MobileTitle=$text4MobileTitle, text4MobileUrl=$text4MobileUrl, text4MobileUrl2=$text4MobileUrl2)"
        }

        data class LinkItem(
            val key: String?,
            val title: String?,
            val destination: String?
        ) {
            override fun toString() = "Link(key=$key, title=$title, destination=$destination)"
        }

        /**
         * blockNAS is a nullable Boolean, so it can be true, false or null, and toString prints
         * null when it is unset.
         */
        data class ActionButton(
            val buttonName: String?,
            val entryPointNoAutoExecutionAttempts: String?,
            val buttonLabel: String?,
            val entryPoint: String?,
            val blockNAS: Boolean?
        ) {
            override fun toString() = "Action(buttonName=$buttonName, entryPointNoAutoExecutionAttempts=$entryPointNoAutoExecutionAttempts, buttonLabel=$buttonLabel, entryPoint=$entryPoint, blockNAS=$blockNAS)"
        }
    }

    /**
     * Labels flagId as id, so log lines don't match the property name.
     */
    override fun toString() = "WamFlagSmithNRS(id=$flagId, entryPoint=$entryPoint, images=$images, style=$style)"

    companion object {
        /**
         * Known NRS zone names.
         */
        val nrsZones = listOf(
            "NRS_1_zone_NObuttons_centerDown",
            "NRS_1_zone_NObuttons_centerDown_QR"
        )
    }
}
