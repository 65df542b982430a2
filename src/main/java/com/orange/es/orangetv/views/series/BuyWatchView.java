/*
 * Drives the buy/watch button panel of a details screen as a small state machine over
 * BuyWatchState. initViews inflates the layout and attaches one listener object per button, each
 * given this view. updateButtons, for VOD service items only, renders the current state and then
 * shows actionsView. Each show method first sets state and then sets the text and visibility of
 * the action and trailer buttons, the PIN field, the wrong-PIN and insufficient-credit messages
 * and the cancel link. item, activityRef and actionsView must be set before updateButtons or any
 * show method runs, because those methods read them without checks.
 */
package com.orange.es.orangetv.views.series;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.BuyWatchBinding;
import com.orange.es.orangetv.screens.activities.DetailsActivity;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.SeriesDescViewModel;
import com.orange.es.orangetv.viewmodel.SettingsViewModel;
import com.orange.es.orangetv.views.reminder.ReminderView;

import java.lang.ref.WeakReference;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.data.media.MediaVideo;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class BuyWatchView extends LinearLayout {
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

    // The buy/watch item
    public MediaItem item;
    public MediaItem secondaryItem;
    public MediaItem tertiaryItem;
    public SeriesDescViewModel seriesDescViewModel;
    public SettingsViewModel settingsViewModel;
    public WeakReference<DetailsActivity> activityRef;
    public View actionsView;

    public BuyWatchBinding binding;
    public BuyWatchState state;
    /**
     * Static, so one flag is shared by every instance; showWatchLabel shows the loading label once
     * and then clears it.
     */
    static boolean loading = false;
    boolean busy;
    BuyWatchView.EmissionButtonListener listener;

    public BuyWatchView(Context context) {
        super(context);
        initViews();
    }

    public BuyWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BuyWatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setEmissionButtonListener(BuyWatchView.EmissionButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the layout and assigns the click listeners.
     */
    private void initViews() {
        binding = BuyWatchBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.layout_buy_watch_buttons, null));
        // Starts in buyWatch, so the first updateButtons shows the watch or buy label.
        state = BuyWatchState.buyWatch;
        addView(binding.root, layoutParams);
        binding.buyButton.setOnClickListener(new BuyButtonListener(this));
        binding.pinButton.setOnClickListener(new PinButtonListener(this));
        binding.watchButton.setOnClickListener(new WatchButtonListener(this));
        binding.cancelLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.cancelLink.setOnClickListener(new CancelButtonListener(this));
        binding.trailerButton.setOnClickListener(new TrailerButtonListener(this));
        binding.actionButton.setOnClickListener(new ConfirmButtonListener(this));
    }

    // Stores the busy flag and passes it on to the activity.
    public final void setBusy(boolean busy) {
        // Locking on the view keeps two setBusy calls from interleaving their field and activity
        // updates.
        synchronized (this) {
            this.busy = busy;
            // The activity may already have been collected, in which case only the field is
            // updated.
            if (activityRef.get() != null)
                activityRef.get().setBusy(busy);
        }
    }

    /**
     * Updates the buy/watch button.
     */
    final void updateButtons() {
        // Items with any other template leave the panel and actionsView as they are.
        if (item.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE) {
            switch (state) {
                case buyWatch:
                    showWatchLabel(item);
                    break;

                case pinConfirm:
                    showPinConfirm();
                    break;

                case wrongPin:
                    showWrongPin();
                    break;

                case priceConfirm:
                    showPriceConfirm(item);
                    break;

                case insufficientCredit:
                    showInsufficientCredit();
                    break;
            }
            actionsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Decides whether an item plays without buying. Non-video items always do. A video does when
     * it has no price, when its price is zero or less, or when its purchase is valid at the
     * current time; e.g. price 2.99 and not purchased gives false.
     */
    static boolean isAccessible(MediaItem item) {
        if (item instanceof MediaVideo) {
            MediaVideo video = (MediaVideo) item;
            return video.getMediaPrice() == null ||
                    !(video.getMediaPrice().getPrice() > 0) ||
                    video.getMediaPrice().isVideoPurchased(TimeUtils.getCurrentTime());
        }
        return true;
    }

    /**
     * Shows the label according to the parameter episode.
     */
    public final void showWatchLabel(MediaItem item) {
        // Resets state so a later updateButtons keeps showing this label rather than an earlier
        // confirm flow.
        state = BuyWatchState.buyWatch;
        AppSettings.getInstance();
        // A user who is not logged in gets the login label whatever the item is.
        if (AppSettings.isLoggedIn()) {
            // Episode not purchased yet
            if (!isAccessible(item) && item instanceof MediaVideo) {
                // Get the buy label.
                MediaVideo video = (MediaVideo) item;
                // The discount is computed for the current time before price and total are read,
                // so total includes any active discount.
                video.getMediaPrice().calculateDiscount(TimeUtils.getCurrentTime());
                double price = video.getMediaPrice().getPrice();
                double total = video.getMediaPrice().getTotal();

                TextView tv = binding.actionButton;
                String priceString = activityRef.get().getString(R.string.series_desc_buy_movie) + " | ";
                String strikePriceString = "";
                // When price and total differ, the original price is shown struck through before
                // the total. E.g. price 5 and total 3.5 give the buy label, " | ", a struck 5.00
                // with the euro suffix, then " 3.50" with the suffix, each formatted to two
                // decimals in TimeUtils.LOCALE. With no discount the struck part is empty and the
                // leading space is dropped.
                if (price != total) {
                    strikePriceString = String.format(TimeUtils.LOCALE, "%.2f", price) + activityRef.get().getString(R.string.price_euro);
                }
                String finalPriceString = String.format(TimeUtils.LOCALE, price != total ? " %.2f" : "%.2f", total);
                finalPriceString = finalPriceString + activityRef.get().getString(R.string.price_euro);
                SpannableStringBuilder sb = new SpannableStringBuilder(priceString + strikePriceString + finalPriceString);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // Both spans cover only the struck original price, drawing it in black with a line
                // through it.
                sb.setSpan(strikethroughSpan, priceString.length(), priceString.length() + strikePriceString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.BLACK),
                        priceString.length(), priceString.length() + strikePriceString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(sb);

            } else if (item instanceof MediaProgram) {
                long curTime = TimeUtils.getCurrentTime();
                TextView tv = binding.actionButton;
                // Program live or past
                if (((MediaProgram) item).isLive(curTime)) {
                    tv.setText(getContext().getText(R.string.go_to_channel));

                } else {
                    tv.setText(getContext().getText(R.string.program_watch));
                }
            } else if (item instanceof MediaVideo && ((MediaVideo) item).isVideoStarted()
                    && !((MediaVideo) item).isVideoCompleted() && ((MediaVideo) item).getPosition() > 1) {
                // A video that is started, not completed and past position 1 gets a resume label
                // whose time is formatted with three two-digit fields.
                String time = TimeUtils.formatDuration(((MediaVideo) item).getPosition(), "%02d:%02d:%02d");
                binding.actionButton.setText(activityRef.get().getString(R.string.series_desc_watch_movie_bookmark, time));
            } else if (loading) {
                binding.actionButton.setText(R.string.series_desc_loading);
                loading = false;
            } else {
                binding.actionButton.setText(activityRef.get().getString(R.string.series_desc_watch_movie));
            }
        } else {
            // Not logged in
            binding.actionButton.setText(activityRef.get().getString(R.string.login));
        }

        // The trailer check uses this.item rather than the parameter, so its visibility follows
        // the bound item even when another item is passed.
        if ((this.item instanceof MediaVideo) &&
                ((MediaVideo) this.item).hasTrailer()) {
            binding.trailerButton.setVisibility(VISIBLE);
            binding.trailerButton.setText(activityRef.get().getString(R.string.series_desc_watch_trailer));
        } else { // No trailer
            binding.trailerButton.setVisibility(GONE);
        }
        // Hides the PIN and message widgets left over from a confirm flow and clears any typed
        // PIN.
        binding.pinContainer.setVisibility(GONE);
        binding.pinInput.setVisibility(GONE);
        binding.pinInput.setText("");
        binding.wrongPinMessage.setVisibility(GONE);
        binding.cancelLink.setVisibility(GONE);
        binding.insufficientCreditMessage.setVisibility(GONE);
    }

    /**
     * Builds the view with a pin confirmation flow.
     */
    final void showPinConfirm() {
        // In the PIN flow the trailer button becomes the cancel button and the action button
        // confirms; the PIN field is cleared before it is shown.
        state = BuyWatchState.pinConfirm;
        binding.trailerButton.setVisibility(VISIBLE);
        binding.trailerButton.setText(activityRef.get().getString(R.string.series_desc_buy_cancel));
        binding.actionButton.setText(activityRef.get().getString(R.string.series_desc_buy_confirm));
        binding.pinContainer.setVisibility(VISIBLE);
        binding.pinInput.setText("");
        binding.pinInput.setVisibility(VISIBLE);
        binding.wrongPinMessage.setVisibility(GONE);
        binding.cancelLink.setVisibility(VISIBLE);
        binding.insufficientCreditMessage.setVisibility(GONE);
    }

    /**
     * Builds the view with a price confirmation flow.
     */
    final void showPriceConfirm(MediaItem item) {
        state = BuyWatchState.priceConfirm;
        // Non-video items show a total of 0.
        double total = 0;
        if (item instanceof MediaVideo) {
            MediaVideo video = (MediaVideo) item;
            video.getMediaPrice().calculateDiscount(TimeUtils.getCurrentTime());
            total = video.getMediaPrice().getTotal();
        }
        // The label is wrapped in a white font tag and passed through Html.fromHtml, so the whole
        // label renders white.
        binding.actionButton.setText(Html.fromHtml("<font color='white'>" +
                activityRef.get().getString(R.string.series_desc_buy_confirm) +
                " | " +
                String.format(TimeUtils.LOCALE, "%.2f", total) +
                activityRef.get().getString(R.string.price_euro) +
                "</font>"));
        binding.trailerButton.setVisibility(VISIBLE);
        binding.trailerButton.setText(activityRef.get().getString(R.string.series_desc_buy_cancel));
        binding.pinContainer.setVisibility(GONE);
        binding.pinInput.setVisibility(GONE);
        binding.wrongPinMessage.setVisibility(GONE);
        binding.cancelLink.setVisibility(GONE);
        binding.insufficientCreditMessage.setVisibility(GONE);
    }

    /**
     * Shows the wrong PIN confirmation message on the device.
     */
    final void showWrongPin() {
        // Same widgets as the PIN flow plus the wrong-PIN message; unlike showPinConfirm, the
        // typed PIN is not cleared.
        state = BuyWatchState.wrongPin;
        binding.actionButton.setText(activityRef.get().getString(R.string.series_desc_buy_confirm));
        binding.trailerButton.setVisibility(VISIBLE);
        binding.trailerButton.setText(activityRef.get().getString(R.string.series_desc_buy_cancel));
        binding.pinContainer.setVisibility(VISIBLE);
        binding.pinInput.setVisibility(VISIBLE);
        binding.wrongPinMessage.setVisibility(VISIBLE);
        binding.cancelLink.setVisibility(VISIBLE);
        binding.insufficientCreditMessage.setVisibility(GONE);
    }

    /**
     * Shows the insufficient credit message on the device.
     */
    final void showInsufficientCredit() {
        // Only the insufficient-credit message is shown, and the PIN widgets and cancel link are
        // hidden.
        state = BuyWatchState.insufficientCredit;
        binding.actionButton.setText(activityRef.get().getString(R.string.series_desc_buy_confirm));
        binding.trailerButton.setVisibility(VISIBLE);
        binding.trailerButton.setText(activityRef.get().getString(R.string.series_desc_buy_cancel));
        binding.pinContainer.setVisibility(GONE);
        binding.pinInput.setVisibility(GONE);
        binding.wrongPinMessage.setVisibility(GONE);
        binding.cancelLink.setVisibility(GONE);
        binding.insufficientCreditMessage.setVisibility(VISIBLE);
    }

    public BuyWatchState getBuyWatchState() {
        return state;
    }

    /**
     * The reminder view is part of this layout, so callers reach it here to bind it.
     */
    public ReminderView getReminderView() {
        return binding.reminderView;
    }

    public interface EmissionButtonListener {
        void onEmissionButtonClick(View view);
    }

    // The buy/watch and confirm buttons' states.
    public enum BuyWatchState {
        buyWatch,
        pinConfirm,
        priceConfirm,
        wrongPin,
        insufficientCredit
    }
}
