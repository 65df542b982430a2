/*
 * Turns a feature-flag NRS payload and its action buttons into navigation actions and view models.
 * parseDeeplink splits each slash-separated entry point into an ActionType and an id.
 * toDeeplinkList applies it to every button, and toListItem converts each parsed action into a
 * NavAction with an icon and a Destination. toEligibilityVO joins those actions with links,
 * platform image URLs and texts, then picks an EligibilityVO subtype from the style's template
 * name, or from the flag id when no template name matches. toNrsVo builds a smaller NrsVo from one
 * background image and a resolved name, and toEligibilityStatus maps each ServiceId subtype to an
 * EligibilityStatus.
 */
package app.nrs.mapping

import app.action.ActionType
import app.dto.WamFlagSmithNrs
import app.link.LinkVo
import app.lineup.ApiUrls
import app.wam.ActionTarget
import app.wam.WamContentAction
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.wasabi.WasABI
import navigation2.Destination
import navigation2.NavAction
import wam.link.ServiceId

/**
 * The icon comes from comparing iconUrl with the ActionTarget constants; any other value leaves
 * the NavAction without an icon.
 */
fun WamContentAction.toListItem(): NavAction {
    val navIcon = when (iconUrl) {
        ActionTarget.ADD_TO_LIST -> R.drawable.ic_add
        ActionTarget.ADD_ALERT -> R.drawable.ic_alert
        ActionTarget.STOV -> R.drawable.ic_stov
        ActionTarget.RECORD -> R.drawable.ic_rec
        else -> null
    }

    // Only five action types get a real destination; every other one falls to EmptyDestination,
    // including SUBSCRIBE, EPG and CHECK_ELIGIBILITY that parseDeeplink can produce.
    val dest = when (action) {
        ActionType.OPEN_NRS -> Destination.CloseDestination()
        ActionType.SEARCH -> Destination.SearchDestination(resolvedName)
        ActionType.GET_ROWS -> Destination.QueryDestination(resolvedName)
        ActionType.BACK -> Destination.BackDestination()
        ActionType.HOME -> Destination.HomeDestination()
        else -> Destination.EmptyDestination()
    }

    // blockNAS is passed through unchanged, so a null from the source button stays null here.
    return NavAction(iconUrl = navIcon, title = title, action = dest, blockNAS = blockNAS)
}

/**
 * The when has no else branch, so every ServiceId subtype must be listed here for it to compile.
 * The five subtypes that carry a service pass it along with the title, using an empty string when
 * the title is null; QR and generic ids keep only the content id.
 */
fun ServiceId.toEligibilityStatus(
    contentId: String,
    contentTitle: String?,
): EligibilityStatus = when (this) {
    is ServiceId.NisServiceId ->
        EligibilityStatus.Active(
            contentId,
            service,
            contentTitle ?: ""
        )

    is ServiceId.NasServiceId ->
        EligibilityStatus.NotActive(
            contentId,
            service,
            contentTitle ?: ""
        )

    is ServiceId.NrsServiceId ->
        EligibilityStatus.RateChange(
            contentId,
            service,
            contentTitle ?: ""
        )

    is ServiceId.NrsScreenServiceId ->
        EligibilityStatus.Subscription(
            contentId,
            service,
            contentTitle ?: ""
        )

    is ServiceId.NksServiceId ->
        EligibilityStatus.NotClientInfo(
            contentId,
            service,
            contentTitle ?: ""
        )

    is ServiceId.QrServiceId ->
        EligibilityStatus.QROffer(contentId)

    is ServiceId.GenericServiceId ->
        EligibilityStatus.Unspecified(contentId)
}

/**
 * Returns null when the deeplink is null or its action segment is not recognised, so callers must
 * expect null entries.
 */
fun parseDeeplink(
    deeplink: String?,
    label: String?,
    isBlockNas: Boolean?
): WamContentAction? {
    // Segments are split on '/'; a leading slash yields an empty first segment, so "/NRS" gives
    // ["", "NRS"].
    val actionParts = deeplink?.split('/')
    // The action name is the second segment, or the first when there is only one: "x/getRows/a"
    // gives "getRows" and "NRS" alone gives "NRS". The "open" case also needs "epg" as its third
    // segment, otherwise parsing yields null.
    val actionString = actionParts?.getOrNull(1) ?: actionParts?.getOrNull(0)
    //To avoid null or not known deeplink
    val action = when (actionString) {
        "contact2client" -> ActionType.CONTACT_TO_CLIENT
        "getRows" -> ActionType.GET_ROWS
        "\${deeplinkInfo}" -> ActionType.THIRD_PARTY_DEEPLINK
        "openApp" -> ActionType.EXTERNAL_APP
        "eligibility" -> ActionType.CHECK_ELIGIBILITY
        "NRS" -> ActionType.OPEN_NRS
        "iby" -> ActionType.SUBSCRIBE
        "BACK" -> ActionType.BACK
        "open" -> when (actionParts?.getOrNull(2)) {
            "epg" -> ActionType.EPG
            else -> null
        }

        else -> null
    } ?: return null

    // The id is everything from the third segment on, rejoined with '/': "x/getRows/abc/def" gives
    // "abc/def". A missing or blank third segment gives an empty id.
    val id = actionParts?.getOrNull(2)?.takeIf { it.isNotBlank() }
        ?.let { actionParts?.subList(2, actionParts.size)?.joinToString("/") } ?: ""
    // Subscriptions resolve to the subscribe page, optionally for a given channel
    val iby_id = if (action == ActionType.SUBSCRIBE) {
        // Only the first id segment is used as the channel: "x/iby/123/foo" gives canal=123. Both
        // URLs always carry the device model id as dispositivo.
        if (id.isNotEmpty()) {
            (id.substringBefore('/')).let {
                "${ApiUrls.subscribeUrl}?canal=$it&dispositivo=${WasABI.dcsInstance.modelExternalId}"
            }
        } else {
            "${ApiUrls.subscribeUrl}?dispositivo=${WasABI.dcsInstance.modelExternalId}"
        }
    } else {
        // Every other action keeps the raw joined id, slashes included.
        id
    }
    // The label and the NAS flag are copied as given and may be null.
    return WamContentAction(
        id = iby_id,
        action = action,
        title = label,
        blockNAS = isBlockNas
    )
}

// WamFlagSmithNrs Mapper
fun toDeeplinkList(list: List<WamFlagSmithNrs.StyleTemplate.ActionButton>?): ArrayList<WamContentAction?> {
    // A null button list gives an empty result. Otherwise there is one entry per button, in button
    // order, with null where parseDeeplink rejected the entry point.
    val deeplinkList: ArrayList<WamContentAction?> = ArrayList()
    list?.forEach { actionButton ->
        deeplinkList += parseDeeplink(
            actionButton.entryPoint,
            actionButton.buttonLabel,
            actionButton.blockNAS
        )
    }
    return deeplinkList
}

/**
 * Key, title and destination are copied across as they are.
 */
fun WamFlagSmithNrs.StyleTemplate.LinkItem.toZoneItem() =
    LinkVo(this.key, this.title, this.destination)

/**
 * flagId is captured once here and later decides the NIS fallback when no template name matches.
 */
fun WamFlagSmithNrs.toEligibilityVO(): EligibilityVO =
    flagId.let { flagId ->
        val entryPoint: String? = this.entryPoint
        // Buttons whose deeplink failed to parse are dropped here, so actions can be shorter than
        // the button list.
        val deeplinkButtonList = toDeeplinkList(this.style?.actions).mapNotNull { it?.toListItem() }
        val linkList: List<LinkVo>? = this.style?.links?.map { it.toZoneItem() }

        // Missing image paths become empty strings before URL building. Only the animation path
        // stays nullable.
        val logoPath: String = this.style?.imageSet?.logo.orEmpty()
        val horizontalPath: String = this.images?.horizontal.orEmpty()
        val verticalPath: String = this.images?.vertical.orEmpty()
        val animatedPath: String? = this.style?.imageSet?.animated
        val logo = WasABI.getPlatformImageUrl(logoPath)
        val horizontalImage = WasABI.getPlatformImageUrl(horizontalPath)
        val verticalImage = WasABI.getPlatformImageUrl(verticalPath)
        // A null style makes this null as well, which then goes through the matching described
        // below.
        val rawTemplateName = style?.template

        // Matching relies on the order of nrsZones: its first and last entries select the
        // first branch. When the list is empty, both keys are null, so a style with no template
        // also lands there.
        when (rawTemplateName) {
            // The first and the last known template names share the single zone layout without buttons
            WamFlagSmithNrs.nrsZones.firstOrNull(),
            WamFlagSmithNrs.nrsZones.lastOrNull() -> {
                // This layout has no selection options, so their titles and URLs are set to empty
                // strings.
                val text1 = style?.texts?.text1
                val text2 = style?.texts?.text2
                val text3 = style?.texts?.text3
                val text4 = style?.texts?.text4
                val text6 = style?.texts?.text6

                EligibilityVO.Style1ZoneNoButtonsVO(
                    logo = logo,
                    actions = deeplinkButtonList,
                    links = linkList,
                    backgroundHorizontal = horizontalImage,
                    backgroundVertical = verticalImage,
                    title = text1,
                    description = text2,
                    selectionTitle = text3,
                    selectionDescription = text4,
                    selectionOption1Title = "",
                    selectionOption1Url = "",
                    selectionOption2Title = "",
                    selectionOption2Url = "",
                    footer = text6,
                )
            }

            "NRS_1zone_1button_centerDown" -> {
                // Here text3 feeds the footer and text4 the centre text, unlike the layouts that
                // use text3 as the selection title.
                val text1 = style?.texts?.text1
                val text2 = style?.texts?.text2
                val text4 = style?.texts?.text4
                val text3 = style?.texts?.text3

                EligibilityVO.Style1Zone1ButtonVO(
                    logo = logo,
                    actions = deeplinkButtonList,
                    links = linkList,
                    backgroundHorizontal = horizontalImage,
                    backgroundVertical = verticalImage,
                    title = text1,
                    description = text2,
                    centerText = text4,
                    footer = text3,
                    animation = animatedPath
                )
            }

            "NRS_1zone_1button_centerDown_autoexecution" -> {
                // The auto-executing layout carries only actions, links and logo, with no texts or
                // background images.
                EligibilityVO.Style1Zone1ButtonAutoExecutionVO(
                    actions = deeplinkButtonList,
                    links = linkList,
                    logo = logo
                )
            }

            "NRS_1zone_2buttons_centerDown" -> {
                val text1 = style?.texts?.text1
                val text2 = style?.texts?.text2
                val text3 = style?.texts?.text3
                // Every '$' becomes 's' before the text is used as a format pattern, so "Go %$ or
                // %$" turns into "Go %s or %s" and is filled with the title and the second URL, in
                // that order.
                val text4Acc = style?.texts?.text4Mobile?.replace("$","s")
                val text4Title = style?.texts?.text4MobileTitle
                val text4Url2 = style?.texts?.text4MobileUrl2
                // When text4Mobile is absent, the selection description is null rather than an
                // empty string.
                val text4 = if (text4Acc != null && style?.texts !=null) {
                    text4Acc.format(text4Title, text4Url2)
                }else null

                EligibilityVO.Style1Zone2ButtonsVO(
                    logo = logo,
                    actions = deeplinkButtonList,
                    links = linkList,
                    backgroundHorizontal = horizontalImage,
                    backgroundVertical = verticalImage,
                    title = text1,
                    description = text2,
                    selectionTitle = text3,
                    selectionDescription = text4,
                    selectionOption1Title = text4Title,
                    selectionOption1Url = style?.texts?.text4MobileUrl,
                    selectionOption2Title = style?.texts?.text4MobileUrl2,
                    selectionOption2Url = style?.texts?.text4MobileUrl2,
                    footer = text3
                )
            }

            "NRS_3zones_NObuttons" -> {
                // The three-zone layouts read the left and right column texts instead of text3 and
                // text4.
                val text1 = style?.texts?.text1
                val text2 = style?.texts?.text2
                val text3Left = style?.texts?.textLeft1
                val text6Left = style?.texts?.textLeft2
                val text7Right = style?.texts?.textRight1
                val text8Right = style?.texts?.textRight2

                EligibilityVO.Style3ZonesNoButtonsVO(
                    logo = logo,
                    actions = deeplinkButtonList,
                    links = linkList,
                    backgroundHorizontal = horizontalImage,
                    backgroundVertical = verticalImage,
                    text1 = text1,
                    text2 = text2,
                    textLeft1 = text3Left,
                    textLeft2 = text6Left,
                    textRight1 = text7Right,
                    textRight2 = text8Right,
                )
            }

            "NRS_3zones_1button_right" -> {
                val text1 = style?.texts?.text1
                val text2 = style?.texts?.text2
                val text3Left = style?.texts?.textLeft1
                val text6Left = style?.texts?.textLeft2
                // textLeft3 fills the auxiliary left description, while its URL is always empty.
                val text6LeftAccessibility = style?.texts?.textLeft3
                val text7Right = style?.texts?.textRight1
                val text8Right = style?.texts?.textRight2

                EligibilityVO.Style3Zones1ButtonVO(
                    logo = logo,
                    actions = deeplinkButtonList,
                    links = linkList,
                    backgroundHorizontal = horizontalImage,
                    backgroundVertical = verticalImage,
                    title = text1,
                    description = text2,
                    titleLeft = text3Left,
                    descriptionLeft = text6Left,
                    descriptionLeftAux = text6LeftAccessibility,
                    titleRight = text7Right,
                    descriptionRight = text8Right,
                    descriptionLeftAuxUrl = "",
                )
            }

            "NRS_3zones_2buttons" -> {
                // The same left and right texts as the no-button layout, mapped to this two-button
                // view model.
                val text1 = style?.texts?.text1
                val text2 = style?.texts?.text2
                val text3Left = style?.texts?.textLeft1
                val text6Left = style?.texts?.textLeft2
                val text7Right = style?.texts?.textRight1
                val text8Right = style?.texts?.textRight2

                EligibilityVO.Style3Zones2ButtonsVO(
                    logo = logo,
                    actions = deeplinkButtonList,
                    links = linkList,
                    backgroundHorizontal = horizontalImage,
                    backgroundVertical = verticalImage,
                    title = text1,
                    description = text2,
                    textLeft1 = text3Left,
                    textLeft2 = text6Left,
                    textRight1 = text7Right,
                    textRight2 = text8Right,
                )
            }

            else -> when {
                // Only used when no template name matched; a null flagId fails this check and
                // falls to the old NRS style.
                flagId?.startsWith("NIS") == true -> {
                    // A null entry point gives a null asset id. "a?id=42&x=1" gives "42",
                    // "a?id=42" gives "42", and an entry point without "id=" gives an empty
                    // string.
                    val assetId = if (entryPoint == null) {
                        null
                    } else if (entryPoint.contains("id=") && entryPoint.contains("&")) {
                        entryPoint.substringAfter("id=")
                            .substringBefore("&")
                    } else if (entryPoint.contains("id=") && !entryPoint.contains("&")) {
                        entryPoint.substringAfter("id=")
                    } else {
                        ""
                    }

                    // Kotlin's substringAfter returns the whole string when the marker is absent,
                    // so the index is the full entry point in that case.
                    val index = entryPoint?.substringAfter("/<market>/")

                    // The single action queries assetId + "/" + index: for
                    // "x/<market>/rows?id=42&y" that is "42/rows?id=42&y".
                    EligibilityVO.StyleNISVO(
                        logo = null,
                        actions = listOf(NavAction(null, null, Destination.QueryDestination(assetId + "/" + index))),
                        links = linkList,
                        entryPoint = entryPoint
                    )
                }

                else -> EligibilityVO.StyleNRSOldVO(
                    logo = null,
                    actions = emptyList(),
                    links = emptyList(),
                    entryPoint = flagId,
                    imageHorizontal = horizontalImage,
                    imageVertical = verticalImage
                )
            }
        }
    }

/**
 * The chosen orientation's image is preferred, with the other one as fallback and an empty path if
 * neither exists. A non-blank entryPoint alone decides the name: an unparseable one gives ""
 * without checking the buttons. Otherwise the name comes from the first parsed button, only if it
 * is a SUBSCRIBE action; a null first entry gives "".
 */
fun WamFlagSmithNrs.toNrsVo(isBackgroundHorizontal: Boolean): NrsVo = NrsVo(
    WasABI.getPlatformImageUrl(
        if (isBackgroundHorizontal) this.images?.horizontal ?: this.images?.vertical ?: ""
        else {
            this.images?.vertical ?: this.images?.horizontal ?: ""
        }
    ),
    this.entryPoint?.takeIf { it.isNotBlank() }?.let { parseDeeplink(it, null, null)?.resolvedName ?: "" }
        ?: toDeeplinkList(this.style?.actions).firstOrNull()?.takeIf { it.action == ActionType.SUBSCRIBE }?.resolvedName
        ?: ""
)
