/*
 * Renders the panel shown while media plays on a cast device: title, device name, a status or
 * error line, a content image and a loader. Each constructor inflates the same layout and starts
 * in the none state. setDetails then sets visibility and text per CastViewState and keeps the
 * error and stream model, which updateTitle and loadImages read later. setRequestManager must be
 * called before an image is loaded or unloaded.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c.a.g.d;
import com.c.a.k;
import com.lanvino.tv.player.PlayerView;
import com.lanvino.tv.player.model.PlayerViewParams;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.util.ErrorMessageResolver;
import com.orange.es.orangetv.util.ImageRequestOptions;
import com.orange.es.orangetv.util.TimeUtils;

import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

public class CCVideoPlayerView extends RelativeLayout implements PlayerView {
    private static final String LOG_TAG = "VideoPlayerView";
    private final d mVerticalRequestOptions = ImageRequestOptions.placeholderOf(R.drawable.movie_port_placeholder).build();
    /**
     * The portrait placeholder above is for streams that are not live; this landscape one is for
     * live, that is CHANNEL, streams.
     */
    private final d mHorizontalRequestOptions = ImageRequestOptions.placeholderOf(R.drawable.catchup_landscape_placeholder).build();
    private TextView castTitle;
    private TextView castOn;
    private ImageView castVideoImage;
    private TextView castWatching;
    private String error;
    private CCStreamModel streamData;
    private String mCastOnDevice;
    private View loader;
    /**
     * Read by the runnable in showLoader when it runs, not when it is posted.
     */
    protected boolean loaderVisible;
    private k requestManager;

    private MediaProgram currentProgram = null;

    public CCVideoPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public CCVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CCVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CCVideoPlayerView(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Unloads and removes any previous content before inflating. On first construction
     * castVideoImage is still null, so unloadImage does nothing and no request manager is needed
     * yet.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        unloadImage();
        removeAllViews();
        inflater.inflate(R.layout.layout_chromecast_view_inner, this, true);
        loader = findViewById(R.id.progress_bar_main);
        castVideoImage = findViewById(R.id.chromecast_image);
        castTitle = findViewById(R.id.chromecast_title);
        castOn = findViewById(R.id.chromecast_on);
        castWatching = findViewById(R.id.chromecast_watching);
        castWatching.setText(R.string.cast_watching);
        castOn.setText(R.string.cast_on);
        // Applies the none state with the still-null error and model, which hides all labels and
        // the image.
        setDetails(CCVideoPlayer.CastViewState.none, error, streamData);
    }


    /**
     * The error and model are stored even in the none state, so later updateTitle calls use them.
     * In watching, castOn starts invisible and shows only if a model is given and a device name is
     * known.
     */
    public void setDetails(CCVideoPlayer.CastViewState viewState, String error, CCStreamModel ccStreamModel) {
        this.error = error;
        this.streamData = ccStreamModel;
        if (viewState == CCVideoPlayer.CastViewState.watching) {
            castTitle.setVisibility(VISIBLE);
            castOn.setVisibility(INVISIBLE);
            castWatching.setVisibility(VISIBLE);
            castWatching.setText(R.string.cast_watching);
            castVideoImage.setVisibility(VISIBLE);
            if (ccStreamModel != null) {
                ContentDetails contentDetails = ccStreamModel.getContentDetails();
                setCastOnDetails();
                if (contentDetails != null) {
                    loadImages(contentDetails);
                }
                updateTitle();
            }
        } else if (viewState == CCVideoPlayer.CastViewState.error) {
            castTitle.setVisibility(GONE);
            castOn.setVisibility(GONE);
            castWatching.setVisibility(VISIBLE);
            //  represent the error as label
            String errorLabel = ErrorMessageResolver.getMessage(error, getContext(), 0);
            if (!TextUtils.isEmpty(errorLabel)) {
                castWatching.setText(errorLabel);
            } else {
                castWatching.setText(String.format(getResources().getString(R.string.cast_error_description), error));
            }
            castVideoImage.setVisibility(GONE);
        } else {
            castTitle.setVisibility(INVISIBLE);
            castOn.setVisibility(INVISIBLE);
            castWatching.setVisibility(INVISIBLE);
            castVideoImage.setVisibility(INVISIBLE);
        }
    }

    /**
     * cast_on serves as a format string with the device name as its argument. With no name the
     * label is hidden rather than shown unformatted.
     */
    private void setCastOnDetails() {
        if (!TextUtils.isEmpty(mCastOnDevice)) {
            castOn.setText(String.format(getResources().getString(R.string.cast_on), mCastOnDevice));
            castOn.setVisibility(VISIBLE);
        } else {
            castOn.setVisibility(INVISIBLE);
        }
    }

    public void updateTitle() {
        if (this.currentProgram != null) {
            // Joins start time, " - ", end time, two spaces and the name, with both times in
            // TIME_FORMAT. A program takes precedence over the content title.
            castTitle.setText(TimeUtils.format(currentProgram.getStartDate(), TimeUtils.TIME_FORMAT) +
                    " - " +
                    TimeUtils.format(currentProgram.getEndDate(), TimeUtils.TIME_FORMAT) +
                    "  " +
                    currentProgram.getName());
        } else {
            // Without a program, the content title is used. A missing model or missing details
            // clears the title so no old text stays.
            if (streamData != null) {
                ContentDetails contentDetails = streamData.getContentDetails();
                if (contentDetails != null) {
                    castTitle.setText(contentDetails.getContentTitle());
                } else {
                    castTitle.setText("");
                }
            } else {
                castTitle.setText("");
            }
        }
    }

    /**
     * Passing null returns the title to the stream's content title in the same call.
     */
    public void setCurrentProgram(MediaProgram currentProgram) {
        this.currentProgram = currentProgram;
        updateTitle();
    }

    public PlayerViewParams getPlayerSizeLandscape() {
        return null;
    }

    public void setPlayerSizeLandscape(PlayerViewParams playerViewParams) {

    }

    public void setPlayerSizePortrait(PlayerViewParams playerViewParams) {

    }

    public PlayerViewParams getPlayerSizePortrait() {
        return null;
    }

    private void unloadImage() {
        if (castVideoImage != null) {
            requestManager.a(castVideoImage);
        }
    }

    private void loadImages(ContentDetails contentDetails) {
        unloadImage();
        if (castVideoImage != null) {
            // Live streams get the landscape placeholder and all others the portrait one.
            // unloadImage runs first to drop the previous request on the view.
            if ((streamData != null) && streamData.isLive()) {
                requestManager.a(contentDetails.getContentImage()).
                        a(mHorizontalRequestOptions).
                        a(castVideoImage);
            } else {
                requestManager.a(contentDetails.getContentImage()).
                        a(mVerticalRequestOptions).
                        a(castVideoImage);
            }

        }
    }

    public void setRequestManager(k requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void showLoader(boolean show) {
        // The field is stored before posting. If several calls are queued, each runnable applies
        // the latest value, so the loader ends up in the state of the last call.
        loaderVisible = show;

        // Posting to the main looper lets callers use any thread. The visibility changes after
        // this method returns.
        Handler mainHandler = new Handler(getContext().getMainLooper());
        Runnable myRunnable = () -> {
            if (loaderVisible) {
                // show the loader
                loader.setVisibility(VISIBLE);
            } else {
                // hide the loader
                loader.setVisibility(INVISIBLE);
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Only the device name is used. An empty name keeps the previous one, and a new name updates
     * the label at once.
     */
    public void notifyWebOnCast(String sessionId, String deviceName, String deviceId, State castState, Boolean registered) {
        if (!TextUtils.isEmpty(deviceName)) {
            mCastOnDevice = deviceName;
            setCastOnDetails();
        }
    }
}
