/*
 * Holds display data for several alternative layouts as immutable Parcelable value objects, so
 * each can be written to a Parcel and rebuilt from it. Every variant carries a non-null list of
 * NavAction, an optional list of LinkVo and a set of nullable strings for images, texts and URLs.
 * Nothing here reads or transforms those values. Parcel writing and reading come from @Parcelize
 * on each variant, while each variant hand-writes equals, hashCode and toString over all its
 * constructor fields in one fixed order. Because the base is sealed, the compiler can check code
 * that switches on the concrete variant for exhaustiveness.
 */
package com.orange.es.orangetv.presentation.view.feature.eligibility.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import app.link.LinkVo
import navigation2.NavAction

/**
 * Sealed, so every variant lives in this file and a when expression over an EligibilityVO needs no
 * else branch. Adding a variant makes such expressions fail to compile until they handle it. The
 * base holds no state of its own.
 */
sealed class EligibilityVO : Parcelable {

    /**
     * The one member every variant must expose, and it is non-null, so callers can read the
     * navigation actions without casting to a variant. An empty list still satisfies the type.
     */
    abstract val actions: List<NavAction>

    /**
     * Zero means the parcel flags no special contents such as file descriptors; final keeps every
     * variant on this value.
     */
    final override fun describeContents(): Int = 0

    // Each parcelized subclass writes its own fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    /**
     * The LinkVo entries of links go through Parcel's serializable path (LinkVo is Serializable).
     */
    @Parcelize
    class Style1Zone1ButtonVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val backgroundHorizontal: String?,
        val backgroundVertical: String?,
        val title: String?,
        val description: String?,
        val centerText: String?,
        val footer: String?,
        val animation: String?
    ) : EligibilityVO() {

        /**
         * Value equality over all ten constructor fields: an identity shortcut, then a type check,
         * then one comparison per field that returns false at the first mismatch. The class is not
         * open, so the is check accepts only this exact class. A field added to the constructor
         * must also be added here, in hashCode and in toString to keep the three consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style1Zone1ButtonVO) return false

            // Comparisons use Kotlin's null-safe !=, so two null fields count as equal, while null
            // and an empty string differ.
            if (logo != other.logo) return false
            // List equality is element-wise and order-sensitive, so the same actions in another
            // order make the objects unequal; each element is compared with NavAction's own
            // equals.
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (backgroundHorizontal != other.backgroundHorizontal) return false
            if (backgroundVertical != other.backgroundVertical) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (centerText != other.centerText) return false
            if (footer != other.footer) return false
            if (animation != other.animation) return false

            return true
        }

        /**
         * Folds each field into the result with a multiply-by-31 step, using 0 for a null field,
         * over the same fields as equals, so equal objects hash alike. Int overflow wraps
         * silently. For example, with every string and links null and actions hashing to 5, the
         * result goes 0, then 5, then 155 after links, and each later null field multiplies it by
         * 31 again.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (backgroundHorizontal?.hashCode() ?: 0)
            result = 31 * result + (backgroundVertical?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (centerText?.hashCode() ?: 0)
            result = 31 * result + (footer?.hashCode() ?: 0)
            result = 31 * result + (animation?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field by name. String templates print a null field as the text null and
         * render lists through their elements' toString, so the output grows with the number of
         * actions and links.
         */
        override fun toString(): String {
            return "Style1Zone1ButtonVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "backgroundHorizontal=$backgroundHorizontal, " +
                    "backgroundVertical=$backgroundVertical, " +
                    "title=$title, " +
                    "description=$description, " +
                    "centerText=$centerText, " +
                    "footer=$footer, " +
                    "animation=$animation)"
        }
    }

    /**
     * The smallest layout: actions, links and logo only. Its constructor lists actions first, but
     * equals, hashCode and toString all start from logo, so reordering the parameters changes none
     * of them.
     */
    @Parcelize
    class Style1Zone1ButtonAutoExecutionVO(
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val logo: String?
    ) : EligibilityVO() {

        /**
         * Compares the same three fields that hashCode uses; two instances with equal logos and
         * links but actions in a different order are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style1Zone1ButtonAutoExecutionVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false

            return true
        }

        /**
         * Worked case: a logo hashing to 2, actions hashing to 3 and null links give 2, then
         * 31*2+3 = 65, then 31*65+0 = 2015.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints logo before actions even though the constructor takes actions first, matching the
         * order used by equals and hashCode.
         */
        override fun toString(): String {
            return "Style1Zone1ButtonAutoExecutionVO(logo=$logo, actions=$actions, links=$links)"
        }
    }

    /**
     * Has exactly the same fourteen fields as Style1Zone2ButtonsVO but is a distinct type, so an
     * instance never equals a Style1Zone2ButtonsVO holding identical values. Each option's title
     * and URL are independent nullable fields, and nothing requires both of a pair to be set.
     */
    @Parcelize
    class Style1ZoneNoButtonsVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val backgroundHorizontal: String?,
        val backgroundVertical: String?,
        val title: String?,
        val description: String?,
        val selectionTitle: String?,
        val selectionDescription: String?,
        val selectionOption1Title: String?,
        val selectionOption1Url: String?,
        val selectionOption2Title: String?,
        val selectionOption2Url: String?,
        val footer: String?
    ) : EligibilityVO() {

        /**
         * Fourteen comparisons in constructor order. An option's title and URL are checked
         * separately, so a pair with the same title but another URL makes the objects unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style1ZoneNoButtonsVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (backgroundHorizontal != other.backgroundHorizontal) return false
            if (backgroundVertical != other.backgroundVertical) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (selectionTitle != other.selectionTitle) return false
            if (selectionDescription != other.selectionDescription) return false
            if (selectionOption1Title != other.selectionOption1Title) return false
            if (selectionOption1Url != other.selectionOption1Url) return false
            if (selectionOption2Title != other.selectionOption2Title) return false
            if (selectionOption2Url != other.selectionOption2Url) return false
            if (footer != other.footer) return false

            return true
        }

        /**
         * The same fold as the other variants, over fourteen fields. The field set and order match
         * Style1Zone2ButtonsVO, so instances of the two classes with identical values also hash
         * identically, which is permitted because equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (backgroundHorizontal?.hashCode() ?: 0)
            result = 31 * result + (backgroundVertical?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (selectionTitle?.hashCode() ?: 0)
            result = 31 * result + (selectionDescription?.hashCode() ?: 0)
            result = 31 * result + (selectionOption1Title?.hashCode() ?: 0)
            result = 31 * result + (selectionOption1Url?.hashCode() ?: 0)
            result = 31 * result + (selectionOption2Title?.hashCode() ?: 0)
            result = 31 * result + (selectionOption2Url?.hashCode() ?: 0)
            result = 31 * result + (footer?.hashCode() ?: 0)
            return result
        }

        /**
         * The class name at the start of the text is the only thing that distinguishes this output
         * from a Style1Zone2ButtonsVO with the same values.
         */
        override fun toString(): String {
            return "Style1ZoneNoButtonsVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "backgroundHorizontal=$backgroundHorizontal, " +
                    "backgroundVertical=$backgroundVertical, " +
                    "title=$title, " +
                    "description=$description, " +
                    "selectionTitle=$selectionTitle, " +
                    "selectionDescription=$selectionDescription, " +
                    "selectionOption1Title=$selectionOption1Title, " +
                    "selectionOption1Url=$selectionOption1Url, " +
                    "selectionOption2Title=$selectionOption2Title, " +
                    "selectionOption2Url=$selectionOption2Url, " +
                    "footer=$footer)"
        }
    }

    /**
     * Same field list as Style1ZoneNoButtonsVO, kept as a separate type so that a when over the
     * variant can tell the two apart. The option title and URL pairs carry no rule that both
     * values are present.
     */
    @Parcelize
    class Style1Zone2ButtonsVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val backgroundHorizontal: String?,
        val backgroundVertical: String?,
        val title: String?,
        val description: String?,
        val selectionTitle: String?,
        val selectionDescription: String?,
        val selectionOption1Title: String?,
        val selectionOption1Url: String?,
        val selectionOption2Title: String?,
        val selectionOption2Url: String?,
        val footer: String?
    ) : EligibilityVO() {

        /**
         * The type check against this class runs first, so a Style1ZoneNoButtonsVO with matching
         * fields returns false before any field is read.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style1Zone2ButtonsVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (backgroundHorizontal != other.backgroundHorizontal) return false
            if (backgroundVertical != other.backgroundVertical) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (selectionTitle != other.selectionTitle) return false
            if (selectionDescription != other.selectionDescription) return false
            if (selectionOption1Title != other.selectionOption1Title) return false
            if (selectionOption1Url != other.selectionOption1Url) return false
            if (selectionOption2Title != other.selectionOption2Title) return false
            if (selectionOption2Url != other.selectionOption2Url) return false
            if (footer != other.footer) return false

            return true
        }

        /**
         * Any field added to the constructor must be appended here as well as in equals. If it is
         * left out, hashes stay valid, but instances that differ only in that field always
         * collide.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (backgroundHorizontal?.hashCode() ?: 0)
            result = 31 * result + (backgroundVertical?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (selectionTitle?.hashCode() ?: 0)
            result = 31 * result + (selectionDescription?.hashCode() ?: 0)
            result = 31 * result + (selectionOption1Title?.hashCode() ?: 0)
            result = 31 * result + (selectionOption1Url?.hashCode() ?: 0)
            result = 31 * result + (selectionOption2Title?.hashCode() ?: 0)
            result = 31 * result + (selectionOption2Url?.hashCode() ?: 0)
            result = 31 * result + (footer?.hashCode() ?: 0)
            return result
        }

        /**
         * Same text layout as the other variants: the class name, then name=value pairs in the
         * order equals uses.
         */
        override fun toString(): String {
            return "Style1Zone2ButtonsVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "backgroundHorizontal=$backgroundHorizontal, " +
                    "backgroundVertical=$backgroundVertical, " +
                    "title=$title, " +
                    "description=$description, " +
                    "selectionTitle=$selectionTitle, " +
                    "selectionDescription=$selectionDescription, " +
                    "selectionOption1Title=$selectionOption1Title, " +
                    "selectionOption1Url=$selectionOption1Url, " +
                    "selectionOption2Title=$selectionOption2Title, " +
                    "selectionOption2Url=$selectionOption2Url, " +
                    "footer=$footer)"
        }
    }

    /**
     * A main title and description plus left and right text groups. Only the left group has an
     * auxiliary text with its own URL, and the two are separate nullable fields.
     */
    @Parcelize
    class Style3Zones1ButtonVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val backgroundHorizontal: String?,
        val backgroundVertical: String?,
        val title: String?,
        val description: String?,
        val titleLeft: String?,
        val descriptionLeft: String?,
        val descriptionLeftAux: String?,
        val descriptionLeftAuxUrl: String?,
        val titleRight: String?,
        val descriptionRight: String?
    ) : EligibilityVO() {

        /**
         * Thirteen fields compared in constructor order, returning at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style3Zones1ButtonVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (backgroundHorizontal != other.backgroundHorizontal) return false
            if (backgroundVertical != other.backgroundVertical) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (titleLeft != other.titleLeft) return false
            if (descriptionLeft != other.descriptionLeft) return false
            if (descriptionLeftAux != other.descriptionLeftAux) return false
            if (descriptionLeftAuxUrl != other.descriptionLeftAuxUrl) return false
            if (titleRight != other.titleRight) return false
            if (descriptionRight != other.descriptionRight) return false

            return true
        }

        /**
         * Worked case: with actions hashing to 1 and every other field null, the result is 0, then
         * 1, then 31 after links. Each of the ten remaining null fields multiplies it by 31 again,
         * and the result wraps past the Int range without error.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (backgroundHorizontal?.hashCode() ?: 0)
            result = 31 * result + (backgroundVertical?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (titleLeft?.hashCode() ?: 0)
            result = 31 * result + (descriptionLeft?.hashCode() ?: 0)
            result = 31 * result + (descriptionLeftAux?.hashCode() ?: 0)
            result = 31 * result + (descriptionLeftAuxUrl?.hashCode() ?: 0)
            result = 31 * result + (titleRight?.hashCode() ?: 0)
            result = 31 * result + (descriptionRight?.hashCode() ?: 0)
            return result
        }

        /**
         * Renders all thirteen fields in the same order as equals, with null ones shown as the
         * text null.
         */
        override fun toString(): String {
            return "Style3Zones1ButtonVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "backgroundHorizontal=$backgroundHorizontal, " +
                    "backgroundVertical=$backgroundVertical, " +
                    "title=$title, " +
                    "description=$description, " +
                    "titleLeft=$titleLeft, " +
                    "descriptionLeft=$descriptionLeft, " +
                    "descriptionLeftAux=$descriptionLeftAux, " +
                    "descriptionLeftAuxUrl=$descriptionLeftAuxUrl, " +
                    "titleRight=$titleRight, " +
                    "descriptionRight=$descriptionRight)"
        }
    }

    /**
     * Title and description plus two numbered texts per side. The numbering is positional only,
     * and nothing checks that textLeft2 is set only when textLeft1 is.
     */
    @Parcelize
    class Style3Zones2ButtonsVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val backgroundHorizontal: String?,
        val backgroundVertical: String?,
        val title: String?,
        val description: String?,
        val textLeft1: String?,
        val textLeft2: String?,
        val textRight1: String?,
        val textRight2: String?
    ) : EligibilityVO() {

        /**
         * Eleven field comparisons. The side texts are compared by position, so swapping the
         * values of textLeft1 and textLeft2 makes two objects unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style3Zones2ButtonsVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (backgroundHorizontal != other.backgroundHorizontal) return false
            if (backgroundVertical != other.backgroundVertical) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (textLeft1 != other.textLeft1) return false
            if (textLeft2 != other.textLeft2) return false
            if (textRight1 != other.textRight1) return false
            if (textRight2 != other.textRight2) return false

            return true
        }

        /**
         * Each step multiplies the running value by 31 before adding, so field position matters.
         * Swapping the values of textLeft1 and textLeft2 normally changes the hash, in line with
         * equals.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (backgroundHorizontal?.hashCode() ?: 0)
            result = 31 * result + (backgroundVertical?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (textLeft1?.hashCode() ?: 0)
            result = 31 * result + (textLeft2?.hashCode() ?: 0)
            result = 31 * result + (textRight1?.hashCode() ?: 0)
            result = 31 * result + (textRight2?.hashCode() ?: 0)
            return result
        }

        /**
         * Class name, then the eleven fields as name=value pairs in equals order.
         */
        override fun toString(): String {
            return "Style3Zones2ButtonsVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "backgroundHorizontal=$backgroundHorizontal, " +
                    "backgroundVertical=$backgroundVertical, " +
                    "title=$title, " +
                    "description=$description, " +
                    "textLeft1=$textLeft1, " +
                    "textLeft2=$textLeft2, " +
                    "textRight1=$textRight1, " +
                    "textRight2=$textRight2)"
        }
    }

    /**
     * Same shape as Style3Zones2ButtonsVO, except that text1 and text2 take the place of title and
     * description. Instances of the two classes never compare equal to each other.
     */
    @Parcelize
    class Style3ZonesNoButtonsVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val backgroundHorizontal: String?,
        val backgroundVertical: String?,
        val text1: String?,
        val text2: String?,
        val textLeft1: String?,
        val textLeft2: String?,
        val textRight1: String?,
        val textRight2: String?
    ) : EligibilityVO() {

        /**
         * Mirrors Style3Zones2ButtonsVO.equals field for field, with text1 and text2 in the title
         * and description slots.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Style3ZonesNoButtonsVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (backgroundHorizontal != other.backgroundHorizontal) return false
            if (backgroundVertical != other.backgroundVertical) return false
            if (text1 != other.text1) return false
            if (text2 != other.text2) return false
            if (textLeft1 != other.textLeft1) return false
            if (textLeft2 != other.textLeft2) return false
            if (textRight1 != other.textRight1) return false
            if (textRight2 != other.textRight2) return false

            return true
        }

        /**
         * Identical fold to Style3Zones2ButtonsVO, so the two classes with matching values in
         * corresponding slots produce the same hash, while equals keeps them apart.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (backgroundHorizontal?.hashCode() ?: 0)
            result = 31 * result + (backgroundVertical?.hashCode() ?: 0)
            result = 31 * result + (text1?.hashCode() ?: 0)
            result = 31 * result + (text2?.hashCode() ?: 0)
            result = 31 * result + (textLeft1?.hashCode() ?: 0)
            result = 31 * result + (textLeft2?.hashCode() ?: 0)
            result = 31 * result + (textRight1?.hashCode() ?: 0)
            result = 31 * result + (textRight2?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints text1 and text2 under their own names after the two backgrounds.
         */
        override fun toString(): String {
            return "Style3ZonesNoButtonsVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "backgroundHorizontal=$backgroundHorizontal, " +
                    "backgroundVertical=$backgroundVertical, " +
                    "text1=$text1, " +
                    "text2=$text2, " +
                    "textLeft1=$textLeft1, " +
                    "textLeft2=$textLeft2, " +
                    "textRight1=$textRight1, " +
                    "textRight2=$textRight2)"
        }
    }


    /**
     * As in the other layouts, links is a typed List of LinkVo and actions a plain List;
     * parcelizing needs LinkVo to be Parcelable or Serializable itself.
     */
    @Parcelize
    class StyleNRSOldVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val entryPoint: String?,
        val imageHorizontal: String?,
        val imageVertical: String?
    ) : EligibilityVO() {

        /**
         * Six fields compared. entryPoint, imageHorizontal and imageVertical take the place of the
         * background and text fields used by the other layouts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StyleNRSOldVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (entryPoint != other.entryPoint) return false
            if (imageHorizontal != other.imageHorizontal) return false
            if (imageVertical != other.imageVertical) return false

            return true
        }

        /**
         * Worked case: logo, links and all three strings null, with actions hashing to 4, give 0,
         * 4, 124, 3844, 119164 and finally 3694084.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (entryPoint?.hashCode() ?: 0)
            result = 31 * result + (imageHorizontal?.hashCode() ?: 0)
            result = 31 * result + (imageVertical?.hashCode() ?: 0)
            return result
        }

        /**
         * Class name, then the six fields in the same order as equals.
         */
        override fun toString(): String {
            return "StyleNRSOldVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "entryPoint=$entryPoint, " +
                    "imageHorizontal=$imageHorizontal, " +
                    "imageVertical=$imageVertical)"
        }
    }

    /**
     * Minimal layout of logo, actions, links and entryPoint; actions and links are read-only
     * Lists.
     */
    @Parcelize
    class StyleNISVO(
        val logo: String?,
        override val actions: List<NavAction>,
        val links: List<LinkVo>?,
        val entryPoint: String?
    ) : EligibilityVO() {

        /**
         * Four comparisons. When logo, links and entryPoint are null on both sides, equality comes
         * down to comparing the two actions lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StyleNISVO) return false

            if (logo != other.logo) return false
            if (actions != other.actions) return false
            if (links != other.links) return false
            if (entryPoint != other.entryPoint) return false

            return true
        }

        /**
         * Same fold over four fields. An instance holding only an empty actions list hashes to
         * 961: 0 for the null logo, 1 for the empty list under the List hash contract, then 31 and
         * 961 as the null links and entryPoint each add 0.
         */
        override fun hashCode(): Int {
            var result = logo?.hashCode() ?: 0
            result = 31 * result + actions.hashCode()
            result = 31 * result + (links?.hashCode() ?: 0)
            result = 31 * result + (entryPoint?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the four fields in equals order; a null links list appears as the text null
         * rather than as an empty list.
         */
        override fun toString(): String {
            return "StyleNISVO(logo=$logo, " +
                    "actions=$actions, " +
                    "links=$links, " +
                    "entryPoint=$entryPoint)"
        }
    }
}
