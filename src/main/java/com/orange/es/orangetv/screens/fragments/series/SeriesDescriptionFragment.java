/*
 * Shows the detail panel for the media item passed in the fragment arguments: a title, a
 * season/episode line, an HTML description built per template and device type, audio/subtitle
 * rows, device-availability markers and, for series, a nested list of seasons whose rows load
 * their episodes. onActivityCreated calls readArguments, which reads the arguments and any saved
 * selection and then calls refresh. refresh branches on the item's template: season items fetch
 * their series first, series folders load linked seasons, and other items bind directly and push
 * details and playback info into a BuyWatchView. The selected season, episode and buy/watch state
 * go into onSaveInstanceState and come back through readArguments, and both recording callbacks
 * run refresh again.
 */
package com.orange.es.orangetv.screens.fragments.series;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.analytics.AnalyticsTracker;
import com.orange.es.orangetv.databinding.SeasonItemBinding;
import com.orange.es.orangetv.databinding.SeriesDescriptionBinding;
import com.orange.es.orangetv.screens.activities.DetailsActivity;
import com.orange.es.orangetv.screens.dialogs.DialogArgs;
import com.orange.es.orangetv.screens.dialogs.ErrorDialog;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.recordings.BaseRecordingsFragment;
import com.orange.es.orangetv.screens.fragments.settings.AudioLanguage;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.DialogLauncher;
import com.orange.es.orangetv.util.SpannableUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.FavoritesViewModel;
import com.orange.es.orangetv.viewmodel.ReminderViewModel;
import com.orange.es.orangetv.viewmodel.SeriesDescViewModel;
import com.orange.es.orangetv.viewmodel.SettingsViewModel;
import com.orange.es.orangetv.views.action_panel.ActionPanelListener;
import com.orange.es.orangetv.views.reminder.ReminderView;
import com.orange.es.orangetv.views.series.BuyWatchView;
import com.orange.es.orangetv.views.series.EpisodeAdapter;
import com.orange.es.orangetv.views.series.PlaybackInfoAction;
import com.orange.es.orangetv.views.series.PlaybackInfoConsumer;
import com.orange.es.orangetv.views.series.PlaybackInfoMapper;
import com.orange.es.orangetv.views.series.RecordingCheckRunnable;
import com.trello.a.a.c;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeDelay;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.cachapa.expandablelayout.ExpandableLayout;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase.MediaItemTemplate;
import tv.lanvino.com.androidrightvsdk.data.media.MediaDetails;
import tv.lanvino.com.androidrightvsdk.data.media.MediaEpisode;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.data.media.MediaSeasonSeries;
import tv.lanvino.com.androidrightvsdk.data.media.MediaVideo;
import tv.lanvino.com.androidrightvsdk.data.media.Pair;
import tv.lanvino.com.androidrightvsdk.session.Permissions;
import tv.lanvino.com.androidrightvsdk.session.SessionManager;

/**
 * Registers as its own recordings listener in onCreate and as the action panel's listener, so
 * recording changes trigger a refresh and panel visibility changes reach every season row.
 */
public class SeriesDescriptionFragment extends BaseRecordingsFragment implements PurchaseDialog.PlaybackListener, BaseRecordingsFragment.RecordingsListener, ActionPanelListener {
  /**
   * Argument key for whether the buy/watch buttons are shown; readArguments defaults it to true
   * when the key is absent.
   */
  public static final String ARGUMENT_SHOW_WATCH_BUTTONS = "ARGUMENT_SHOW_WATCH_BUTTONS";
  /**
   * Keys under which onSaveInstanceState writes the expanded season, the selected episode and the
   * buy/watch state; readArguments reads them back.
   */
  private static final String BUNDLE_SELECTED_SEASON = "BUNDLE_SELECTED_SEASON";
  private static final String BUNDLE_SELECTED_EPISODE = "BUNDLE_SELECTED_EPISODE";
  private static final String BUNDLE_BUY_WATCH_STATE = "BUNDLE_BUY_WATCH_STATE";

  /**
   * Passed on to the BuyWatchView in refresh and to the playback analytics request in onPlay.
   */
  MediaItem mediaGroup;
  MediaItem mediaScreen;
  /**
   * The item being shown; its template picks the branch in refresh, bindMedia, buildDescription
   * and showMediaDetails, so it must be set before refresh runs.
   */
  public MediaItem mediaItem;
  /**
   * Adapter index of the expanded season row; the default 0 expands the first valid season when no
   * saved state exists.
   */
  int selectedSeason = 0;
  /**
   * -1 means no episode is selected; once a season's episodes load, this value is copied into that
   * season's EpisodeAdapter.
   */
  int selectedEpisode = -1;
  SeriesDescriptionBinding binding;
  /**
   * Starting state for the BuyWatchView; restored state may replace it with null, in which case
   * refresh leaves the view's own state alone.
   */
  private BuyWatchView.BuyWatchState buyWatchState = BuyWatchView.BuyWatchState.buyWatch;

  boolean showRecordingSection = false;
  private boolean showWatchButtons = true;
  boolean risEnabled = false;

  /**
   * Button container handed to BuyWatchView, which refresh makes visible for programs; on tablets
   * bindMedia may replace it with the fragment's own buyWatchView.
   */
  private View container;
  private BuyWatchView buyWatchView;
  private SeriesDescViewModel seriesViewModel;
  private SettingsViewModel settingsViewModel;
  private ReminderViewModel reminderViewModel;
  public ActionPanelListener actionPanelListener;
  /**
   * Forwarded to the BuyWatchView in refresh and, for tablet programs, in bindMedia.
   */
  public BuyWatchView.EmissionButtonListener emissionListener;
  /**
   * Must be set by the host before bindMedia handles a Program item, because bindMedia posts a
   * scroll on it without a null check.
   */
  public NestedScrollView scrollView;

  /**
   * Supplies the host's button container and BuyWatchView; when this is never called, buyWatchView
   * stays null and refresh skips all buy/watch setup, except where bindMedia assigns the
   * fragment's own view on tablets.
   */
  public final void setContainers(LinearLayout container, BuyWatchView buyWatchView) {
    this.container = container;
    this.buyWatchView = buyWatchView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Points the inherited recordingsListener at this fragment, whose onRecordingsChanged and
    // onRecordingChanged both run refresh(true).
    recordingsListener = this;
  }

  @Nullable
  @Override
  @RequiresApi(api = Build.VERSION_CODES.O)
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Creates the binding that every later method uses; readArguments and refresh depend on it, so
    // they must not run before this.
    binding = SeriesDescriptionBinding.inflate(inflater);
    // The series and settings models come from the activity's provider, so other fragments of the
    // same activity that use this factory get the same instances.
    seriesViewModel = ViewModelProviders.of(getActivity(),((App)getActivity().getApplication()).viewModelFactory).get(SeriesDescViewModel.class);
    settingsViewModel = ViewModelProviders.of(getActivity(),((App)getActivity().getApplication()).viewModelFactory).get(SettingsViewModel.class);
    reminderViewModel = ViewModelProviders.of(getParentActivity(),((App)getParentActivity().getApplication()).viewModelFactory).get(ReminderViewModel.class);

    // Each tap flips the selected state and shows subtitle and description only while selected;
    // the rotation is read before the flip, so a tap from the unselected state rotates by 0 and a
    // tap from the selected state rotates by 180.
    binding.details.expandButton.setOnClickListener(view -> {
      float rotation = binding.details.expandButton.isSelected() ? 180F : 0F;
      binding.details.expandButton.setSelected(!binding.details.expandButton.isSelected());
      binding.details.subtitle.setVisibility(binding.details.expandButton.isSelected() ? View.VISIBLE : View.GONE);
      binding.details.description.setVisibility(binding.details.expandButton.isSelected() ? View.VISIBLE : View.GONE);
      binding.details.expandButton.animate().rotationBy(rotation).setDuration(100L);
    });

    // Starts hidden; the layout listener added in bindMedia shows it only when the description's
    // last line is ellipsized.
    binding.descriptionFade.setVisibility(View.GONE);
    // The terminal icon row uses a different gravity on tablets and phones.
    if (DeviceUtils.isTablet(getContext())) {
      binding.details.terminalsLayout.setGravity(8388611);
    } else {
      binding.details.terminalsLayout.setGravity(8388613);
    }
    return binding.getRoot();
  }

  /**
   * True only for a MediaSeasonSeries or MediaProgram whose episode has a season id that is
   * neither empty nor "0"; for example, an id of "0" counts as no season and hides that part of
   * the season line.
   */
  private static boolean hasSeasonId(MediaItem mediaItem) {
    MediaEpisode episode = null;
    if (mediaItem instanceof MediaSeasonSeries) {
      episode = ((MediaSeasonSeries) mediaItem).getEpisode();
    } else if (mediaItem instanceof MediaProgram) {
      episode = ((MediaProgram) mediaItem).getEpisode();
    }
    return episode != null && !TextUtils.isEmpty(episode.getSeasonId()) && !"0".equals(episode.getSeasonId());
  }

  /**
   * Same rule as hasSeasonId, applied to the episode id: "3" passes, while "" or "0" do not.
   */
  private static boolean hasEpisodeId(MediaItem mediaItem) {
    MediaEpisode episode = null;
    if (mediaItem instanceof MediaSeasonSeries) {
      episode = ((MediaSeasonSeries) mediaItem).getEpisode();
    } else if (mediaItem instanceof MediaProgram) {
      episode = ((MediaProgram) mediaItem).getEpisode();
    }
    return episode != null && !TextUtils.isEmpty(episode.getEpisodeId()) && !"0".equals(episode.getEpisodeId());
  }

  /**
   * Guards joinGenres, which iterates the genre list without a null check.
   */
  private static boolean hasGenres(MediaItem mediaItem) {
    return mediaItem.getGenre() != null && mediaItem.getGenre().size() > 0;
  }

  /**
   * Joins genres with ", ", so ["Drama", "Comedy"] becomes "Drama, Comedy"; the comma goes in only
   * once the builder already holds text.
   */
  private static String joinGenres(MediaItem mediaItem) {
    StringBuilder genres = new StringBuilder();
    for (String genre : mediaItem.getGenre()) {
      if (genres.length() > 0) {
        genres.append(", ");
      }
      genres.append(genre);
    }
    return genres.toString();
  }

  /**
   * Only video and program items carry a duration; any other type, and any duration of zero or
   * below, counts as none.
   */
  private static boolean hasDuration(MediaItem mediaItem) {
    if (mediaItem instanceof MediaVideo) {
      return ((MediaVideo)mediaItem).getDuration() > 0;
    }
    if (mediaItem instanceof MediaProgram) {
      return ((MediaProgram)mediaItem).getDuration() > 0;
    }
    return false;
  }

  /**
   * Returns 0 for types without a duration, matching hasDuration, which is checked before this is
   * used in buildDescription.
   */
  private static int getDuration(MediaItem mediaItem) {
    if (mediaItem instanceof MediaVideo) {
      return ((MediaVideo)mediaItem).getDuration();
    }
    if (mediaItem instanceof MediaProgram) {
      return ((MediaProgram)mediaItem).getDuration();
    }
    return 0;
  }

  /**
   * Returns null for any item that is neither video nor program; showMediaDetails checks for null
   * before it reads terminals.
   */
  private static MediaDetails getMediaDetails(MediaItem mediaItem) {
    if (mediaItem instanceof MediaVideo) {
      return ((MediaVideo)mediaItem).getMediaDetails();
    }
    if (mediaItem instanceof MediaProgram) {
      return ((MediaProgram)mediaItem).getMediaDetails();
    }
    return null;
  }

  /**
   * Requires the contributors map, a director entry and at least one name, which is exactly what
   * joinDirectors dereferences without checking.
   */
  private static boolean hasDirectors(MediaItem mediaItem) {
    return (mediaItem.getContributors() != null &&
            mediaItem.getContributors().containsKey(MediaItem.ContributorType.director) &&
            mediaItem.getContributors().get(MediaItem.ContributorType.director).size() > 0);
  }

  /**
   * Comma-joins the director names in list order; call this only after hasDirectors returns true.
   */
  private static String joinDirectors(MediaItem mediaItem) {
    StringBuilder directors = new StringBuilder();
    for (String director : mediaItem.getContributors().get(MediaItem.ContributorType.director)) {
      if (directors.length() > 0) {
        directors.append(", ");
      }
      directors.append(director);
    }
    return directors.toString();
  }

  /**
   * Same three checks as hasDirectors, for the actor entry that joinActors reads.
   */
  private static boolean hasActors(MediaItem mediaItem) {
    return (mediaItem.getContributors() != null &&
            mediaItem.getContributors().containsKey(MediaItem.ContributorType.actor) &&
            mediaItem.getContributors().get(MediaItem.ContributorType.actor).size() > 0);
  }

  /**
   * Comma-joins actor names; call it only after hasActors, since a missing actor entry would make
   * the loop fail.
   */
  private static String joinActors(MediaItem mediaItem) {
    StringBuilder actors = new StringBuilder();
    for (String actor : mediaItem.getContributors().get(MediaItem.ContributorType.actor)) {
      if (actors.length() > 0) {
        actors.append(", ");
      }
      actors.append(actor);
    }
    return actors.toString();
  }

  private static boolean hasCountries(MediaItem mediaItem) {
    return mediaItem.getCountries() != null && mediaItem.getCountries().size() > 0;
  }

  /**
   * Comma-joins country names; used only after hasCountries has confirmed a non-empty list.
   */
  private static String joinCountries(MediaItem mediaItem) {
    StringBuilder countries = new StringBuilder();
    for (String country : mediaItem.getCountries()) {
      if (countries.length() > 0) {
        countries.append(", ");
      }
      countries.append(country);
    }
    return countries.toString();
  }

  private static boolean hasAwards(MediaItem mediaItem) {
    return mediaItem.getAwards() != null && mediaItem.getAwards().size() > 0;
  }

  /**
   * Each award renders as its first and second value separated by a space, and awards are
   * separated by "<br>" because the text is parsed as HTML; two awards give "A B<br>C D".
   */
  private static String joinAwards(MediaItem mediaItem) {
    StringBuilder awards = new StringBuilder();
    for (Pair<String, String> award : mediaItem.getAwards()) {
      if (awards.length() > 0) {
        awards.append("<br>");
      }
      awards
              .append(award.getFirst())
              .append(" ")
              .append(award.getSecond());
    }
    return awards.toString();
  }

  /**
   * A year of zero or below means no year is shown.
   */
  private static boolean hasYear(MediaItem mediaItem) {
    return (mediaItem.getYear() > 0);
  }

  /**
   * True only for a video or program whose details hold a non-empty audio list; buildAudioText
   * relies on this because it reads the details without a null check.
   */
  private static boolean hasAudios(MediaItem mediaItem) {
    boolean has = false;
    if (mediaItem instanceof MediaVideo) {
      MediaVideo video = (MediaVideo) mediaItem;
      has = video.getMediaDetails() != null && video.getMediaDetails().getAudios() != null && video.getMediaDetails().getAudios().size() > 0;
    } else if (mediaItem instanceof MediaProgram) {
      MediaProgram program = (MediaProgram) mediaItem;
      has = program.getMediaDetails() != null && program.getMediaDetails().getAudios() != null && program.getMediaDetails().getAudios().size() > 0;
    }
    return has;
  }

  /**
   * Starts with a single space, then writes the display name of each audio entry by looking up its
   * second value through AudioLanguage.fromCode. An entry with an empty code, or a code that
   * fromCode returns null for, adds no name. A " / " separator goes after every entry except the
   * last, so n entries give n-1 separators.
   */
  private String buildAudioText(MediaItem mediaItem) {
    final StringBuilder audio = new StringBuilder();
    audio.append(" ");
    List<Pair<String, String>> list = null;
    if (mediaItem instanceof MediaVideo) {
      list = ((MediaVideo) mediaItem).getMediaDetails().getAudios();
    } else if (mediaItem instanceof MediaProgram) {
      list = ((MediaProgram) mediaItem).getMediaDetails().getAudios();
    }
    if (list != null && list.size() > 0) {
      int i = 0;
      // The do-while body runs at least once, which is only valid because the size check above
      // rules out an empty list.
      do {
        if (!TextUtils.isEmpty(list.get(i).getSecond())) {
          final AudioLanguage audioLanguage = AudioLanguage.fromCode(getContext(), list.get(i).getSecond());
          if (audioLanguage != null) {
            audio.append(getResources().getString(audioLanguage.nameRes));
          }
        }
        i++;
        if (i < list.size()) {
          audio.append(" / ");
        }
      } while (i < list.size());
    }
    return audio.toString();
  }

  /**
   * Same shape as hasAudios, for the subtitle list; it guards buildSubtitleText.
   */
  private static boolean hasSubtitles(MediaItem mediaItem) {
    boolean has = false;
    if (mediaItem instanceof MediaVideo) {
      MediaVideo video = (MediaVideo) mediaItem;
      has = video.getMediaDetails() != null && video.getMediaDetails().getSubtitles() != null && video.getMediaDetails().getSubtitles().size() > 0;
    } else if (mediaItem instanceof MediaProgram) {
      MediaProgram program = (MediaProgram) mediaItem;
      has = program.getMediaDetails() != null && program.getMediaDetails().getSubtitles() != null && program.getMediaDetails().getSubtitles().size() > 0;
    }
    return has;
  }

  /**
   * Builds the subtitle names the same way buildAudioText builds audio names, using the same
   * AudioLanguage lookup on each entry's second value, a leading space and " / " separators.
   */
  private String buildSubtitleText(MediaItem mediaItem) {
    final StringBuilder subtitle = new StringBuilder();
    subtitle.append(" ");
    List<Pair<String, String>> list = null;
    if (mediaItem instanceof MediaVideo) {
      list = ((MediaVideo) mediaItem).getMediaDetails().getSubtitles();
    } else if (mediaItem instanceof MediaProgram) {
      list = ((MediaProgram) mediaItem).getMediaDetails().getSubtitles();
    }
    if (list != null && list.size() > 0) {
      int i = 0;
      do {
        if (!TextUtils.isEmpty(list.get(i).getSecond())) {
          final AudioLanguage audioLanguage = AudioLanguage.fromCode(getContext(), list.get(i).getSecond());
          if (audioLanguage != null) {
            subtitle.append(getResources().getString(audioLanguage.nameRes));
          }
        }
        i++;
        if (i < list.size()) {
          subtitle.append(" / ");
        }
      } while (i < list.size());
    }
    return subtitle.toString();
  }

  /**
   * Picks a layout by template. Series templates and SVOD_SERVICE start with the description;
   * Program starts with genres and ends with the description in bold. Every other template,
   * VOD_SERVICE included, falls through to a tablet or phone layout that also lists languages and
   * subtitles. Each result is trimmed of edge breaks and parsed by Html.fromHtml.
   */
  final Spanned buildDescription(MediaItem mediaItem) {
    String description = "";
    switch (mediaItem.getTemplate()) {
      case SeriesFolder:
      case SeriesSeason:
      case HeadingSeries:
        // The country/year fragment prints the countries, then ", ", then the year; with no
        // countries the year gets its own "<br>". Countries ["Spain", "France"] with 2019 give
        // "Spain, France, 2019", while 2019 alone gives "<br>2019".
        description = mediaItem.getDescription() + "<br><br>" +
                (hasCountries(mediaItem) ? joinCountries(mediaItem) : "") +
                (hasCountries(mediaItem) && (hasYear(mediaItem)) ? ", " : "") +
                (hasYear(mediaItem) ? (hasCountries(mediaItem) ? "" : "<br>") + mediaItem.getYear() : "") +
                (hasActors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_actors) + "</b><br>" + joinActors(mediaItem) : "") +
                (hasDirectors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_direction) + "</b><br>" + joinDirectors(mediaItem) : "") +
                (hasGenres(mediaItem) ? "<br><br>" + joinGenres(mediaItem) : "") +
                (hasDuration(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_duration) + " " + TimeUtils.formatDuration(getDuration(mediaItem), "%dh %02dmin") + "</b>" : "") +
                (hasAwards(mediaItem) ? "<br><br>" + joinAwards(mediaItem) : "");
        // trimBreaks removes leading and trailing break runs, such as those left when the
        // description is empty or the sections after it are absent.
        return Html.fromHtml(trimBreaks(description));
      case SVOD_SERVICE:
        // Differs from the series layout only by a single break after the description and a break
        // placed before the countries instead of after the description.
        description = mediaItem.getDescription() + "<br>" +
                (hasCountries(mediaItem) ? "<br>" + joinCountries(mediaItem) : "") +
                (hasCountries(mediaItem) && (hasYear(mediaItem)) ? ", " : "") +
                (hasYear(mediaItem) ? (hasCountries(mediaItem) ? "" : "<br>") + mediaItem.getYear() : "") +
                (hasActors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_actors) + "</b><br>" + joinActors(mediaItem) : "") +
                (hasDirectors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_direction) + "</b><br>" + joinDirectors(mediaItem) : "") +
                (hasGenres(mediaItem) ? "<br><br>" + joinGenres(mediaItem) : "") +
                (hasDuration(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_duration) + " " + TimeUtils.formatDuration(getDuration(mediaItem), "%dh %02dmin") + "</b>" : "") +
                (hasAwards(mediaItem) ? "<br><br>" + joinAwards(mediaItem) : "");
        return Html.fromHtml(trimBreaks(description));
      case Program:
        // The duration is added inline after the genres, and only inside the genres branch, so a
        // program without genres shows no duration. The director and actor labels are bold and
        // followed directly by the names, with no line break.
        description =
                ((hasGenres(mediaItem) ? (joinGenres(mediaItem) + (hasDuration(mediaItem) ? " " + getString(R.string.series_desc_duration) + " " + TimeUtils.formatDuration(getDuration(mediaItem), "%dh %02dmin") : "")) + "<br>" : "")) +
                        ((hasCountries(mediaItem) ? joinCountries(mediaItem) : "")) +
                        (hasCountries(mediaItem) && (hasYear(mediaItem)) ? ", " : "") +
                        (hasYear(mediaItem) ? (hasCountries(mediaItem) ? "" : "<br>") + mediaItem.getYear() : "") +
                        ((hasDirectors(mediaItem) ? "<br><b>" + getString(R.string.series_desc_direction) + "</b>" + joinDirectors(mediaItem) : "")) +
                        ((hasActors(mediaItem) ? "<br><b>" + getString(R.string.series_desc_actors) + "</b>" + joinActors(mediaItem) : "")) +
                        (hasAwards(mediaItem) ? "<br><br>" + joinAwards(mediaItem) : "") +
                        "<br><br><b>" + mediaItem.getDescription() + "</b><br><br>";
        // The trailing "<br><br>" after the bold description is always removed here by trimBreaks.
        return Html.fromHtml(trimBreaks(description));
      default:
        break;
    }
    // The tablet layout always has a subtitles row, showing no_subtitles when the list is empty,
    // and puts the awards last.
    if (DeviceUtils.isTablet(getContext())) {
      // tablet
      description =
              (hasGenres(mediaItem) ? joinGenres(mediaItem) : "") +
                      (hasDuration(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_duration) + " " + TimeUtils.formatDuration(getDuration(mediaItem), "%dh %02dmin") + "</b>" : "") +
                      (hasCountries(mediaItem) ? "<br>" + joinCountries(mediaItem) : "") +
                      (hasCountries(mediaItem) && (hasYear(mediaItem)) ? ", " : "") +
                      (hasYear(mediaItem) ? (hasCountries(mediaItem) ? "" : "<br>") + mediaItem.getYear() : "") +
                      "<br><br>" + mediaItem.getDescription() + "<br>" +
                      (hasDirectors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_direction) + "</b><br>" + joinDirectors(mediaItem) : "") +
                      (hasActors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_actors) + "</b><br>" + joinActors(mediaItem) : "") +
                      (hasAudios(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_idiomas) + "</b> " + buildAudioText(mediaItem) : "") +
                      "<br><br><b>" + getString(R.string.series_desc_subtitulos) + "</b> " + (hasSubtitles(mediaItem) ? (buildSubtitleText(mediaItem)) : getString(R.string.no_subtitles)) +
                      ((hasAwards(mediaItem) ? "<br><br>" + joinAwards(mediaItem) : ""));
      return Html.fromHtml(trimBreaks(description));
    }
    // The phone layout puts a double break before the countries and places the awards before the
    // language and subtitle rows, unlike the tablet layout.
    description =
            (hasGenres(mediaItem) ? joinGenres(mediaItem) : "") +
                    (hasDuration(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_duration) + " " + TimeUtils.formatDuration(getDuration(mediaItem), "%dh %02dmin") + "</b>" : "") +
                    (hasCountries(mediaItem) ? "<br><br>" + joinCountries(mediaItem) : "") +
                    (hasCountries(mediaItem) && (hasYear(mediaItem)) ? ", " : "") +
                    (hasYear(mediaItem) ? (hasCountries(mediaItem) ? "" : "<br>") + mediaItem.getYear() : "") +
                    "<br><br>" + mediaItem.getDescription() + "<br>" +
                    (hasDirectors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_direction) + "</b><br>" + joinDirectors(mediaItem) : "") +
                    (hasActors(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_actors) + "</b><br>" + joinActors(mediaItem) : "") +
                    (hasAwards(mediaItem) ? "<br><br>" + joinAwards(mediaItem) : "") +
                    (hasAudios(mediaItem) ? "<br><br><b>" + getString(R.string.series_desc_idiomas) + "</b> " + buildAudioText(mediaItem) : "") +
                    "<br><br><b>" + getString(R.string.series_desc_subtitulos) + "</b> " + (hasSubtitles(mediaItem) ? (buildSubtitleText(mediaItem)) : getString(R.string.no_subtitles));
    return Html.fromHtml(trimBreaks(description));
  }

  /**
   * Strips only exact "<br>" tokens, repeatedly, at both ends; "<br><br>Text<br>" becomes "Text",
   * inner breaks stay, and a string made only of breaks becomes "".
   */
  private static String trimBreaks(String string) {
    while (string.startsWith("<br>")) {
      string = string.substring("<br>".length());
    }
    while (string.endsWith("<br>")) {
      string = string.substring(0, string.length() - "<br>".length());
    }
    return string;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the binding exists. readArguments ends in refresh, which may
    // already have set buyWatchView from the binding on tablets before the reminder check below.
    readArguments(savedInstanceState);
    // Binds the reminder only for programs that have a BuyWatchView, whether given through
    // setContainers or taken from the binding in bindMedia.
    if (mediaItem instanceof MediaProgram && buyWatchView != null) {
      buyWatchView.getReminderView().bind(reminderViewModel,getActivity(),(MediaProgram) mediaItem, ReminderView.ReminderTheme.DARK);
      buyWatchView.getReminderView().setComingSoonButtonVisibility(View.GONE);
    }
  }

  /**
   * Reads the media items and flags from the arguments, adjusts the action panel and expand
   * button, restores the saved selection, and then refreshes. Without arguments every field goes
   * back to its default.
   */
  public final void readArguments(@Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      mediaItem = (MediaItem) getArguments().get("MEDIA_ITEM_KEY");
      mediaGroup = (MediaItem) getArguments().get("MEDIA_GROUP_KEY");
      mediaScreen = (MediaItem) getArguments().get("MEDIA_SCREEN_KEY");
      showRecordingSection = getArguments().getBoolean("ARGUMENT_SHOW_RECORDING_SECTION");
      risEnabled = getArguments().getBoolean("ARGUMENT_RIS");
      showWatchButtons = getArguments().getBoolean(ARGUMENT_SHOW_WATCH_BUTTONS, true);
    } else {
      mediaItem = null;
      mediaGroup = null;
      mediaScreen = null;
      showRecordingSection = false;
      showWatchButtons = true;
      risEnabled = false;
    }

    if (mediaItem != null) {
      // On tablets the inline action panel is hidden, although it is still bound below.
      if (getActivity() != null && DeviceUtils.isTablet(getActivity()) && binding.details.actionPanel != null) {
        binding.details.actionPanel.setVisibility(View.GONE);
      }
      if (binding.details.actionPanel != null) {
        binding.details.actionPanel.bind(ViewModelProviders.of(getActivity(),((App)getActivity().getApplication()).viewModelFactory).get(FavoritesViewModel.class), AndroidLifecycle.createLifecycleProvider(this), mediaItem, this);
      }
      // For SVOD_SERVICE, Program, and VOD_SERVICE on phones, the description is forced open and
      // the toggle hidden; performClick runs the listener set in onCreateView, which marks the
      // button selected and shows subtitle and description.
      if (mediaItem.getTemplate() == MediaItemTemplate.SVOD_SERVICE || (mediaItem.getTemplate() == MediaItemTemplate.VOD_SERVICE && !DeviceUtils.isTablet(getActivity())) || mediaItem.getTemplate() == MediaItemTemplate.Program) {
        binding.details.expandButton.performClick();
        binding.details.expandButton.setVisibility(View.GONE);
      } else {
        binding.details.expandButton.setVisibility(View.VISIBLE);
      }
    }

    // Restored state is read after the arguments, so refresh below uses the saved season, episode
    // and buy/watch state; a missing buy/watch key yields null.
    if (savedInstanceState != null) {
      selectedSeason = savedInstanceState.getInt(BUNDLE_SELECTED_SEASON, 0);
      selectedEpisode = savedInstanceState.getInt(BUNDLE_SELECTED_EPISODE, -1);
      buyWatchState = (BuyWatchView.BuyWatchState) savedInstanceState.getSerializable(BUNDLE_BUY_WATCH_STATE);
    }

    // The only call from this lifecycle path; the recording callbacks also call refresh.
    refresh(true);
  }

  @SuppressLint("CheckResult")
  private void bindMedia(MediaItem mediaItem) {
    // Fetches the item's seasons; the list delivered to the lambda goes to showSeriesTitle, which
    // may replace the title set further down.
    seriesViewModel.getSeasons(mediaItem)
            .a(c.b(lifecycleProvider))
            .c(list -> showSeriesTitle(this, list));

    binding.mediaItem = mediaItem;
    binding.details.mediaItem = mediaItem;
    SpannableStringBuilder name;
    // SVOD_SERVICE and Program show "season X • episode Y" from the episode record; series
    // templates show the season count; all other templates hide the line.
    switch (this.mediaItem.getTemplate()) {
      case SVOD_SERVICE:
      case Program:
        if (!hasSeasonId(this.mediaItem) && !hasEpisodeId(this.mediaItem)) {
          binding.details.seasonInfo.setVisibility(View.GONE);
        } else {
          // With season id "2" and episode id "5" the line reads the temporada string, "2", the
          // black dot, the episode string and "5"; with only an episode id it begins with the dot
          // separator.
          binding.details.seasonInfo.setText(Html.fromHtml(
                  (hasSeasonId(this.mediaItem) ? (getString(R.string.series_desc_temporada) + " " + (((this.mediaItem instanceof MediaSeasonSeries) ? ((MediaSeasonSeries) this.mediaItem).getEpisode() : (this.mediaItem instanceof MediaProgram) ? ((MediaProgram) this.mediaItem).getEpisode() : null) != null ? ((this.mediaItem instanceof MediaSeasonSeries) ? ((MediaSeasonSeries) this.mediaItem).getEpisode() : (this.mediaItem instanceof MediaProgram) ? ((MediaProgram) this.mediaItem).getEpisode() : null).getSeasonId() : "")) : "") +
                          (hasEpisodeId(this.mediaItem) ? (" " + getString(R.string.black_dot_char) + " " + getString(R.string.series_desc_episode) + " " + (((this.mediaItem instanceof MediaSeasonSeries) ? ((MediaSeasonSeries) this.mediaItem).getEpisode() : (this.mediaItem instanceof MediaProgram) ? ((MediaProgram) this.mediaItem).getEpisode() : null) != null ? ((this.mediaItem instanceof MediaSeasonSeries) ? ((MediaSeasonSeries) this.mediaItem).getEpisode() : (this.mediaItem instanceof MediaProgram) ? ((MediaProgram) this.mediaItem).getEpisode() : null).getEpisodeId() : "")) : "")));
          binding.details.seasonInfo.setVisibility(View.VISIBLE);
        }
        break;
      case SeriesFolder:
      case SeriesSeason:
      case HeadingSeries:
        // A count of 1 uses the singular string and any larger count uses the plural; 0, or an
        // item that is not a MediaSeasonSeries, hides the line.
        if (mediaItem instanceof MediaSeasonSeries && ((MediaSeasonSeries) mediaItem).getSubcomponentsCount() > 0) {
          binding.details.seasonInfo.setText(((MediaSeasonSeries) mediaItem).getSubcomponentsCount() +
                  " " +
                  (((MediaSeasonSeries) mediaItem).getSubcomponentsCount() > 1 ? getContext().getResources().getString(R.string.series_desc_temporadas) : getContext().getResources().getString(R.string.series_desc_temporadas_single)));
          binding.details.seasonInfo.setVisibility(View.VISIBLE);
        } else {
          binding.details.seasonInfo.setVisibility(View.GONE);
        }
        break;
      default:
        binding.details.seasonInfo.setVisibility(View.GONE);
        break;
    }
    // SVOD items that have a series name show that name as the title and their own name as the
    // subtitle; all others show their own name and hide the subtitle. The title always carries the
    // item's parental level.
    if (mediaItem.getTemplate() == MediaItemTemplate.SVOD_SERVICE && !TextUtils.isEmpty(mediaItem.getSeriesName())) {
      name = SpannableUtils.buildTitle(getActivity(), mediaItem.getSeriesName(), mediaItem.getParentalLevel());
    } else {
      name = SpannableUtils.buildTitle(getActivity(), mediaItem.getName(), mediaItem.getParentalLevel());
    }
    binding.details.title.setText(name);
    if (mediaItem.getTemplate() == MediaItemTemplate.SVOD_SERVICE && !TextUtils.isEmpty(mediaItem.getSeriesName())) {
      binding.details.subtitle.setText(mediaItem.getName());
      binding.details.subtitle.setVisibility(View.VISIBLE);
    } else {
      binding.details.subtitle.setVisibility(View.GONE);
    }
    binding.details.description.setText(buildDescription(mediaItem));
    // Runs after every global layout and is never removed. If the last visible line is ellipsized,
    // it shows the fade and the expand button; otherwise it hides the fade and, while the button
    // is unselected, hides the button and shows subtitle and description in full.
    binding.details.description.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      if (binding != null) {
        Layout layout = binding.details.description.getLayout();
        if (layout != null) {
          int lines = binding.details.description.getLayout().getLineCount();
          if (lines > 0) {
            if (binding.details.description.getLayout().getEllipsisCount(lines - 1) > 0) {
              binding.descriptionFade.setVisibility(View.VISIBLE);
              binding.details.expandButton.setVisibility(View.VISIBLE);
            } else {
              binding.descriptionFade.setVisibility(View.GONE);
              if (!binding.details.expandButton.isSelected()) {
                binding.details.expandButton.setVisibility(View.GONE);
                binding.details.subtitle.setVisibility(View.VISIBLE);
                binding.details.description.setVisibility(View.VISIBLE);
              }
            }
          }
        }
      }
    });
    // VOD_SERVICE hides the seasons title; on tablets with watch buttons enabled, the binding's
    // own buyWatchView becomes both container and view, replacing anything set through
    // setContainers.
    if (this.mediaItem.getTemplate() == MediaItemTemplate.VOD_SERVICE) {
      binding.seasonsTitle.setVisibility(View.GONE);
      if (showWatchButtons && DeviceUtils.isTablet(getActivity())) {
        container = binding.buyWatchView;
        buyWatchView = binding.buyWatchView;
      }
    } else if (mediaItem.getTemplate() == MediaItemTemplate.Program) {
      // Programs hide the whole season section.
      binding.seasonsTitle.setVisibility(View.GONE);
      binding.seasonsLayout.setVisibility(View.GONE);

      if (showWatchButtons && DeviceUtils.isTablet(getActivity())) {
        container = binding.buyWatchView;
        buyWatchView = binding.buyWatchView;
        buyWatchView.setEmissionButtonListener(emissionListener);
      }
      // The scroll is posted so it runs after layout, when seasonsLayout has a real top position.
      scrollView.post(() -> scrollView.scrollTo(0, binding.seasonsLayout.getTop()));
    }
  }

  final void showMediaDetails(MediaItem mediaItem) {
    // An invalid item shows the EPG error dialog and nothing else is updated.
    if (!mediaItem.isValidMediaItem()) {
      DialogArgs.DialogData dialogData = new DialogArgs.DialogData(1);
      dialogData.message = getString(R.string.error_epg_not_loaded);
      DialogLauncher.showDialog(getActivity(), ErrorDialog.class, dialogData);
      return;
    }
    final Spanned description = buildDescription(mediaItem);
    // Sets the description only when it is empty or its text differs from what bindMedia already
    // set, which avoids resetting identical text and triggering another layout pass.
    if (TextUtils.isEmpty(binding.details.description.getText()) || !binding.details.description.getText().toString().equals(description.toString())) {
      binding.details.description.setText(description);
    }
    // The check uses the fragment's own item template, not the details object, so VOD_SERVICE
    // screens never touch the audio and subtitle rows here.
    if (this.mediaItem.getTemplate() != MediaItemTemplate.VOD_SERVICE) {
      if (hasAudios(mediaItem)) {
        binding.details.audioLayout.setVisibility(View.VISIBLE);
        binding.details.subtitlesLayout.setVisibility(View.VISIBLE);
        binding.details.audioText.setText(buildAudioText(mediaItem));
        // The subtitles row appears only together with the audio row; when there is audio but no
        // subtitles it shows the no-subtitles string.
        binding.details.subtitlesText.setText(hasSubtitles(mediaItem) ? buildSubtitleText(mediaItem) : " " + getString(R.string.series_desc_no_subtitles));
      } else {
        binding.details.audioLayout.setVisibility(View.GONE);
        binding.details.subtitlesLayout.setVisibility(View.GONE);
      }
    }

    // Runs only when the details list at least one terminal; each of the six terminals missing
    // from the set gets its unavailable marker shown. This method only shows the markers and never
    // hides them.
    if (getMediaDetails(mediaItem) != null && getMediaDetails(mediaItem).getTerminals() != null && getMediaDetails(mediaItem).getTerminals().size() > 0) {
      Set<MediaDetails.Terminal> terminals = getMediaDetails(mediaItem).getTerminals();

      binding.details.terminalsLayout.setVisibility(View.VISIBLE);

      if (!terminals.contains(MediaDetails.Terminal.phone)) {
        binding.details.phoneUnavailable.setVisibility(View.VISIBLE);
      }
      if (!terminals.contains(MediaDetails.Terminal.tablet)) {
        binding.details.tabletUnavailable.setVisibility(View.VISIBLE);
      }
      if (!terminals.contains(MediaDetails.Terminal.cc)) {
        binding.details.chromecastUnavailable.setVisibility(View.VISIBLE);
      }
      if (!terminals.contains(MediaDetails.Terminal.ctv)) {
        binding.details.smartTvUnavailable.setVisibility(View.VISIBLE);
      }
      if (!terminals.contains(MediaDetails.Terminal.pc)) {
        binding.details.pcUnavailable.setVisibility(View.VISIBLE);
      }
      if (!terminals.contains(MediaDetails.Terminal.stb)) {
        binding.details.setTopBoxUnavailable.setVisibility(View.VISIBLE);
      }
    }
  }

  @SuppressLint("CheckResult")
  final void loadEpisodes(MediaItem mediaItem) {
    // Loads the item's linked entries, maps them with toSeasons, and fills the season list from
    // the lambda.
    seriesViewModel.repository.getLinked(mediaItem)
            .b(SeriesDescViewModel::toSeasons)
            .a(c.b(lifecycleProvider))
            .c(episodes -> {
              // Invalid entries are dropped, so adapter positions and the saved selectedSeason
              // index refer to the filtered list.
              List<MediaItem> validEpisodes = new ArrayList<>();
              for (Object episode : episodes) {
                if (((MediaItem) episode).isValidMediaItem()) {
                  validEpisodes.add((MediaItem) episode);
                }
              }

              binding.seasonsList.setLayoutManager(new LinearLayoutManager(getContext()));
              SeasonAdapter adapter = new SeasonAdapter(binding.seasonsList, validEpisodes);
              binding.seasonsList.setAdapter(adapter);
              // Set right after setAdapter and before the list lays out and binds rows, so
              // onBindViewHolder already sees the restored selection.
              adapter.selectedPosition = selectedSeason;
              // With nested scrolling off, the list scrolls as part of the outer NestedScrollView.
              binding.seasonsList.setNestedScrollingEnabled(false);
            });
    // Binds the fragment's own item at once, without waiting for the seasons request.
    bindMedia(this.mediaItem);
  }

  @Override
  @SuppressLint("CheckResult")
  public final void refresh(boolean fromUser) {
    // SeriesSeason items first load their series, and loadEpisodes then receives that series.
    // SeriesFolder items load their linked seasons directly.
    if (mediaItem.getTemplate() == MediaItemTemplate.SeriesSeason) {
      seriesViewModel.getSeries(mediaItem)
              .a(c.b(lifecycleProvider))
              .c(this::loadEpisodes);
    } else if (mediaItem.getTemplate() == MediaItemTemplate.SeriesFolder) {
      loadEpisodes(mediaItem);
    } else if (mediaItem.getTemplate() == MediaItemTemplate.Series || mediaItem.getTemplate() == MediaItemTemplate.HeadingSeries) {
      bindMedia(mediaItem);
      List<MediaItem> validEpisodes = new ArrayList<>();
      validEpisodes.add(mediaItem);

      binding.seasonsList.setLayoutManager(new LinearLayoutManager(getContext()));
      SeasonAdapter adapter = new SeasonAdapter(binding.seasonsList, validEpisodes);
      binding.seasonsList.setAdapter(adapter);
      adapter.selectedPosition = selectedSeason;
      binding.seasonsList.setNestedScrollingEnabled(false);
    } else {
      bindMedia(mediaItem);
      if (mediaItem instanceof MediaProgram) {
        // Programs, and VOD/SVOD items, load full details asynchronously into showMediaDetails;
        // other templates keep only what bindMedia shows.
        seriesViewModel.getDetails(mediaItem)
                .a(c.b(lifecycleProvider))
                .c(details -> showMediaDetails(details));
      } else if (mediaItem.getTemplate() == MediaItemTemplate.VOD_SERVICE || mediaItem.getTemplate() == MediaItemTemplate.SVOD_SERVICE) {
        seriesViewModel.getDetails(mediaItem)
                .a(c.b(lifecycleProvider))
                .c(this::showMediaDetails);
      }
      // Configures the BuyWatchView by assigning its fields directly. The activity is cast to
      // DetailsActivity, so this branch requires that host.
      if (buyWatchView != null) {
        BuyWatchView view = buyWatchView;
        DetailsActivity activity = (DetailsActivity) getActivity();
        MediaItem item = mediaItem;
        MediaItem group = mediaGroup;
        MediaItem screen = mediaScreen;
        SeriesDescViewModel viewModel = seriesViewModel;
        SettingsViewModel settings = settingsViewModel;
        View buttonsContainer = container;
        BuyWatchView.BuyWatchState state = buyWatchState;
        // A null restored state leaves the view's current buyWatchState unchanged.
        if (state != null) {
          view.buyWatchState = state;
        }
        view.activityReference = new WeakReference<>(activity);
        view.mediaItem = item;
        view.mediaGroup = group;
        view.seriesViewModel = viewModel;
        view.mediaScreen = screen;
        view.settingsViewModel = settings;
        view.container = buttonsContainer;
        // For programs, only the emission controls apply: buy, watch and trailer are hidden, and
        // play shows when the program is live now or catch-up is playable at the current time.
        if (view.mediaItem instanceof MediaProgram) {
          MediaProgram program = (MediaProgram) view.mediaItem;
          view.bindProgram(program);
          view.container.setVisibility(View.VISIBLE);
          view.binding.emissionLayout.setVisibility(View.VISIBLE);
          view.binding.buyButton.setVisibility(View.GONE);
          view.binding.watchButton.setVisibility(View.GONE);
          view.binding.trailerButton.setVisibility(View.GONE);
          long now = TimeUtils.getCurrentTime();
          view.binding.playButton.setVisibility(program.isLive(now) || program.canPlayCatchup(now) ? View.VISIBLE : View.GONE);
          // The recording check runs half a second later on the main thread through
          // RecordingCheckRunnable, and only when the NPVR capability is granted, the program
          // supports NPVR and NPVR is enabled.
          if (Permissions.isGranted(SessionManager.Capability.NPVR.code) && program.isNPVRAvailable()) {
            SessionManager.getInstance();
            if (SessionManager.isNpvrEnabled()) {
              view.setLoading(true);
              new Handler(Looper.getMainLooper()).postDelayed(new RecordingCheckRunnable(view, program), 500L);
              view.setLoading(false);
            }
          }
        } else {
          // Playback info is delivered one second late on the computation scheduler
          Maybe source = view.seriesViewModel.loadPlaybackInfo(view.mediaItem).b(new PlaybackInfoMapper(view));
          TimeUnit unit = TimeUnit.SECONDS;
          Scheduler scheduler = Schedulers.computation();
          ObjectHelper.requireNonNull(unit, "unit is null");
          ObjectHelper.requireNonNull(scheduler, "scheduler is null");
          // The chain uses the lifecycleSubject of the activity that activityReference received a
          // few lines above.
          RxJavaPlugins.onAssembly(new MaybeDelay(source, Math.max(0L, 1L), unit, scheduler))
                  .a(new PlaybackInfoAction(view))
                  .a(c.a(view.activityReference.get().lifecycleSubject))
                  .c(new PlaybackInfoConsumer(view));
        }
        // Each non-series item gets the emission listener, whichever branch ran above.
        buyWatchView.setEmissionButtonListener(emissionListener);
        // For programs the view's binding gets the media item and the reminder is rebound, so a
        // refresh after a recording change updates both.
        if (mediaItem instanceof MediaProgram) {
          BuyWatchView watchView = buyWatchView;
          if (watchView.binding != null) {
            watchView.binding.setMediaItem(watchView.mediaItem);
          }
          buyWatchView.getReminderView().bind(reminderViewModel,getParentActivity(),(MediaProgram)mediaItem, ReminderView.ReminderTheme.DARK);
        }
      }
    }
    // Runs on every refresh path, series included, whenever the layout has an action panel.
    if (binding.details.actionPanel != null) {
      binding.details.actionPanel.update();
    }
  }

  public final void hideBuyWatch() {
    binding.details.actionPanel.setVisibility(View.GONE);
  }

  /**
   * Both recording callbacks rebuild the whole screen through refresh(true).
   */
  @Override
  public final void onRecordingsChanged() {
    refresh(true);
  }

  @Override
  public final void onPlay(MediaItem mediaItem) {
    // The playback is tracked under the series section, with the group and screen items read from
    // the arguments.
    AnalyticsTracker.PlaybackRequest playbackRequest = new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, mediaItem, mediaGroup, mediaScreen, AnalyticsTracker.StreamAction.streamVideo);
    AnalyticsTracker.track(playbackRequest, new AnalyticsTracker.ActivityRouteHandler(getParentActivity()));
  }

  @Override
  public final void onRecordingChanged(MediaProgram mediaProgram) {
    refresh(true);
  }

  @Override
  public final void onError(String message) {}

  @Override
  public final void onActionPanelVisibilityChanged(boolean willBeVisible) {
    // Does nothing until a season adapter exists.
    if (binding.seasonsList == null || binding.seasonsList.getAdapter() == null) {
      return;
    }
    // willBeVisible is passed as the payload for every season row; each row bound again this way
    // issues a new episode request in onBindViewHolder.
    binding.seasonsList.getAdapter().notifyItemRangeChanged(0, binding.seasonsList.getAdapter().getItemCount(), willBeVisible);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the selection from the live adapter so a recreated fragment expands the same season
    // and reselects the same episode; the fields are updated too.
    SeasonAdapter adapter = (SeasonAdapter) binding.seasonsList.getAdapter();
    if (adapter != null) {
      selectedSeason = adapter.selectedPosition;
      selectedEpisode = adapter.getSelectedEpisode();

      outState.putInt(BUNDLE_SELECTED_SEASON, adapter.selectedPosition);
      // getSelectedEpisode returns -1 when the selected season row is not attached or has no
      // episode adapter, so that case saves -1.
      outState.putInt(BUNDLE_SELECTED_EPISODE, adapter.getSelectedEpisode());
    }
    if (buyWatchView != null) {
      outState.putSerializable(BUNDLE_BUY_WATCH_STATE, buyWatchView.getBuyWatchState());
    }
  }

  // Shows the first item's title when the current item carries no parental rating
  static void showSeriesTitle(SeriesDescriptionFragment fragment, List list) {
    // Only the first season in the list is considered. The title changes only when the current
    // item has no rating or NR and the first season is valid, and the new title uses that season's
    // name rules and rating.
    if (list != null && list.size() > 0) {
      MediaItem item = (MediaItem) list.get(0);
      if ((fragment.mediaItem.getParentalLevel() == null || fragment.mediaItem.getParentalLevel() == MediaItem.PR.NR)
              && item != null && item.isValidMediaItem()) {
        SpannableStringBuilder title = SpannableUtils.buildTitle(fragment.getActivity(),
                item.getTemplate() == MediaItemTemplate.SVOD_SERVICE && !TextUtils.isEmpty(item.getSeriesName()) ? item.getSeriesName() : item.getName(),
                item.getParentalLevel());
        fragment.binding.details.title.setText(title);
      }
    }
  }

  /**
   * Does nothing when the layout has no action panel.
   */
  static void setActionPanelVisible(SeriesDescriptionFragment fragment, boolean visible) {
    if (fragment.binding.details.actionPanel != null) {
      fragment.binding.details.actionPanel.setPanelVisible(visible);
    }
  }

  /**
   * Adapter with one expandable row per season. Every bind starts a fresh episode request for that
   * row, and selectedPosition holds the single expanded row, or -1 when none is expanded.
   */
  final class SeasonAdapter extends RecyclerView.Adapter {
    private final RecyclerView recyclerView;
    private final List<MediaItem> items;
    int selectedPosition = -1;

    public SeasonAdapter(RecyclerView listView, List<MediaItem> items) {
      super();
      this.recyclerView = listView;
      this.items = items;
    }

    @Override
    public final int getItemCount() {
      return (items != null) ? items.size() : 0;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      SeasonItemBinding binding = SeasonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new SeasonViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      final SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
      new StringBuilder("position=").append(seasonViewHolder.getAdapterPosition());
      // The holder's adapter position is used instead of the position argument for the selection
      // check and the item lookup.
      int adapterPosition = seasonViewHolder.getAdapterPosition();
      boolean isSelected = adapterPosition == selectedPosition;
      seasonViewHolder.binding.seasonName.setText(items.get(adapterPosition).getName());
      // Binding sets the expansion without animation, so a recycled row goes straight to the right
      // state.
      seasonViewHolder.applySelection(seasonViewHolder.binding, isSelected, false);
      fragment().showProgress(true);

      SeriesDescViewModel model = fragment().seriesViewModel;
      MediaItem item = items.get(adapterPosition);
      // Requests the season's linked items, mapped with toEpisodes, each time the row binds.
      model.repository.getLinked(item)
              .b(SeriesDescViewModel::toEpisodes)
              .a(c.b(fragment().lifecycleProvider))
              .c((episodes) -> {
                List<MediaItem> filteredItems = new ArrayList<>();
                for (Object episode : episodes) {
                  if (((MediaItem) episode).isValidMediaItem()) {
                    filteredItems.add((MediaItem) episode);
                  }
                }
                // A season with no valid episodes gets a null adapter, which clears any list the
                // recycled row showed before.
                final EpisodeAdapter episodeAdapter = !filteredItems.isEmpty() ? new EpisodeAdapter(seasonViewHolder.binding.episodesList, filteredItems) : null;
                seasonViewHolder.binding.episodesList.setAdapter(episodeAdapter);
                // The saved episode index is applied to the episode list of every season row that
                // binds, not only to the selected season.
                if (episodeAdapter != null && episodeAdapter.selectedPosition != fragment().selectedEpisode) {
                  episodeAdapter.selectedPosition = fragment().selectedEpisode;
                  episodeAdapter.notifyDataSetChanged();
                }
              });
    }

    /**
     * Reads the episode selection from the attached holder of the expanded season; it returns -1
     * if no season is expanded, the row is not attached, or the row has no episode adapter.
     */
    public final int getSelectedEpisode() {
      SeasonViewHolder seasonViewHolder = (SeasonViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
      if (seasonViewHolder != null) {
        final EpisodeAdapter episodeAdapter = (EpisodeAdapter) seasonViewHolder.binding.episodesList.getAdapter();
        if (episodeAdapter != null) {
          return episodeAdapter.selectedPosition;
        } else {
          return -1;
        }
      } else {
        return -1;
      }
    }

    private SeriesDescriptionFragment fragment() {
      return SeriesDescriptionFragment.this;
    }

    /**
     * Row holder: taps on the name or the arrow toggle expansion, and it also listens for
     * expansion updates from its ExpandableLayout.
     */
    public final class SeasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ActionPanelListener, ExpandableLayout.OnExpansionUpdateListener {
      final SeasonItemBinding binding;

      public SeasonViewHolder(SeasonItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Registers this holder for expansion updates on its own layout.
        binding.expandableLayout.setOnExpansionUpdateListener(this);
        binding.seasonName.setOnClickListener(this);
        binding.arrow.setOnClickListener(this);
      }

      @Override
      public final void a(int state) {
        if (state == 2) {
          recyclerView.smoothScrollToPosition(getAdapterPosition());
        }
      }

      /**
       * First collapses the currently expanded row, animating only when that row is this one.
       * Tapping the expanded row then clears the selection; tapping another row expands it with
       * animation. With season 0 expanded, tapping season 2 collapses row 0 at once and expands
       * row 2, giving selectedPosition 2; tapping season 2 again gives -1.
       */
      @Override
      public final void onClick(View v) {
        final int adapterPosition = getAdapterPosition();
        // Null when no row is expanded or that row is off screen; a later bind then applies the
        // new selectedPosition.
        final SeasonViewHolder holder = (SeasonViewHolder) SeasonAdapter.this.recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
          applySelection(holder.binding, false, adapterPosition == selectedPosition);
        }
        if (adapterPosition == selectedPosition) {
          selectedPosition = -1;
        } else {
          applySelection(binding, true, true);
          selectedPosition = adapterPosition;
        }
      }

      /**
       * Sets the name, the arrow and the expansion together; a null binding is ignored.
       */
      final void applySelection(SeasonItemBinding binding, boolean isSelected, boolean animate) {
        if (binding != null) {
          binding.seasonName.setSelected(isSelected);
          binding.arrow.setSelected(isSelected);
          binding.expandableLayout.setExpanded(isSelected, animate);
        }
      }

      @Override
      public final void onActionPanelVisibilityChanged(boolean willBeVisible) {
        if (binding.episodesList == null) {
          return;
        }
        // Passes the panel visibility to every episode row as a payload.
        binding.episodesList.getAdapter().notifyItemRangeChanged(0, binding.episodesList.getAdapter().getItemCount(), willBeVisible);
      }
    }
  }
}
