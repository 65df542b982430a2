/*
 * Displays the details of a VpsDetails item in an inflated layout and wires its action buttons to
 * a shared ActionListener. Callers call bind first: it stores the listener and fills in the title,
 * parental badge, year, duration and images, and on tablets also categories, languages, subtitles,
 * rating and trailer. setButtons then hides every action button and shows only those named in a
 * list of DropDownAction, and setActionState later updates a single button's check state. Click
 * handlers read the listener field when the click happens, not when the handler is set. Binding
 * properties accessed with ?. are nullable and are skipped when null.
 */
package com.orange.es.orangetv.presentation.view.component.vps

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.ComponentVpsBinding
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton.ImageTextButton
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import ha.ActionListener
import ha.formatDuration
import ha.isTablet
import ha.loadImage
import ha.setTextOrHide
import ha.setVisible
import ma.ActionContent
import ma.DropDownAction
import we.CategoryAdapter
import za.VpsDetails

class VpsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Parental rating that bind treats as "no rating", so no badge is shown.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set by bind and read by each click handler at click time, so handlers set before bind still
     * reach the latest listener.
     */
    var listener: ActionListener? = null

    /**
     * Views found by id through findCachedView, kept for the life of this component.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Inflated with attachToParent = true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ComponentVpsBinding =
        ComponentVpsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * A null or empty list returns early and leaves any earlier adapter in place. Otherwise the
     * categories are shown in a horizontal, non-reversed list.
     */
    private fun setCategories(categories: List<String>?) {
        if (categories.isNullOrEmpty()) return
        binding.vpsCategories?.adapter = CategoryAdapter(categories)
        binding.vpsCategories?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Called from bind only when the context reports a tablet.
     */
    private fun setTabletLayout(it: VpsDetails) = with(binding) {

        setCategories(it.categories)

        vpsShortTitle?.text = it.shortTitle

        // For languages ["es","en","fr"] the text is the "vps.languages" wording, a space, the
        // "lang.es" wording, then " + 2". With a single language the count part is empty, leaving
        // a trailing space. An empty or null list leaves the view untouched.
        it.languages?.takeIf { it.isNotEmpty() }?.apply {
            vpsShortLanguage?.setTextOrHide(
                WasABI.getWordingString("vps.languages") + " ${WasABI.getWordingString("lang." + first())} ${if (size > 1) "+ ${size - 1}" else ""}"
            )
        }
        it.subtitles?.takeIf { it.isNotEmpty() }?.apply {
            vpsShortSubtitle?.setTextOrHide(
                WasABI.getWordingString("vps.subtitles") + " ${WasABI.getWordingString("lang." + first())} ${if (size > 1) "+ ${size - 1}" else ""}"
            )
        }
        // The shared container is shown when at least one of the two lists has entries.
        vpsLangSubContainer?.setVisible(!it.subtitles.isNullOrEmpty() || !it.languages.isNullOrEmpty())

        val rating = it.rating
        vpsRating?.text = rating
        // The rating logo follows the rating text: hidden when it is null or empty.
        vpsRatingLogo?.setVisible(rating.isNullOrEmpty().not())

        vpsTrailer?.setVisible(it.hasTrailer)
        vpsTrailer?.text = WasABI.getWordingString("details.trailer")
        vpsTrailer?.setButtonClickListener { listener?.onTrailerClick() }
    }

    /**
     * A found view is stored under its id. If findViewById gives null, the return exits the whole
     * function before getOrPut stores anything, so a missing id is looked up again on the next
     * call.
     */
    fun findCachedView(resId: Int): View? = viewCache.getOrPut(resId) {
        findViewById(resId) ?: return null
    }

    /**
     * Visibility follows toBeRated, and the caption comes from the "vps.evaluate" wording.
     */
    fun setRateButton(toBeRated: Boolean, rateClickAction: () -> Unit) = with(binding) {
        vpsRate.setVisible(toBeRated)
        vpsRate.text = WasABI.getWordingString("vps.evaluate")
        vpsRate.setButtonClickListener(InvokeOnBooleanAction(rateClickAction))
    }

    /**
     * An empty string hides the info view. The click callback is attached even when the view is
     * hidden.
     */
    fun setInfo(info: String, clickCallback: () -> Unit) = with(binding) {
        vpsInfo.setVisible(info.isNotEmpty())
        vpsInfo.setTextOrHide(info)
        vpsInfo.setOnClickListener { clickCallback() }
    }

    /**
     * The listener is stored before the views are filled so that the trailer handler set in
     * setTabletLayout already has it.
     */
    fun bind(vps: VpsDetails, listener: ActionListener) {
        this.listener = listener

        with(binding) {
            vpsTitle.setTextOrHide(vps.title)

            val parentalRaw = vps.parentalRating
            vpsParental.run {
                when {
                    // No badge for a missing rating, 0 or 9999
                    parentalRaw == null || parentalRaw == DEFAULT_VALUE || parentalRaw == 9999 -> {
                        visibility = View.GONE
                    }
                    else -> {
                        // The level supplies both the badge text and the colour used to tint the
                        // bordered background.
                        val parentalLevel = WasABI.getParentalLevel(parentalRaw)
                        text = parentalLevel.text
                        // If the drawable cannot be loaded, the tint is skipped and the background
                        // is set to null while the badge stays visible.
                        val drawable = AppCompatResources.getDrawable(context, R.drawable.border_parental)?.let { DrawableCompat.wrap(it) }
                        drawable?.let { DrawableCompat.setTint(it, parentalLevel.color) }
                        background = drawable
                        visibility = View.VISIBLE
                    }
                }
            }

            // A null year is passed on as null, so the view is hidden.
            vpsYear.setTextOrHide(vps.year?.toString())
            // A null duration hides the view. Otherwise formatDuration gives the text.
            vpsDuration.setTextOrHide(vps.duration?.formatDuration())

            // The background is center-cropped. The provider logo is loaded without that option
            // and can later be replaced by setChannelImage.
            vpsBackgroundImage.loadImage(vps.backgroundImage, doCenterCrop = true)
            vpsProviderLogo.loadImage(vps.providerLogo)

            if (context.isTablet()) {
                setTabletLayout(vps)
            }
        }
    }


    /**
     * Only the check or download state changes here. Visibility and listeners stay as setButtons
     * left them, and other action kinds are ignored.
     */
    fun setActionState(action: ActionContent) {
        with(binding) {
            when (action) {
                is ActionContent.Like -> vpsLike.setCheckState(action.checked)
                is ActionContent.Dislike -> vpsDislike.setCheckState(action.checked)
                is ActionContent.Favorite -> vpsFav.setCheckState(action.checked)
                is ActionContent.Download -> vpsDownload.setDownloadState(action.checked)
                else -> {}
            }
        }
    }

    val playButton: ImageTextButton get() = binding.vpsPlay

    /**
     * Reads the text currently held by the purchase button.
     */
    val purchasePrice: String get() = binding.vpsPurchase.purchaseText

    val rentPrice: String get() = binding.vpsRent.rentText

    fun getsubscribeButton(): ImageTextButton = binding.vpsSubscribe

    /**
     * All action buttons start hidden, so a later call shows exactly the kinds in the new list,
     * apart from anything a Hidden entry cuts off.
     */
    fun setButtons(buttons: List<DropDownAction>) {
        with(binding) {

            //Starting visibility for all the buttons
            vpsContinue.setVisible(false)
            vpsPlay?.setVisible(false)
            vpsMoreOptions.setVisible(false)
            vpsDislike.setVisible(false)
            vpsFav.setVisible(false)
            vpsLike.setVisible(false)
            vpsRent.setVisible(false)
            vpsPurchase.setVisible(false)
            vpsSubscribe.setVisible(false)
            vpsDownload.setVisible(false)

            // Entries are handled in list order. A Hidden entry returns from setButtons, so
            // entries after it stay hidden.
            buttons.forEach { action ->
                val content = action.content
                // The entry's own wording key, if any, is used as the caption. Favorite and
                // Subscribe fall back to their own default keys when it is null.
                var itemCaption = action.wordingKey

                when (content) {
                    is ActionContent.Play -> {
                        vpsPlay?.setVisible(true)
                        vpsPlay?.setOnClickListener { listener?.onActionClick(action.content) }
                        vpsPlay?.setOnButtonClickListener(NotifyListenerFirstAction(action, this@VpsComponent))
                        vpsPlay?.text = WasABI.getWordingString("vps.play")
                        vpsPlay?.setLeftIcon(R.drawable.ic_play_small)
                    }

                    is ActionContent.Continue -> {
                        vpsContinue.setVisible(true)
                        vpsContinue.setOnClickListener { listener?.onActionClick(action.content) }
                        vpsContinue.setOnButtonClickListener(NotifyListenerSecondAction(action, this@VpsComponent))
                        // A Continue entry without a wording key shows the same caption as Play.
                        val caption = action.wordingKey ?: "vps.play"
                        vpsContinue.text = WasABI.getWordingString(caption)
                        vpsContinue.setLeftIcon(R.drawable.ic_play_small)
                    }

                    is ActionContent.MoreOptions -> {
                        vpsMoreOptions.setVisible(true)
                        vpsMoreOptions.setOnClickListener { listener?.onActionClick(action.content) }
                        vpsMoreOptions.text = WasABI.getWordingString("vps.moreOptions")
                    }

                    is ActionContent.Dislike -> {
                        vpsDislike.setVisible(true)
                        vpsDislike.setCheckState(content.checked)
                        vpsDislike.setButtonClickListener(NotifyListenerBooleanAction(action, this@VpsComponent))
                    }

                    is ActionContent.Download -> {
                        vpsDownload.setVisible(true)
                        vpsDownload.text = WasABI.getWordingString("vps.download")
                        vpsDownload.setDownloadClick(UpdateSelectedTrackAction(action, this@VpsComponent))
                    }

                    is ActionContent.Favorite -> {
                        vpsFav.setVisible(true)
                        if (itemCaption == null) itemCaption = "vps.wishList"
                        vpsFav.text = WasABI.getWordingString(itemCaption)
                        vpsFav.setCheckState(content.checked)
                        vpsFav.setButtonClickListener(NotifyListenerToggleAction(action, this@VpsComponent))
                    }

                    is ActionContent.Like -> {
                        vpsLike.setVisible(true)
                        vpsLike.setCheckState(content.checked)
                        // The content description is a fixed string that follows the checked
                        // state, for example "likeButtonFilled" when checked.
                        vpsLike.contentDescription = when (content.checked) {
                            true -> "likeButtonFilled"
                            else -> "likeButtonOutline"
                        }
                        vpsLike.setButtonClickListener(NotifyListenerToggleAltAction(action, this@VpsComponent))

                    }
                    is ActionContent.Dislike -> {
                        vpsDislike.setVisible(true)
                        vpsDislike.setCheckState(content.checked)
                        vpsDislike.contentDescription = when (content.checked) {
                            true -> "dislikeButtonFilled"
                            else -> "dislikeButtonOutline"
                        }
                        vpsDislike.setButtonClickListener { listener?.onActionClick(action.content) }
                    }

                    // A hidden action stops setting up the remaining buttons
                    is ActionContent.Hidden -> return

                    is ActionContent.Rent -> {
                        // Rent and Purchase are shown only when the rentals flag in the WasABI
                        // configuration is set. The click handler is attached either way.
                        vpsRent.setVisible(WasABI.wamConfig.rentals)
                        vpsRent.setOnClickListener { listener?.onActionClick(action.content) }
                    }

                    is ActionContent.Purchase -> {
                        // The appearance depends on the whole list, not only earlier entries. For
                        // [Rent, Purchase] it gets false, and for [Purchase] alone it gets true.
                        vpsPurchase.setButtonAppearance(buttons.none { it.content is ActionContent.Rent })
                        vpsPurchase.setVisible(WasABI.wamConfig.rentals)
                        vpsPurchase.setOnClickListener { listener?.onActionClick(action.content) }
                    }
                    is ActionContent.Subscribe -> {
                        vpsSubscribe.setVisible(true)
                        if (itemCaption == null) itemCaption = "common.subscribe"

                        vpsSubscribe.text = WasABI.getWordingString(itemCaption)
                        vpsSubscribe.setOnButtonClickListener { listener?.onActionClick(action.content) }

                        // A Subscribe entry also shows the catalogue links. The phone and tablet
                        // variants report to different listener methods.
                        vpsCatalogue?.setVisible(true)
                        vpsCatalogue?.setOnClickListener{
                            listener?.onCatalogueClickCalled()
                        }
                        vpsCatalogue?.setTextOrHide(WasABI.getWordingString("vps.catalogue"))

                        vpsCatalogueTablet?.setTextOrHide(WasABI.getWordingString("vps.catalogue"))
                        // OR-ing the flag underlines the catalogue text while keeping the paint's
                        // other flags.
                        vpsCatalogue?.notNull { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }

                        vpsCatalogueTablet?.setVisible(true)
                        vpsCatalogueTablet?.setOnClickListener {
                            listener?.onCatalogueTabletCalled()
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces the provider logo that bind loaded from the details.
     */
    fun setChannelImage(imageUrl: String?) {
        with(binding) {
            vpsProviderLogo.loadImage(imageUrl)
        }
    }

    /**
     * An empty string hides the series info. The text is set in either case.
     */
    fun setSeriesAdditionalInfo(info: String) {
        with(binding) {
            vpsSeriesInfo.setVisible(info.isNotEmpty())
            vpsSeriesInfo.text = info
        }
    }

    /**
     * Puts the given image on the right side of the subscribe button.
     */
    fun setSubscribeIcon(icon: String){
        with(binding){
            vpsSubscribe.setRightImage(icon)
        }
    }
}
