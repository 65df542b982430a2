/*
 * Declares catalog lookups as Kotlin suspend calls, each resuming its Continuation with a Result2
 * around a video, series, pricing, household or content model. Most take a single string id; the
 * others take extra arguments, a list of ids, or nothing but the Continuation. Callers must run
 * them from a coroutine, since the returned Object may be the suspension marker rather than the
 * result.
 */
package app.api2;

import java.util.List;

import androidx.annotation.Nullable;

import app.wam.aggregated.EntityAvailability;
import app.profiles.ProfileType;
import app.result2.Result2;
import app.wam.video.WamContent;
import app.wam.video.WamContributor;
import app.wam.video.WamDiscount;
import app.wam.video.WamExtendedProgram;
import app.wam.video.WamHouseholdInfo;
import app.wam.video.WamPageInfo;
import app.wam.video.WamPricingOptions;
import app.wam.video.WamSeason;
import app.wam.video.WamSeriesEpisode;
import app.wam.video.WamSeriesInfo;
import app.wam.video.WamVideo;
import app.wam.video.WamVideoAggregated;
import app.wam.video.WamVideoAsset;
import app.wam.video.WamVideoRecommendation;
import app.wam.video.WamWishVideo;

import kotlin.coroutines.Continuation;

public interface CatalogApi {

    Object getVideo(String id, Continuation<? super Result2<WamVideo>> cont);

    Object getVideoAsset(@Nullable String id, @Nullable String quality, Continuation<? super Result2<WamVideoAsset>> cont);

    /**
     * Resumes with a list of recommendations; numItems is a boxed Integer, so it may be null, and
     * type is a ProfileType rather than a string.
     */
    Object getVideoRecommendationList(String id, String origin, Integer numItems, String orderBy, String isYouTube, ProfileType type, Continuation<? super Result2<List<WamVideoRecommendation>>> continuation);

    Object getAggregatedVideo(String id, Continuation<? super Result2<WamVideoAggregated>> continuation);

    Object getWishList(Integer channelsLentokenId, String type, Continuation<? super Result2<List<WamWishVideo>>> continuation);

    Object getSeriesInfo(String id, Continuation<? super Result2<WamSeriesInfo>> continuation);

    Object getSeasons(String id, Continuation<? super Result2<List<WamSeason>>> continuation);

    Object getEpisodes(String id, Continuation<? super Result2<List<WamSeriesEpisode>>> continuation);

    Object getEntityAvailabilities(String productId, String productFamily, Continuation<? super Result2<List<EntityAvailability>>> continuation);

    Object searchCast(String castId, Continuation<? super Result2<WamContributor>> continuation);

    Object getHousehold(Continuation<? super Result2<WamHouseholdInfo>> cont);

    Object getRentDiscount(String id, Continuation<? super Result2<List<WamDiscount>>> continuation);

    Object getPage(String id, Continuation<? super Result2<WamPageInfo>> cont);

    Object getPricingMatrix(String id, Continuation<? super Result2<WamPricingOptions>> cont);

    Object getExtendedProgram(String id, String type, Continuation<? super Result2<WamExtendedProgram>> cont);

    /**
     * Takes several content ids in one call and resumes with a list of WamContent.
     */
    Object getContentList(List<String> contentIds, Continuation<? super Result2<List<WamContent>>> cont);

}
