/*
 * Lists the item kinds a media item can have and turns a type name string into one of them.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public enum ItemType {
    
    Video,
    Movie,
    Season,
    Program,
    Page,
    TvShowSeason,
    TvShowSeasonPage,
    TvShowSeries,
    TvShowSeriesPage,
    Channel,
    ProgramList,
    AggregatedVideo,
    VideoTvShowSeason,
    VideoTvShowSeries,
    ExtendedProgram;

    // Falls back to Video for empty or unknown type names
    public static ItemType getMediaItemType(String mediaType) {

        ItemType mediaItemType = Video;
        // Null and empty strings skip valueOf, because Enum.valueOf throws a NullPointerException
        // for null rather than the IllegalArgumentException caught below.
        if (!TextUtils.isEmpty(mediaType)) {
            try {
                // valueOf needs an exact, case-sensitive constant name: "Movie" gives Movie, but
                // "movie" throws and Video is kept.
                mediaItemType = ItemType.valueOf(mediaType);
            } catch (IllegalArgumentException e) {
                // The stack trace is printed only when debug is on; in either case the method
                // still returns Video.
                if (AppSettings.getInstance().config.debug) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return mediaItemType;
    }
}
