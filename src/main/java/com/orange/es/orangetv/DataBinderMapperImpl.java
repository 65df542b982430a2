/*
 * Turns the root view of an inflated layout into the binding object for that layout, for the 101
 * layouts listed in layoutIds. getDataBinder maps the Android layout resource id to a local number
 * from 1 to 101 and reads the root's tag. It then dispatches by blocks of 50: numbers 1 to 50 go
 * to createBinding, 51 to 100 go to the switch inside getDataBinder, and 101 goes to a separate
 * toolbar check. In each case the tag string picks the resource variant, either the default or
 * sw600dp folder. Most cases then map the tree into numbered slots, build the binding, clear
 * layout tags, attach the root and call invalidateAll. getLayoutId and convertBrIdToString answer
 * reverse lookups from the two nested tables, and collectDependencies names two further mappers.
 */
package com.orange.es.orangetv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.es.orangetv.presentation.view.component.actions.ComponentActions;
import com.orange.es.orangetv.presentation.view.component.highlight.Highlight;
import com.orange.es.orangetv.presentation.view.component.squareindicator.SquarePageIndicator;
import com.telvanex.voplayer.VOSurfaceView;

import app.databinding.ActionButtonBindingImpl;
import app.databinding.BaseBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.CastCrewItemBinding;
import app.databinding.ComponentDropDownMenuBinding;
import app.databinding.ComponentLoadingBinding;
import app.databinding.ComposeBinding;
import app.databinding.ComposeBindingImpl;
import app.databinding.ComposeItemBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.ConditionsBindingImpl;
import app.databinding.ConsentBinding;
import app.databinding.ContentCategoryItemBinding;
import app.databinding.ContentItemBindingImpl;
import app.databinding.CreateProfileBinding;
import app.databinding.FragmentThreeZonesTwoButtonsBinding;
import app.databinding.FragmentEligibilityBinding;
import app.databinding.FootballStatisticsBindingImpl;
import app.databinding.FragmentPrivacyBinding;
import app.databinding.FragmentSelectionProfileBinding;
import app.databinding.HighlightBinding;
import app.databinding.HighlightItemBinding;
import app.databinding.ItemHighlightLargeBinding;
import app.databinding.HorizontalItemBinding;
import app.databinding.ComponentImageTextButtonBinding;
import app.databinding.SimpleBaseBinding;
import app.databinding.SubtitlesAudioLayoutBinding;
import app.databinding.LoadingBinding;
import app.databinding.ItemConsentParentRowBinding;
import app.databinding.ItemEpisodeBinding;
import app.databinding.ItemMediumHorizontalBinding;
import app.databinding.ItemNavigationMyteamLargeBinding;
import app.databinding.ItemNavigationRowNewBinding;
import app.databinding.ItemOrangeMainMenuBinding;
import app.databinding.ItemSceneLandingGridModalOptionBinding;
import app.databinding.ItemSettingsExpandedChildPartnerRowBinding;
import app.databinding.ItemSubscriptionsBindingImpl;
import app.databinding.ItemTitleBinding;
import app.databinding.ListItemBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.NavigationRowBindingImpl;
import app.databinding.NavigationObvizaBinding;
import app.databinding.NoConnexionBinding;
import app.databinding.FragmentNoConnexionFragmentBinding;
import app.databinding.PairViewBinding;
import app.databinding.PartnerBinding;
import app.databinding.PartnerHeaderBindingImpl;
import app.databinding.PartnerItemGroupBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.PlainContentBinding;
import app.databinding.FragmentPlayerBinding;
import app.databinding.PlayerFrameBinding;
import app.databinding.ProfileCardAltBinding;
import app.databinding.ItemProfileSelectionLargeBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.ItemProfileSelectionBinding;
import app.databinding.PurchasePriceBinding;
import app.databinding.RentDetailsBinding;
import app.databinding.RentalCardBinding;
import app.databinding.RightInfoBindingImpl;
import app.databinding.SearchFilterBinding;
import app.databinding.SegmentedControlBinding;
import app.databinding.SettingsExpandedItemBinding;
import app.databinding.ShowAllButtonBinding;
import app.databinding.ShowAllEpgBinding;
import app.databinding.ShowAllLineupBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.SimpleViewBinding;
import app.databinding.SimpleViewBindingB;
import app.databinding.SimpleViewBindingC;
import app.databinding.ItemChannelCategoryBinding;
import app.databinding.SlideshowBinding;
import app.databinding.SlideshowGuidelineBinding;
import app.databinding.SlideshowItemBinding;
import app.databinding.ItemSlideshowLargeBinding;
import app.databinding.ItemSmallSlideshowBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.SplashScreenBinding;
import app.databinding.StaticContentBinding;
import app.databinding.SubtitleTextBinding;
import app.databinding.TeamBinding;
import app.databinding.TeamChooseBinding;
import app.databinding.TeamItemBinding;
import app.databinding.TeamSquaresBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.TextOnlyBinding2;
import app.databinding.ItemVersionUpdateFeatureBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.ToolbarMenuBindingImpl;
import app.databinding.TvMenuBinding;
import app.databinding.TvMenuItemBinding;
import app.databinding.U7dItemBinding;
import app.databinding.VerticalItemBinding;
import app.databinding.VodPlayerInfoBinding;
import app.databinding.VpsActionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.SendToBinding;
import app.databinding.ItemEpgMinuteMarkBinding;
import app.databinding.PlayerLayoutBinding;
import app.databinding.PlayerCommonIncludeBinding;
import app.databinding.ToolbarButtonsBinding;
import app.databinding.EpgProgramItemBindingImpl;
import app.databinding.PlayerBinding;
import app.databinding.PlayerTrackListBinding;
import app.databinding.ImageNameBindingImpl;
import app.databinding.ImageUrlBindingImpl;
import app.databinding.PlayerScrubbingBinding;
import app.databinding.FragmentVodBinding;
import app.databinding.MainToolbarBindingImpl;
import app.databinding.DeviceSettingsRowBinding;
import app.databinding.ItemLiveProgramBinding;
import com.orange.es.orangetv.presentation.view.component.actions.checkbutton.DownloadButton;
import app.databinding.MainBindingImpl;
import app.databinding.DownloadsBinding;
import app.databinding.PlayerOverlayBinding;
import app.databinding.ItemNavigationRowBindingImpl;
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;
import app.databinding.SceneNavigationBinding;
/* Bindings and views not in the build yet (see build-excludes.txt); their cases below wait with them.
import app.databinding.ItemEpgChannelBinding;
import app.databinding.SettingsRowBinding;
*/

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers, dense from 1 to 101. getDataBinder picks a dispatch block with (number
     * - 1) / 50, so a number's block decides which switch must hold its case; renumbering a layout
     * across 50 or 100 means moving its case too. Zero is never used because layoutIds.get returns
     * 0 for a resource id it does not hold, and getDataBinder treats only values above 0 as known.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYNOCONNEXION = 3;
    private static final int LAYOUT_ACTIVITYPLAYER = 4;
    private static final int LAYOUT_ACTIVITYSPLASH = 5;
    private static final int LAYOUT_BUTTONPURCHASE = 6;
    private static final int LAYOUT_COMPONENTCHECKBUTTON = 7;
    private static final int LAYOUT_COMPONENTDROPDOWNMENU = 8;
    private static final int LAYOUT_COMPONENTHIGHLIGHT = 9;
    private static final int LAYOUT_COMPONENTIMAGETEXTBUTTON = 10;
    private static final int LAYOUT_COMPONENTITEMACTION = 11;
    private static final int LAYOUT_COMPONENTITEMSHADOWS = 12;
    private static final int LAYOUT_COMPONENTLOADING = 13;
    private static final int LAYOUT_COMPONENTNAVIGATION = 14;
    private static final int LAYOUT_COMPONENTPLAYERTOOLBAR = 15;
    private static final int LAYOUT_COMPONENTSEGMENTEDCONTROL = 16;
    private static final int LAYOUT_COMPONENTSLIDESHOW = 17;
    private static final int LAYOUT_COMPONENTSQUAREINDICATOR = 18;
    private static final int LAYOUT_COMPONENTVPS = 19;
    private static final int LAYOUT_FRAGMENTCREATEPROFILE = 20;
    private static final int LAYOUT_FRAGMENTDOWNLOADPLAYER = 21;
    private static final int LAYOUT_FRAGMENTDOWNLOADS = 22;
    private static final int LAYOUT_FRAGMENTELIGIBILITY = 23;
    private static final int LAYOUT_FRAGMENTLIVE = 24;
    private static final int LAYOUT_FRAGMENTNOCONNEXIONFRAGMENT = 25;
    private static final int LAYOUT_FRAGMENTPLAYER = 26;
    private static final int LAYOUT_FRAGMENTPREROLL = 27;
    private static final int LAYOUT_FRAGMENTPRIVACY = 28;
    private static final int LAYOUT_FRAGMENTPROMOWARNING = 29;
    private static final int LAYOUT_FRAGMENTSCENE = 30;
    private static final int LAYOUT_FRAGMENTSELECTIONPROFILE = 31;
    private static final int LAYOUT_FRAGMENTSPLASH = 32;
    private static final int LAYOUT_FRAGMENTTEAMSELECTION = 33;
    private static final int LAYOUT_FRAGMENTTHREEZONESTWOBUTTONS = 34;
    private static final int LAYOUT_FRAGMENTTV = 35;
    private static final int LAYOUT_FRAGMENTVOD = 36;
    private static final int LAYOUT_ITEMBROADCASTROW = 37;
    private static final int LAYOUT_ITEMCASTCREW = 38;
    private static final int LAYOUT_ITEMCATEGORY = 39;
    private static final int LAYOUT_ITEMCHANNELCATEGORY = 40;
    private static final int LAYOUT_ITEMCONSENTPARENTROW = 41;
    private static final int LAYOUT_ITEMCONTENTHORIZONTAL = 42;
    private static final int LAYOUT_ITEMCONTENTHORIZONTALRIGHTINFO = 43;
    private static final int LAYOUT_ITEMCONTENTVERTICAL = 44;
    private static final int LAYOUT_ITEMDROPDOWNMENU = 45;
    private static final int LAYOUT_ITEMEPGCATEGORY = 46;
    private static final int LAYOUT_ITEMEPGCHANNEL = 47;
    private static final int LAYOUT_ITEMEPGMINUTEMARK = 48;
    private static final int LAYOUT_ITEMEPGPROGRAMCATEGORY = 49;
    /**
     * The last number routed to createBinding: (50 - 1) / 50 is 0 in integer division, so
     * item_episode sits in the first block.
     */
    private static final int LAYOUT_ITEMEPISODE = 50;
    /**
     * The first number of the second block: (51 - 1) / 50 = 1, so this id and every id up to 100
     * is handled by the switch inside getDataBinder, not by createBinding.
     */
    private static final int LAYOUT_ITEMFILTER = 51;
    private static final int LAYOUT_ITEMFOOTBALLSTATISTICS = 52;
    private static final int LAYOUT_ITEMHIGHLIGHT = 53;
    private static final int LAYOUT_ITEMHUGEHORIZONTAL = 54;
    private static final int LAYOUT_ITEMMEDIUMHORIZONTAL = 55;
    private static final int LAYOUT_ITEMMENUTOOLBAR = 56;
    private static final int LAYOUT_ITEMNAVIGATIONEMPTYTEAM = 57;
    private static final int LAYOUT_ITEMNAVIGATIONFILTER = 58;
    private static final int LAYOUT_ITEMNAVIGATIONHIGHLIGHT = 59;
    private static final int LAYOUT_ITEMNAVIGATIONLIVEPROGRAM = 60;
    private static final int LAYOUT_ITEMNAVIGATIONMYTEAM = 61;
    private static final int LAYOUT_ITEMNAVIGATIONROW = 62;
    private static final int LAYOUT_ITEMNAVIGATIONROWNEW = 63;
    private static final int LAYOUT_ITEMNAVIGATIONSLIDESHOW = 64;
    private static final int LAYOUT_ITEMNAVIGATIONVIDEOCLUB = 65;
    private static final int LAYOUT_ITEMORANGEMAINMENU = 66;
    private static final int LAYOUT_ITEMPARTNERHEADERROW = 67;
    private static final int LAYOUT_ITEMPARTNERLAYOUT = 68;
    private static final int LAYOUT_ITEMPARTNERROW = 69;
    private static final int LAYOUT_ITEMPROFILE = 70;
    private static final int LAYOUT_ITEMPROFILEADD = 71;
    private static final int LAYOUT_ITEMPROFILESELECTION = 72;
    private static final int LAYOUT_ITEMPROFILESELECTIONADD = 73;
    private static final int LAYOUT_ITEMSCENELANDINGGRIDMODALOPTION = 74;
    private static final int LAYOUT_ITEMSEARCHFILTER = 75;
    private static final int LAYOUT_ITEMSEASON = 76;
    private static final int LAYOUT_ITEMSEEALLRENTAL = 77;
    private static final int LAYOUT_ITEMSETTINGSCHILDROW = 78;
    private static final int LAYOUT_ITEMSETTINGSDEVICES = 79;
    private static final int LAYOUT_ITEMSETTINGSEXPANDEDCHILDPARTNERROW = 80;
    private static final int LAYOUT_ITEMSETTINGSEXPANDEDCHILDPRIVACYROW = 81;
    private static final int LAYOUT_ITEMSETTINGSEXPANDEDCHILDROW = 82;
    private static final int LAYOUT_ITEMSETTINGSPARENTROW = 83;
    private static final int LAYOUT_ITEMSETTINGSSMSRECOVERPASSWORD = 84;
    private static final int LAYOUT_ITEMSHOWALLEPG = 85;
    private static final int LAYOUT_ITEMSHOWALLLINEUP = 86;
    private static final int LAYOUT_ITEMSHOWALLU7D = 87;
    private static final int LAYOUT_ITEMSLIDESHOW = 88;
    private static final int LAYOUT_ITEMSMALLSLIDESHOW = 89;
    private static final int LAYOUT_ITEMSUBSCRIPTIONS = 90;
    private static final int LAYOUT_ITEMSUBTITLES = 91;
    private static final int LAYOUT_ITEMTEAMSELECTION = 92;
    private static final int LAYOUT_ITEMTVMENU = 93;
    private static final int LAYOUT_ITEMU7D = 94;
    private static final int LAYOUT_ITEMVERSIONUPDATEFEATURE = 95;
    private static final int LAYOUT_ITEMVIDEOCLUBNAVIGATIONROW = 96;
    private static final int LAYOUT_ITEMVPSCATEGORY = 97;
    private static final int LAYOUT_PLAYERCOMMONLAYOUT = 98;
    private static final int LAYOUT_RENTBUTTON = 99;
    private static final int LAYOUT_SUBTITLESAUDIOLAYOUT = 100;
    /**
     * (101 - 1) / 50 = 2, making this the only number in the third block; getDataBinder checks it
     * with a plain if rather than a switch.
     */
    private static final int LAYOUT_TOOLBAR = 101;

    /**
     * Maps each generated R.layout resource id to the local number above. It is filled once by the
     * static block below and sized for its 101 entries. SparseIntArray.get answers 0 for a missing
     * key, so any layout not listed here reads as 0 and getDataBinder returns null for it without
     * looking at the tag. This covers layouts served by the dependency mappers.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(101);

    static {
        // Each resource id gets exactly one local number, and each number needs a matching case in
        // one of the switches. A layout with both a default and an sw600dp file still has a single
        // resource id and so a single entry here; which file was inflated is told apart later by
        // the root view's tag string.
        layoutIds.put(com.orange.es.orangetv.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(com.orange.es.orangetv.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(com.orange.es.orangetv.R.layout.activity_no_connexion, LAYOUT_ACTIVITYNOCONNEXION);
        layoutIds.put(com.orange.es.orangetv.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
        layoutIds.put(com.orange.es.orangetv.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(com.orange.es.orangetv.R.layout.button_purchase, LAYOUT_BUTTONPURCHASE);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_check_button, LAYOUT_COMPONENTCHECKBUTTON);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_drop_down_menu, LAYOUT_COMPONENTDROPDOWNMENU);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_highlight, LAYOUT_COMPONENTHIGHLIGHT);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_image_text_button, LAYOUT_COMPONENTIMAGETEXTBUTTON);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_item_action, LAYOUT_COMPONENTITEMACTION);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_item_shadows, LAYOUT_COMPONENTITEMSHADOWS);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_loading, LAYOUT_COMPONENTLOADING);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_navigation, LAYOUT_COMPONENTNAVIGATION);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_player_toolbar, LAYOUT_COMPONENTPLAYERTOOLBAR);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_segmented_control, LAYOUT_COMPONENTSEGMENTEDCONTROL);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_slideshow, LAYOUT_COMPONENTSLIDESHOW);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_square_indicator, LAYOUT_COMPONENTSQUAREINDICATOR);
        layoutIds.put(com.orange.es.orangetv.R.layout.component_vps, LAYOUT_COMPONENTVPS);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_create_profile, LAYOUT_FRAGMENTCREATEPROFILE);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_download_player, LAYOUT_FRAGMENTDOWNLOADPLAYER);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_eligibility, LAYOUT_FRAGMENTELIGIBILITY);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_no_connexion_fragment, LAYOUT_FRAGMENTNOCONNEXIONFRAGMENT);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_preroll, LAYOUT_FRAGMENTPREROLL);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_promo_warning, LAYOUT_FRAGMENTPROMOWARNING);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_scene, LAYOUT_FRAGMENTSCENE);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_selection_profile, LAYOUT_FRAGMENTSELECTIONPROFILE);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_team_selection, LAYOUT_FRAGMENTTEAMSELECTION);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_three_zones_two_buttons, LAYOUT_FRAGMENTTHREEZONESTWOBUTTONS);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_tv, LAYOUT_FRAGMENTTV);
        layoutIds.put(com.orange.es.orangetv.R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_broadcast_row, LAYOUT_ITEMBROADCASTROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_cast_crew, LAYOUT_ITEMCASTCREW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_category, LAYOUT_ITEMCATEGORY);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_channel_category, LAYOUT_ITEMCHANNELCATEGORY);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_consent_parent_row, LAYOUT_ITEMCONSENTPARENTROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_content_horizontal, LAYOUT_ITEMCONTENTHORIZONTAL);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_content_horizontal_right_info, LAYOUT_ITEMCONTENTHORIZONTALRIGHTINFO);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_content_vertical, LAYOUT_ITEMCONTENTVERTICAL);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_drop_down_menu, LAYOUT_ITEMDROPDOWNMENU);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_epg_category, LAYOUT_ITEMEPGCATEGORY);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_epg_channel, LAYOUT_ITEMEPGCHANNEL);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_epg_minute_mark, LAYOUT_ITEMEPGMINUTEMARK);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_epg_program_category, LAYOUT_ITEMEPGPROGRAMCATEGORY);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_episode, LAYOUT_ITEMEPISODE);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_filter, LAYOUT_ITEMFILTER);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_football_statistics, LAYOUT_ITEMFOOTBALLSTATISTICS);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_highlight, LAYOUT_ITEMHIGHLIGHT);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_huge_horizontal, LAYOUT_ITEMHUGEHORIZONTAL);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_medium_horizontal, LAYOUT_ITEMMEDIUMHORIZONTAL);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_menu_toolbar, LAYOUT_ITEMMENUTOOLBAR);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_empty_team, LAYOUT_ITEMNAVIGATIONEMPTYTEAM);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_filter, LAYOUT_ITEMNAVIGATIONFILTER);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_highlight, LAYOUT_ITEMNAVIGATIONHIGHLIGHT);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_live_program, LAYOUT_ITEMNAVIGATIONLIVEPROGRAM);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_myteam, LAYOUT_ITEMNAVIGATIONMYTEAM);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_row, LAYOUT_ITEMNAVIGATIONROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_row_new, LAYOUT_ITEMNAVIGATIONROWNEW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_slideshow, LAYOUT_ITEMNAVIGATIONSLIDESHOW);
        // The resource name and the constant name differ on this entry. The case under
        // LAYOUT_ITEMNAVIGATIONVIDEOCLUB checks the tag layout/item_navigation_obviza_0, so the
        // resource and its case stay paired by the number 65, not by name.
        layoutIds.put(com.orange.es.orangetv.R.layout.item_navigation_obviza, LAYOUT_ITEMNAVIGATIONVIDEOCLUB);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_orange_main_menu, LAYOUT_ITEMORANGEMAINMENU);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_partner_header_row, LAYOUT_ITEMPARTNERHEADERROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_partner_layout, LAYOUT_ITEMPARTNERLAYOUT);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_partner_row, LAYOUT_ITEMPARTNERROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_profile, LAYOUT_ITEMPROFILE);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_profile_add, LAYOUT_ITEMPROFILEADD);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_profile_selection, LAYOUT_ITEMPROFILESELECTION);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_profile_selection_add, LAYOUT_ITEMPROFILESELECTIONADD);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_scene_landing_grid_modal_option, LAYOUT_ITEMSCENELANDINGGRIDMODALOPTION);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_search_filter, LAYOUT_ITEMSEARCHFILTER);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_season, LAYOUT_ITEMSEASON);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_see_all_rental, LAYOUT_ITEMSEEALLRENTAL);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_child_row, LAYOUT_ITEMSETTINGSCHILDROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_devices, LAYOUT_ITEMSETTINGSDEVICES);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_expanded_child_partner_row, LAYOUT_ITEMSETTINGSEXPANDEDCHILDPARTNERROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_expanded_child_privacy_row, LAYOUT_ITEMSETTINGSEXPANDEDCHILDPRIVACYROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_expanded_child_row, LAYOUT_ITEMSETTINGSEXPANDEDCHILDROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_parent_row, LAYOUT_ITEMSETTINGSPARENTROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_settings_sms_recover_password, LAYOUT_ITEMSETTINGSSMSRECOVERPASSWORD);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_show_all_epg, LAYOUT_ITEMSHOWALLEPG);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_show_all_lineup, LAYOUT_ITEMSHOWALLLINEUP);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_show_all_u7d, LAYOUT_ITEMSHOWALLU7D);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_slideshow, LAYOUT_ITEMSLIDESHOW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_small_slideshow, LAYOUT_ITEMSMALLSLIDESHOW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_subscriptions, LAYOUT_ITEMSUBSCRIPTIONS);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_subtitles, LAYOUT_ITEMSUBTITLES);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_team_selection, LAYOUT_ITEMTEAMSELECTION);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_tv_menu, LAYOUT_ITEMTVMENU);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_u7d, LAYOUT_ITEMU7D);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_version_update_feature, LAYOUT_ITEMVERSIONUPDATEFEATURE);
        // As with number 65, the constant name and the resource name differ. The case for 96
        // compares against layout/item_obviza_navigation_row_0, matching the resource named here.
        layoutIds.put(com.orange.es.orangetv.R.layout.item_obviza_navigation_row, LAYOUT_ITEMVIDEOCLUBNAVIGATIONROW);
        layoutIds.put(com.orange.es.orangetv.R.layout.item_vps_category, LAYOUT_ITEMVPSCATEGORY);
        layoutIds.put(com.orange.es.orangetv.R.layout.player_common_layout, LAYOUT_PLAYERCOMMONLAYOUT);
        layoutIds.put(com.orange.es.orangetv.R.layout.rent_button, LAYOUT_RENTBUTTON);
        layoutIds.put(com.orange.es.orangetv.R.layout.subtitles_audio_layout, LAYOUT_SUBTITLESAUDIOLAYOUT);
        layoutIds.put(com.orange.es.orangetv.R.layout.toolbar, LAYOUT_TOOLBAR);
    }

    // Creates the bindings for the localized layout ids 1 to 50
    public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // Every case compares the tag with the exact string written on the root at inflation. The
        // case either returns a binding or throws IllegalArgumentException naming the layout and
        // the tag it received. Only numbers without a case reach default and return null. The
        // method is public and static. A direct caller that passes a null tag therefore gets the
        // IllegalArgumentException with Received: null, since equals(null) is false, rather than
        // the RuntimeException that getDataBinder raises first.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYLOGIN: {
                // The tag is an Object, and comparing from the string literal means a tag of any
                // other type, such as an Integer, never matches and goes to the throw instead of
                // failing with a cast error.
                if ("layout/activity_login_0".equals(tag)) {
                    // This case hands the root and the component straight to the constructor, in
                    // view-first order. It does none of the slot mapping, tag clearing or
                    // invalidateAll steps that most cases perform here, and returns whatever the
                    // constructor builds.
                    return new LoginBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    // Same direct form as the login case: nothing is mapped, cleared or
                    // invalidated in this method for activity_main.
                    return new MainBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOCONNEXION: {
                if ("layout/activity_no_connexion_0".equals(tag)) {
                    // Built directly, view first, with no slot mapping here, like the login and
                    // main activity cases.
                    return new NoConnexionBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_no_connexion is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPLAYER: {
                if ("layout/activity_player_0".equals(tag)) {
                    // Three slots: 0 is the root ConstraintLayout, 1 a FrameLayout and 2 a
                    // ComposeView, with the id-to-slot table taken from PlayerFrameBinding. The
                    // count passed to mapBindings must be one more than the highest slot read, or
                    // the reads below run past the array end. Only the ComposeView reaches the
                    // constructor. The FrameLayout is still cast, so a layout edit that puts
                    // another view type at slot 1 fails here with ClassCastException.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, PlayerFrameBinding.sViewsWithIds);
                    ComposeView composeView2 = (ComposeView) bindings[2];
                    FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                    PlayerFrameBinding binding = new PlayerFrameBinding(bindingComponent, view, composeView2);
                    // -1L has all 64 bits set. Every mapping case assigns it right after
                    // construction and before the tag clearing, setRootTag and invalidateAll
                    // steps. New cases should keep that position.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Runs only after the root's layout tag has been cleared. Each mapping case
                    // keeps the order clear, setRootTag, then invalidateAll, so whatever
                    // setRootTag stores on the root is not wiped by a later setTag(null).
                    BaseBinding.setRootTag(binding, view);
                    // invalidateAll comes last, once all views are wired and the root attached, so
                    // the first refresh it triggers sees a complete binding.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    // Two slots: the root ConstraintLayout and a FrameLayout at slot 1. The
                    // constructor receives the component, the root and 0, but no child view, so
                    // slot 1 is read only for its cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, SplashBinding.viewIds);
                    FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                    SplashBinding binding = new SplashBinding(bindingComponent, view, 0);
                    // This binding names its flag field dirtyFlags, not mDirtyFlags. The field
                    // name varies by binding class across this mapper, so copy it from the class
                    // when adding or editing a case.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_BUTTONPURCHASE: {
                if ("layout/button_purchase_0".equals(tag)) {
                    // Six slots under a LinearLayoutCompat root. The constructor takes slots 3, 5,
                    // 2, 4 and 1 in that order, following its parameter list rather than slot
                    // order, so any change to that parameter list must be mirrored here.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 6, null, PurchasePriceBinding.viewIds);
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView5 = (TextView) bindings[5];
                    View view2 = (View) bindings[2];
                    View view4 = (View) bindings[4];
                    TextView textView1 = (TextView) bindings[1];
                    PurchasePriceBinding binding = new PurchasePriceBinding(bindingComponent, view, textView3, textView5, view2, view4, textView1);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for button_purchase is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTCHECKBUTTON: {
                if ("layout/component_check_button_0".equals(tag)) {
                    // Here the root is read once into linearLayout0, passed to the constructor and
                    // cleared through that same reference. Other cases clear slot 0 through an
                    // inline cast instead. Both forms reach the root, since slot 0 holds it.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, ActionButtonBindingImpl.viewIdMap);
                    LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                    CheckBox checkBox1 = (CheckBox) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    ActionButtonBindingImpl binding = new ActionButtonBindingImpl(bindingComponent, view, linearLayout0, checkBox1, textView2);
                    binding.dirtyFlags = -1L;
                    linearLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_check_button is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTDROPDOWNMENU: {
                if ("layout/component_drop_down_menu_0".equals(tag)) {
                    // Uses this binding's VIEW_IDS table. The RecyclerView at slot 2 is cast, but
                    // only the root and the plain View at slot 1 reach the constructor.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, ComponentDropDownMenuBinding.VIEW_IDS);
                    RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                    View view1 = (View) bindings[1];
                    ComponentDropDownMenuBinding binding = new ComponentDropDownMenuBinding(bindingComponent, view, constraintLayout0, view1);
                    binding.mDirtyFlags = -1L;
                    constraintLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_drop_down_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTHIGHLIGHT: {
                if ("layout/component_highlight_0".equals(tag)) {
                    // The ViewPager2 and SquarePageIndicator at slots 1 and 2 are passed to the
                    // constructor. Slot 0 is a LinearLayout here, unlike the ConstraintLayout root
                    // of component_slideshow, which holds the same two widget types.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, HighlightBinding.sViewsWithIds);
                    ViewPager2 pager1 = (ViewPager2) bindings[1];
                    SquarePageIndicator indicator2 = (SquarePageIndicator) bindings[2];
                    HighlightBinding binding = new HighlightBinding(bindingComponent, view, pager1, indicator2);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_highlight is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTIMAGETEXTBUTTON: {
                if ("layout/component_image_text_button_0".equals(tag)) {
                    // Four slots: ImageViews at 1 and 3 with a TextView at 2 between them. The
                    // constructor receives them as 1, 3, 2, so the order here follows the
                    // parameters, not the tree.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ComponentImageTextButtonBinding.sViewsWithIds);
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView3 = (ImageView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    ComponentImageTextButtonBinding binding = new ComponentImageTextButtonBinding(bindingComponent, view, imageView1, imageView3, textView2);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_image_text_button is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTITEMACTION: {
                if ("layout/component_item_action_0".equals(tag)) {
                    // With no id table and a count of 1, the only slot is the root FrameLayout.
                    // The binding receives no child views and 0 as its last argument.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 1, null, null);
                    SimpleItemBinding binding = new SimpleItemBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_item_action is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTITEMSHADOWS: {
                if ("layout/component_item_shadows_0".equals(tag)) {
                    // Wraps the single root in a one-element array so PairViewBinding is built the
                    // same way as in the View[] overload of getDataBinder. That overload serves
                    // this layout when it is inflated with several roots.
                    return new PairViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for component_item_shadows is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTLOADING: {
                if ("layout/component_loading_0".equals(tag)) {
                    // Slot 1 is a LottieAnimationView from the Lottie library and is the one child
                    // passed to the constructor. The root FrameLayout at slot 0 is only cleared.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, ComponentLoadingBinding.sViewsWithIds);
                    LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                    ComponentLoadingBinding binding = new ComponentLoadingBinding(bindingComponent, view, animationView1);
                    binding.mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTNAVIGATION: {
                if ("layout/component_navigation_0".equals(tag)) {
                    // NavigationRowBindingImpl gets no child views from this case. The
                    // RecyclerView at slot 2 and the TextView at slot 1 are only cast, so the
                    // layout must keep those types at those slots.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, NavigationRowBindingImpl.sViewsWithIds);
                    RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                    TextView textView1 = (TextView) bindings[1];
                    NavigationRowBindingImpl binding = new NavigationRowBindingImpl(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_navigation is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTPLAYERTOOLBAR: {
                if ("layout/component_player_toolbar_0".equals(tag)) {
                    // Built directly from the root and component, view first. No slot mapping or
                    // tag clearing takes place in this method for the player toolbar.
                    return new ToolbarButtonsBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for component_player_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTSEGMENTEDCONTROL: {
                if ("layout/component_segmented_control_0".equals(tag)) {
                    // The root is a RadioGroup at slot 0 holding two RadioButtons at slots 1 and
                    // 2. None of them are handed to the constructor.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, SegmentedControlBinding.sViewsWithIds);
                    RadioButton radioButton1 = (RadioButton) bindings[1];
                    RadioButton radioButton2 = (RadioButton) bindings[2];
                    SegmentedControlBinding binding = new SegmentedControlBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((RadioGroup) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_segmented_control is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTSLIDESHOW: {
                // Two files share this local number: layout/ for the default resource folder and
                // layout-sw600dp/ for the smallest-width 600dp folder. The tag written at
                // inflation says which file was used. Each variant gets its own binding class and
                // slot count: 3 in this branch, 4 in the next.
                if ("layout/component_slideshow_0".equals(tag)) {
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, SlideshowBinding.sViewsWithIds);
                    ViewPager2 pager1 = (ViewPager2) bindings[1];
                    SquarePageIndicator indicator2 = (SquarePageIndicator) bindings[2];
                    SlideshowBinding binding = new SlideshowBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // The sw600dp file has one more slot, a Guideline at 3, so its count is 4. Slots 1
                // and 2 keep the pager and indicator as in the default file. The two equality
                // checks are exclusive, so their order does not change the result.
                if ("layout-sw600dp/component_slideshow_0".equals(tag)) {
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, SlideshowGuidelineBinding.sViewsWithIds);
                    ViewPager2 pager1 = (ViewPager2) bindings[1];
                    Guideline guideline3 = (Guideline) bindings[3];
                    SquarePageIndicator indicator2 = (SquarePageIndicator) bindings[2];
                    SlideshowGuidelineBinding binding = new SlideshowGuidelineBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_slideshow is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTSQUAREINDICATOR: {
                if ("layout/component_square_indicator_0".equals(tag)) {
                    // The result of mapBindings is indexed inline because the single slot is all
                    // this case reads. Slot 0 is the root, handed to the constructor and then
                    // cleared through the same reference.
                    View view0 = (View) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                    PlaceholderBinding binding = new PlaceholderBinding(bindingComponent, view, view0);
                    binding.dirtyFlags = -1L;
                    view0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for component_square_indicator is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPONENTVPS: {
                // Default and sw600dp files map to two distinct binding classes, VpsActionsBinding
                // here and VodPlayerInfoBinding below. Both are built directly, so code that asks
                // for this layout's binding can receive either type, depending on the device's
                // screen width.
                if ("layout/component_vps_0".equals(tag)) {
                    return new VpsActionsBinding(view, bindingComponent);
                }
                if ("layout-sw600dp/component_vps_0".equals(tag)) {
                    return new VodPlayerInfoBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for component_vps is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEPROFILE: {
                if ("layout/fragment_create_profile_0".equals(tag)) {
                    // Nine slots under a ScrollView root, including a TextInputLayout at 3 and a
                    // TextInputEditText at 4 from the Material library. None reach the
                    // constructor, which gets only the component, the root and 0; the casts only
                    // check that each slot holds the expected widget type.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 9, null, CreateProfileBinding.viewIdMap);
                    Button button7 = (Button) bindings[7];
                    TextView textView8 = (TextView) bindings[8];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView6 = (TextView) bindings[6];
                    TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
                    TextInputEditText inputText4 = (TextInputEditText) bindings[4];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView1 = (TextView) bindings[1];
                    CreateProfileBinding binding = new CreateProfileBinding(bindingComponent, view, 0);
                    binding.dirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_create_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDOWNLOADPLAYER: {
                if ("layout/fragment_download_player_0".equals(tag)) {
                    // Twelve slots, and the includes table is passed as well as the id table.
                    // Slots 5 and 6 come back as the bindings of included layouts,
                    // PlayerLayoutBinding and SubtitlesAudioLayoutBinding, rather than as views,
                    // which is why they are cast to binding types.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 12, PlayerScrubbingBinding.sIncludes, PlayerScrubbingBinding.sViewsWithIds);
                    PlayerLayoutBinding playerInclude = (PlayerLayoutBinding) bindings[5];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    SeekBar seekBar11 = (SeekBar) bindings[11];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    TextView textView7 = (TextView) bindings[7];
                    CardView cardView8 = (CardView) bindings[8];
                    ImageView imageView9 = (ImageView) bindings[9];
                    TextView textView10 = (TextView) bindings[10];
                    SubtitlesAudioLayoutBinding playerPanelInclude = (SubtitlesAudioLayoutBinding) bindings[6];
                    PlayerScrubbingBinding binding = new PlayerScrubbingBinding(bindingComponent, view, playerInclude, textView3, textView2,
                            textView4, seekBar11, constraintLayout1, textView7, cardView8, imageView9, textView10, playerPanelInclude);
                    binding.mDirtyFlags = -1L;
                    // The binding's constructor registers the included bindings as its children,
                    // so that invalidation and lifecycle on this binding reach them as well.
                    // Only the views whose tags were written for binding expressions are cleared.
                    // Views found purely by id, such as seekBar11, carry no layout tag.
                    textView3.setTag(null);
                    textView2.setTag(null);
                    textView4.setTag(null);
                    constraintLayout1.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_download_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDOWNLOADS: {
                if ("layout/fragment_downloads_0".equals(tag)) {
                    // Sixteen slots, of which only the ComposeView at 15 and the View at 11 reach
                    // the constructor. Slots 6, 9 and 13 are ConstraintLayout Group helpers, and
                    // the Lottie view at 1 and the buttons at 7 and 14 are only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 16, null, DownloadsBinding.sViewsWithIds);
                    ImageView imageView3 = (ImageView) bindings[3];
                    Group group13 = (Group) bindings[13];
                    ComposeView composeView15 = (ComposeView) bindings[15];
                    Button button7 = (Button) bindings[7];
                    TextView textView5 = (TextView) bindings[5];
                    CardView cardView4 = (CardView) bindings[4];
                    TextView textView2 = (TextView) bindings[2];
                    RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                    Button button14 = (Button) bindings[14];
                    LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                    Group group6 = (Group) bindings[6];
                    TextView textView10 = (TextView) bindings[10];
                    Group group9 = (Group) bindings[9];
                    View view11 = (View) bindings[11];
                    TextView textView12 = (TextView) bindings[12];
                    DownloadsBinding binding = new DownloadsBinding(bindingComponent, view, composeView15, view11);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTELIGIBILITY: {
                if ("layout/fragment_eligibility_0".equals(tag)) {
                    // Fifteen slots. The root, read into constraintLayout0, is the only view
                    // passed on and is cleared through that reference. The image button, two
                    // buttons, Lottie view and TextViews are only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 15, null, FragmentEligibilityBinding.sViewsWithIds);
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageButton imageButton2 = (ImageButton) bindings[2];
                    ImageView imageView3 = (ImageView) bindings[3];
                    Button button11 = (Button) bindings[11];
                    LottieAnimationView animationView9 = (LottieAnimationView) bindings[9];
                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                    TextView textView12 = (TextView) bindings[12];
                    Button button14 = (Button) bindings[14];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView7 = (TextView) bindings[7];
                    TextView textView13 = (TextView) bindings[13];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView10 = (TextView) bindings[10];
                    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                    FragmentEligibilityBinding binding = new FragmentEligibilityBinding(bindingComponent, view, constraintLayout0);
                    binding.mDirtyFlags = -1L;
                    constraintLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_eligibility is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLIVE: {
                if ("layout/fragment_live_0".equals(tag)) {
                    // Twenty-four slots with the includes table. Slots 8 and 9 hold the included
                    // PlayerLayoutBinding and SubtitlesAudioLayoutBinding. The constructor takes
                    // 21 of the 24 entries. The Guideline at 13 and the ConstraintLayouts at 15
                    // and 16 are only cast; the root reaches the constructor as constraintLayout0.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 24, PlayerOverlayBinding.sIncludes, PlayerOverlayBinding.sViewsWithIds);
                    TextView textView5 = (TextView) bindings[5];
                    ImageButton imageButton12 = (ImageButton) bindings[12];
                    ConstraintLayout constraintLayout16 = (ConstraintLayout) bindings[16];
                    ImageButton imageButton21 = (ImageButton) bindings[21];
                    PlayerLayoutBinding playerInclude = (PlayerLayoutBinding) bindings[8];
                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                    ImageView imageView14 = (ImageView) bindings[14];
                    ImageView imageView4 = (ImageView) bindings[4];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView1 = (TextView) bindings[1];
                    Guideline guideline13 = (Guideline) bindings[13];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
                    ImageButton imageButton7 = (ImageButton) bindings[7];
                    TextView textView3 = (TextView) bindings[3];
                    ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
                    ImageView imageView19 = (ImageView) bindings[19];
                    TextView textView17 = (TextView) bindings[17];
                    ImageButton imageButton22 = (ImageButton) bindings[22];
                    SubtitlesAudioLayoutBinding playerPanelInclude = (SubtitlesAudioLayoutBinding) bindings[9];
                    ComposeView composeView23 = (ComposeView) bindings[23];
                    ComposeView composeView20 = (ComposeView) bindings[20];
                    ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
                    RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                    PlayerOverlayBinding binding = new PlayerOverlayBinding(bindingComponent, view, textView5, imageButton12, imageButton21,
                            playerInclude, constraintLayout0, imageView14, imageView4, textView6, textView1, linearLayout2, imageButton7,
                            textView3, constraintLayout18, imageView19, textView17, imageButton22, playerPanelInclude, composeView23,
                            composeView20, constraintLayout10, recyclerView11);
                    binding.mDirtyFlags = -1L;
                    // Tags are cleared on slots 0 through 7, the root included through
                    // constraintLayout0. Higher slots, including the two included bindings at 8
                    // and 9, are left as they are.
                    textView5.setTag(null);
                    constraintLayout0.setTag(null);
                    imageView4.setTag(null);
                    textView6.setTag(null);
                    textView1.setTag(null);
                    linearLayout2.setTag(null);
                    imageButton7.setTag(null);
                    textView3.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOCONNEXIONFRAGMENT: {
                if ("layout/fragment_no_connexion_fragment_0".equals(tag)) {
                    // Six slots under a LinearLayout root. Only the Buttons at 5 and 4 go to the
                    // constructor, in that order. The TextViews at 2 and 3 and the ImageView at 1
                    // are only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 6, null, FragmentNoConnexionFragmentBinding.sViewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    Button button5 = (Button) bindings[5];
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    Button button4 = (Button) bindings[4];
                    FragmentNoConnexionFragmentBinding binding = new FragmentNoConnexionFragmentBinding(bindingComponent, view, button5, button4);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_no_connexion_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLAYER: {
                if ("layout/fragment_player_0".equals(tag)) {
                    // Slot 1 is the player's VOSurfaceView and slot 2 a FrameLayout, under a
                    // ConstraintLayout root. Neither child is passed on; the binding receives the
                    // component, the root and 0, and flags through its dirtyFlags field.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, FragmentPlayerBinding.viewIdMap);
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    VOSurfaceView surfaceView1 = (VOSurfaceView) bindings[1];
                    FragmentPlayerBinding binding = new FragmentPlayerBinding(bindingComponent, view, 0);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPREROLL: {
                if ("layout/fragment_preroll_0".equals(tag)) {
                    // Only the includes table is given, with no id table. The count of 2 covers
                    // the root and one included PlayerLayoutBinding at slot 1, which becomes the
                    // constructor's one child argument.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, PlayerCommonIncludeBinding.sIncludes, null);
                    PlayerLayoutBinding playerInclude = (PlayerLayoutBinding) bindings[1];
                    PlayerCommonIncludeBinding binding = new PlayerCommonIncludeBinding(bindingComponent, view, playerInclude);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_preroll is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRIVACY: {
                if ("layout/fragment_privacy_0".equals(tag)) {
                    // Thirty slots, 1 to 29 all TextViews under a ScrollView root, the largest
                    // count in this mapper. None are passed on, but the count must still reach 30
                    // so that reading index 29 stays inside the array.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 30, null, FragmentPrivacyBinding.sViewsWithIds);
                    TextView textView21 = (TextView) bindings[21];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView26 = (TextView) bindings[26];
                    TextView textView28 = (TextView) bindings[28];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView7 = (TextView) bindings[7];
                    TextView textView10 = (TextView) bindings[10];
                    TextView textView14 = (TextView) bindings[14];
                    TextView textView17 = (TextView) bindings[17];
                    TextView textView19 = (TextView) bindings[19];
                    TextView textView22 = (TextView) bindings[22];
                    TextView textView24 = (TextView) bindings[24];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView16 = (TextView) bindings[16];
                    TextView textView18 = (TextView) bindings[18];
                    TextView textView20 = (TextView) bindings[20];
                    TextView textView23 = (TextView) bindings[23];
                    TextView textView25 = (TextView) bindings[25];
                    TextView textView27 = (TextView) bindings[27];
                    TextView textView29 = (TextView) bindings[29];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView8 = (TextView) bindings[8];
                    TextView textView9 = (TextView) bindings[9];
                    TextView textView11 = (TextView) bindings[11];
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView13 = (TextView) bindings[13];
                    TextView textView15 = (TextView) bindings[15];
                    TextView textView1 = (TextView) bindings[1];
                    FragmentPrivacyBinding binding = new FragmentPrivacyBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROMOWARNING: {
                if ("layout/fragment_promo_warning_0".equals(tag)) {
                    // No id table is passed. The ImageView at slot 1 is the constructor's one
                    // view, and its tag is cleared after the root's.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, null);
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageUrlBindingImpl binding = new ImageUrlBindingImpl(bindingComponent, view, imageView1);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    imageView1.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_promo_warning is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCENE: {
                if ("layout/fragment_scene_0".equals(tag)) {
                    // Four slots with includes. Slot 1 is an included LoadingBinding, slot 2 a
                    // NavigationComponent view and slot 3 a TextView. The constructor takes them
                    // as 3, 2, 1.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, SceneNavigationBinding.sIncludes, SceneNavigationBinding.sViewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    NavigationComponent navigationComponent2 = (NavigationComponent) bindings[2];
                    LoadingBinding sceneInclude = (LoadingBinding) bindings[1];
                    SceneNavigationBinding binding = new SceneNavigationBinding(bindingComponent, view, textView3, navigationComponent2, sceneInclude);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTIONPROFILE: {
                if ("layout/fragment_selection_profile_0".equals(tag)) {
                    // Seven slots under a ScrollView root: a RecyclerView at 6, a Lottie view at
                    // 1, a LinearLayout at 2 and three TextViews. The constructor receives only
                    // the component, root and 0.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 7, null, FragmentSelectionProfileBinding.sViewsWithIds);
                    RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                    TextView textView5 = (TextView) bindings[5];
                    LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView4 = (TextView) bindings[4];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    FragmentSelectionProfileBinding binding = new FragmentSelectionProfileBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_selection_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSPLASH: {
                if ("layout/fragment_splash_0".equals(tag)) {
                    // The three Lottie views at 1, 4 and 2 reach the constructor in that order.
                    // The Guideline at 3 is only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 5, null, SplashScreenBinding.sViewsWithIds);
                    LottieAnimationView animationView1 = (LottieAnimationView) bindings[1];
                    LottieAnimationView animationView4 = (LottieAnimationView) bindings[4];
                    Guideline guideline3 = (Guideline) bindings[3];
                    LottieAnimationView animationView2 = (LottieAnimationView) bindings[2];
                    SplashScreenBinding binding = new SplashScreenBinding(bindingComponent, view, animationView1, animationView4, animationView2);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTEAMSELECTION: {
                if ("layout/fragment_team_selection_0".equals(tag)) {
                    // Uses the viewIds table of TeamChooseBinding. The two TextViews at 2 and 1
                    // and the RecyclerView at 3 are passed in that order, and the flag field here
                    // is dirtyFlags.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, TeamChooseBinding.viewIds);
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView1 = (TextView) bindings[1];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    TeamChooseBinding binding = new TeamChooseBinding(bindingComponent, view, textView2, textView1, recyclerView3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_team_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHREEZONESTWOBUTTONS: {
                if ("layout/fragment_three_zones_two_buttons_0".equals(tag)) {
                    // Fourteen slots, with twelve passed to the constructor. The LinearLayout at 9
                    // and the Lottie view at 10 are left out. The root is read into
                    // constraintLayout0, passed on and cleared through that reference.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 14, null, FragmentThreeZonesTwoButtonsBinding.viewIdMap);
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageButton imageButton2 = (ImageButton) bindings[2];
                    ImageView imageView3 = (ImageView) bindings[3];
                    Button button8 = (Button) bindings[8];
                    LottieAnimationView animationView10 = (LottieAnimationView) bindings[10];
                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                    TextView textView13 = (TextView) bindings[13];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView7 = (TextView) bindings[7];
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView6 = (TextView) bindings[6];
                    TextView textView11 = (TextView) bindings[11];
                    LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                    FragmentThreeZonesTwoButtonsBinding binding = new FragmentThreeZonesTwoButtonsBinding(bindingComponent, view, imageView1, imageButton2, imageView3, button8,
                            constraintLayout0, textView13, textView5, textView7, textView12, textView4, textView6, textView11);
                    binding.dirtyFlags = -1L;
                    constraintLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_three_zones_two_buttons is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTV: {
                if ("layout/fragment_tv_0".equals(tag)) {
                    // Three slots under a LinearLayout root: a RecyclerView at 1 and a FrameLayout
                    // at 2. Neither reaches the constructor, and this binding's flag field is
                    // dirtyFlags.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, TvMenuBinding.viewIdMap);
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                    TvMenuBinding binding = new TvMenuBinding(bindingComponent, view, 0);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVOD: {
                if ("layout/fragment_vod_0".equals(tag)) {
                    // Built directly from the root and component, view first, with no slot mapping
                    // or tag clearing here.
                    return new FragmentVodBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBROADCASTROW: {
                if ("layout/item_broadcast_row_0".equals(tag)) {
                    // The tag names item_broadcast_row, but the binding class built is
                    // EpgProgramItemBindingImpl, created directly from the root and component.
                    return new EpgProgramItemBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_broadcast_row is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCASTCREW: {
                if ("layout/item_cast_crew_0".equals(tag)) {
                    // Three slots under a CardView root. The ImageView at 1 and TextView at 2 are
                    // passed on in slot order.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, CastCrewItemBinding.sViewsWithIds);
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    CastCrewItemBinding binding = new CastCrewItemBinding(bindingComponent, view, imageView1, textView2);
                    binding.mDirtyFlags = -1L;
                    ((CardView) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_cast_crew is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATEGORY: {
                if ("layout/item_category_0".equals(tag)) {
                    // Same shape as the cast and crew case, an ImageView at 1 and a TextView at 2,
                    // but under a LinearLayout root and with ContentCategoryItemBinding's own id
                    // table.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, ContentCategoryItemBinding.sViewsWithIds);
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    ContentCategoryItemBinding binding = new ContentCategoryItemBinding(bindingComponent, view, imageView1, textView2);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHANNELCATEGORY: {
                if ("layout/item_channel_category_0".equals(tag)) {
                    // Built directly, view first, with no mapping in this method.
                    return new ItemChannelCategoryBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_channel_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONSENTPARENTROW: {
                if ("layout/item_consent_parent_row_0".equals(tag)) {
                    // Two slots: the root, passed to the constructor through constraintLayout0,
                    // and a RecyclerView at 1 that is only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, ItemConsentParentRowBinding.sViewsWithIds);
                    ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                    RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                    ItemConsentParentRowBinding binding = new ItemConsentParentRowBinding(bindingComponent, view, constraintLayout0);
                    binding.mDirtyFlags = -1L;
                    constraintLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_consent_parent_row is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTENTHORIZONTAL: {
                if ("layout/item_content_horizontal_0".equals(tag)) {
                    // Thirteen slots for the horizontal content card: a CardView at 1, several
                    // ImageViews, a ProgressBar at 5 and TextViews at 8, 11 and 12. None reach the
                    // constructor, which receives the component, the root and 0.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 13, null, ContentItemBindingImpl.sViewsWithIds);
                    ImageView imageView9 = (ImageView) bindings[9];
                    ImageView imageView10 = (ImageView) bindings[10];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    TextView textView12 = (TextView) bindings[12];
                    CardView cardView1 = (CardView) bindings[1];
                    ImageView imageView7 = (ImageView) bindings[7];
                    ImageView imageView2 = (ImageView) bindings[2];
                    TextView textView8 = (TextView) bindings[8];
                    ImageView imageView6 = (ImageView) bindings[6];
                    TextView textView11 = (TextView) bindings[11];
                    ProgressBar progressBar5 = (ProgressBar) bindings[5];
                    ContentItemBindingImpl binding = new ContentItemBindingImpl(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_content_horizontal is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTENTHORIZONTALRIGHTINFO: {
                if ("layout/item_content_horizontal_right_info_0".equals(tag)) {
                    // Fourteen slots. Ten children reach the constructor. The CardView at 1,
                    // Guideline at 8 and LinearLayout at 9 are only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 14, null, RightInfoBindingImpl.sViewsWithIds);
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView11 = (TextView) bindings[11];
                    TextView textView10 = (TextView) bindings[10];
                    View view13 = (View) bindings[13];
                    ImageView imageView5 = (ImageView) bindings[5];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    Guideline guideline8 = (Guideline) bindings[8];
                    ImageView imageView2 = (ImageView) bindings[2];
                    CardView cardView1 = (CardView) bindings[1];
                    ProgressBar progressBar7 = (ProgressBar) bindings[7];
                    ImageView imageView6 = (ImageView) bindings[6];
                    LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                    RightInfoBindingImpl binding = new RightInfoBindingImpl(bindingComponent, view, textView12, textView11, textView10, view13,
                            imageView5, imageView3, imageView4, imageView2, progressBar7, imageView6);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_content_horizontal_right_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTENTVERTICAL: {
                if ("layout/item_content_vertical_0".equals(tag)) {
                    // Nine slots under a ConstraintLayout root, with a CardView at 1 and
                    // ImageViews and TextViews above it. None reach the constructor.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 9, null, VerticalItemBinding.sViewsWithIds);
                    CardView cardView1 = (CardView) bindings[1];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageView imageView4 = (ImageView) bindings[4];
                    ImageView imageView2 = (ImageView) bindings[2];
                    TextView textView5 = (TextView) bindings[5];
                    TextView textView8 = (TextView) bindings[8];
                    ImageView imageView6 = (ImageView) bindings[6];
                    TextView textView7 = (TextView) bindings[7];
                    VerticalItemBinding binding = new VerticalItemBinding(bindingComponent, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_content_vertical is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDROPDOWNMENU: {
                if ("layout/item_drop_down_menu_0".equals(tag)) {
                    // Five slots. The root is read into linearLayout0 and passed between the Views
                    // at 4 and 1. The LinearLayout at 2 and TextView at 3 are only cast.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 5, null, ListItemBinding.sViewsWithIds);
                    View view4 = (View) bindings[4];
                    LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    View view1 = (View) bindings[1];
                    ListItemBinding binding = new ListItemBinding(bindingComponent, view, view4, linearLayout0, view1);
                    binding.mDirtyFlags = -1L;
                    linearLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_drop_down_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMEPGCATEGORY: {
                if ("layout/item_epg_category_0".equals(tag)) {
                    // The whole layout is one TextView, so slot 0 is both the root and the
                    // constructor's view, and it is cleared through that reference.
                    TextView textView0 = (TextView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                    SubtitleTextBinding binding = new SubtitleTextBinding(bindingComponent, view, textView0);
                    binding.dirtyFlags = -1L;
                    textView0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_epg_category is invalid. Received: " + tag);
            }
            /* Comes in with ItemEpgChannelBinding (not in the build yet, see build-excludes.txt).
            case  LAYOUT_ITEMEPGCHANNEL: {
                if ("layout/item_epg_channel_0".equals(tag)) {
                    return new ItemEpgChannelBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_epg_channel is invalid. Received: " + tag);
            }
            */
            case  LAYOUT_ITEMEPGMINUTEMARK: {
                // No id table and two slots. The TextView at 1 is passed on, and both it and the
                // LinearLayout root have their tags cleared, the TextView first.
                if ("layout/item_epg_minute_mark_0".equals(tag)) {
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, null);
                    TextView textView1 = (TextView) bindings[1];
                    ItemEpgMinuteMarkBinding binding = new ItemEpgMinuteMarkBinding(bindingComponent, view, textView1);
                    binding.dirtyFlags = -1L;
                    textView1.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_epg_minute_mark is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMEPGPROGRAMCATEGORY: {
                if ("layout/item_epg_program_category_0".equals(tag)) {
                    // Same one-TextView shape as item_epg_category, but built as TextOnlyBinding,
                    // whose flag field is mDirtyFlags rather than dirtyFlags.
                    TextView textView0 = (TextView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                    TextOnlyBinding binding = new TextOnlyBinding(bindingComponent, view, textView0);
                    binding.mDirtyFlags = -1L;
                    textView0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_epg_program_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMEPISODE: {
                if ("layout/item_episode_0".equals(tag)) {
                    // Thirteen slots with this binding's VIEW_IDS table, including a
                    // DownloadButton view of this app at 11. Only the root, read into
                    // linearLayout0, is passed to the constructor.
                    Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 13, null, ItemEpisodeBinding.VIEW_IDS);
                    LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                    TextView textView9 = (TextView) bindings[9];
                    DownloadButton downloadButton11 = (DownloadButton) bindings[11];
                    TextView textView7 = (TextView) bindings[7];
                    ImageView imageView2 = (ImageView) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    TextView textView10 = (TextView) bindings[10];
                    TextView textView6 = (TextView) bindings[6];
                    ImageButton imageButton4 = (ImageButton) bindings[4];
                    ProgressBar progressBar5 = (ProgressBar) bindings[5];
                    ImageView imageView3 = (ImageView) bindings[3];
                    ImageButton imageButton12 = (ImageButton) bindings[12];
                    TextView textView8 = (TextView) bindings[8];
                    ItemEpisodeBinding binding = new ItemEpisodeBinding(bindingComponent, view, linearLayout0);
                    binding.mDirtyFlags = -1L;
                    linearLayout0.setTag(null);
                    BaseBinding.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
            }
            default:
                // Numbers from 1 to 50 with no case end here with null, which getDataBinder hands
                // back to its caller unchanged.
                return null;
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the two other mappers that the data binding library also consults: the
        // baseAdapters mapper from androidx and the one in the wasabi package. A new list and new
        // mapper instances are built on every call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.orange.es.wasabi.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A resource id not in layoutIds reads as 0. It skips straight to the final return null,
        // without any tag check, so layouts owned by dependency mappers pass through untouched.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here.
            Object tag = view.getTag();
            if(tag == null) {
                // An untagged root for a known layout is treated as an error, not a miss: the
                // RuntimeException stops the lookup before any case runs.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            int group = (localizedLayoutId - 1) / 50;
            // Worked dispatch: activity_login is 1, and (1 - 1) / 50 = 0 goes to createBinding.
            // item_highlight is 53, and (53 - 1) / 50 = 1 goes to the switch below. toolbar is
            // 101, and (101 - 1) / 50 = 2 goes to the toolbar check.
            if (group == 0) {
                return createBinding(bindingComponent, view, localizedLayoutId, tag);
            }
            // Any block other than 1 lands here. Only block 2 with number 101 is served, and every
            // other value leaves the if and reaches the final return null.
            if (group != 1) {
                if (group == 2 && localizedLayoutId == LAYOUT_TOOLBAR) {
                    if ("layout/toolbar_0".equals(tag)) {
                        // Built directly from the root and component, view first.
                        return new MainToolbarBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
            } else {
                // Holds the cases for local numbers 51 to 100. The rules match createBinding: an
                // exact tag match returns a binding, any other tag throws
                // IllegalArgumentException, and a number with no case falls to default and then to
                // the final return null.
                switch(localizedLayoutId) {
                    case  LAYOUT_ITEMFILTER: {
                        if ("layout/item_filter_0".equals(tag)) {
                            TextView textView0 = (TextView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            // A one-TextView layout whose root is the TextView itself. item_season
                            // builds the same ItemTitleBinding class from the same shape, so one
                            // binding class backs two layout ids.
                            ItemTitleBinding binding = new ItemTitleBinding(bindingComponent, view, textView0);
                            binding.mDirtyFlags = -1L;
                            textView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMFOOTBALLSTATISTICS: {
                        if ("layout/item_football_statistics_0".equals(tag)) {
                            // Four slots: three TextViews at 1, 2 and 3 under a LinearLayout root.
                            // None are passed to the constructor.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, FootballStatisticsBindingImpl.sViewsWithIds);
                            TextView textView3 = (TextView) bindings[3];
                            TextView textView1 = (TextView) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            FootballStatisticsBindingImpl binding = new FootballStatisticsBindingImpl(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_football_statistics is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMHIGHLIGHT: {
                        if ("layout/item_highlight_0".equals(tag)) {
                            // The default file is built directly, while the sw600dp file below is
                            // slot-mapped. The two variants of this layout therefore reach their
                            // bindings by different routes and have different classes.
                            return new HighlightItemBinding(view, bindingComponent);
                        }
                        if ("layout-sw600dp/item_highlight_0".equals(tag)) {
                            // Thirteen slots for the wide-screen file. A ComponentActions view of
                            // this app sits at 12. Eleven children reach the constructor, and the
                            // CardView at 1 is only cast.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 13, null, ItemHighlightLargeBinding.sViewsWithIds);
                            ComponentActions componentActions12 = (ComponentActions) bindings[12];
                            TextView textView9 = (TextView) bindings[9];
                            TextView textView8 = (TextView) bindings[8];
                            ImageView imageView2 = (ImageView) bindings[2];
                            CardView cardView1 = (CardView) bindings[1];
                            TextView textView7 = (TextView) bindings[7];
                            TextView textView4 = (TextView) bindings[4];
                            CardView cardView3 = (CardView) bindings[3];
                            TextView textView10 = (TextView) bindings[10];
                            TextView textView11 = (TextView) bindings[11];
                            TextView textView5 = (TextView) bindings[5];
                            TextView textView6 = (TextView) bindings[6];
                            ItemHighlightLargeBinding binding = new ItemHighlightLargeBinding(bindingComponent, view, componentActions12, textView9,
                                    textView8, imageView2, textView7, textView4, cardView3, textView10, textView11, textView5, textView6);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_highlight is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMHUGEHORIZONTAL: {
                        if ("layout/item_huge_horizontal_0".equals(tag)) {
                            // Twelve slots under a ConstraintLayout root: CardViews at 1 and 7, a
                            // ProgressBar at 6, several ImageViews and TextViews at 9 to 11. None
                            // are passed on.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 12, null, HorizontalItemBinding.sViewsWithIds);
                            ImageView imageView8 = (ImageView) bindings[8];
                            CardView cardView7 = (CardView) bindings[7];
                            TextView textView11 = (TextView) bindings[11];
                            ImageView imageView2 = (ImageView) bindings[2];
                            CardView cardView1 = (CardView) bindings[1];
                            ProgressBar progressBar6 = (ProgressBar) bindings[6];
                            ImageView imageView5 = (ImageView) bindings[5];
                            TextView textView10 = (TextView) bindings[10];
                            TextView textView9 = (TextView) bindings[9];
                            ImageView imageView3 = (ImageView) bindings[3];
                            ImageView imageView4 = (ImageView) bindings[4];
                            HorizontalItemBinding binding = new HorizontalItemBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_huge_horizontal is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMMEDIUMHORIZONTAL: {
                        if ("layout/item_medium_horizontal_0".equals(tag)) {
                            // Four slots with a CardView root, which is passed to the constructor
                            // as cardView0 between the ImageView at 1 and the TextView at 2.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ItemMediumHorizontalBinding.sViewsWithIds);
                            TextView textView3 = (TextView) bindings[3];
                            ImageView imageView1 = (ImageView) bindings[1];
                            CardView cardView0 = (CardView) bindings[0];
                            TextView textView2 = (TextView) bindings[2];
                            ItemMediumHorizontalBinding binding = new ItemMediumHorizontalBinding(bindingComponent, view, textView3, imageView1, cardView0, textView2);
                            binding.mDirtyFlags = -1L;
                            cardView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_medium_horizontal is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMMENUTOOLBAR: {
                        if ("layout/item_menu_toolbar_0".equals(tag)) {
                            // Two slots. The TextView at 1 is the constructor's only view, and the
                            // ConstraintLayout root is cleared inline.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, ToolbarMenuBindingImpl.sViewsWithIds);
                            TextView textView1 = (TextView) bindings[1];
                            ToolbarMenuBindingImpl binding = new ToolbarMenuBindingImpl(bindingComponent, view, textView1);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_menu_toolbar is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONEMPTYTEAM: {
                        // Here the sw600dp tag is checked before the default one. The checks are
                        // exclusive equality tests, so the order has no effect. The wide file has
                        // nine slots, with ImageViews at 3 to 7, and passes the Button at 8 and
                        // the TextView at 1.
                        if ("layout-sw600dp/item_navigation_empty_team_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 9, null, TeamSquaresBinding.sViewsWithIds);
                            Button button8 = (Button) bindings[8];
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            ImageView imageView4 = (ImageView) bindings[4];
                            ImageView imageView5 = (ImageView) bindings[5];
                            ImageView imageView6 = (ImageView) bindings[6];
                            ImageView imageView7 = (ImageView) bindings[7];
                            ImageView imageView3 = (ImageView) bindings[3];
                            TeamSquaresBinding binding = new TeamSquaresBinding(bindingComponent, view, button8, textView1);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        // The default file has five slots. It passes the Button at 4 and TextView
                        // at 1, just like the wide file, which had its Button at 8.
                        if ("layout/item_navigation_empty_team_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 5, null, TeamItemBinding.sViewsWithIds);
                            Button button4 = (Button) bindings[4];
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            ImageView imageView3 = (ImageView) bindings[3];
                            TeamItemBinding binding = new TeamItemBinding(bindingComponent, view, button4, textView1);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_empty_team is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONFILTER: {
                        if ("layout/item_navigation_filter_0".equals(tag)) {
                            // A single ComposeView is the root and the binding's one view. This
                            // binding's flag field is dirtyFlags.
                            ComposeView composeView0 = (ComposeView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ComposeViewBinding binding = new ComposeViewBinding(bindingComponent, view, composeView0);
                            binding.dirtyFlags = -1L;
                            composeView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_filter is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONHIGHLIGHT: {
                        if ("layout/item_navigation_highlight_0".equals(tag)) {
                            // The root at slot 0 is a Highlight view of this app, cast only so its
                            // tag can be cleared. The binding receives no child views.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 1, null, null);
                            SimpleViewBinding binding = new SimpleViewBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((Highlight) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_highlight is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONLIVEPROGRAM: {
                        if ("layout/item_navigation_live_program_0".equals(tag)) {
                            // Built directly from the root and component, view first.
                            return new ItemLiveProgramBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_live_program is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONMYTEAM: {
                        if ("layout/item_navigation_myteam_0".equals(tag)) {
                            // Both files of this layout are a single ComposeView root and follow
                            // identical steps. They differ only in the binding class:
                            // ComposeBinding for the default file and
                            // ItemNavigationMyteamLargeBinding for sw600dp.
                            ComposeView composeView0 = (ComposeView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ComposeBinding binding = new ComposeBinding(bindingComponent, view, composeView0);
                            binding.mDirtyFlags = -1L;
                            composeView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        if ("layout-sw600dp/item_navigation_myteam_0".equals(tag)) {
                            ComposeView composeView0 = (ComposeView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ItemNavigationMyteamLargeBinding binding = new ItemNavigationMyteamLargeBinding(bindingComponent, view, composeView0);
                            binding.mDirtyFlags = -1L;
                            composeView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_myteam is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONROW: {
                        if ("layout/item_navigation_row_0".equals(tag)) {
                            // Built directly from the root and component, view first.
                            return new ItemNavigationRowBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONROWNEW: {
                        if ("layout/item_navigation_row_new_0".equals(tag)) {
                            // Eleven slots, and every non-root slot from 1 to 10 reaches the
                            // constructor, in the order of its parameters rather than slot order.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 11, null, ItemNavigationRowNewBinding.sViewsWithIds);
                            ImageView imageView8 = (ImageView) bindings[8];
                            ImageView imageView7 = (ImageView) bindings[7];
                            Button button10 = (Button) bindings[10];
                            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
                            ImageView imageView1 = (ImageView) bindings[1];
                            ImageView imageView6 = (ImageView) bindings[6];
                            TextView textView4 = (TextView) bindings[4];
                            TextView textView3 = (TextView) bindings[3];
                            ImageView imageView5 = (ImageView) bindings[5];
                            LinearLayoutCompat layoutCompat2 = (LinearLayoutCompat) bindings[2];
                            ItemNavigationRowNewBinding binding = new ItemNavigationRowNewBinding(bindingComponent, view, imageView8, imageView7,
                                    button10, recyclerView9, imageView1, imageView6, textView4, textView3, imageView5, layoutCompat2);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_row_new is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONSLIDESHOW: {
                        if ("layout/item_navigation_slideshow_0".equals(tag)) {
                            // A single ComposeView root, passed to ComposeItemBinding and then
                            // cleared.
                            ComposeView composeView0 = (ComposeView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ComposeItemBinding binding = new ComposeItemBinding(bindingComponent, view, composeView0);
                            binding.mDirtyFlags = -1L;
                            composeView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_slideshow is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMNAVIGATIONVIDEOCLUB: {
                        if ("layout/item_navigation_obviza_0".equals(tag)) {
                            // Five slots. The CardView at 3 is only cast, the ImageView at 4 and
                            // the TextViews at 1 and 2 are passed, and the two TextViews are
                            // cleared before the root.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 5, null, NavigationObvizaBinding.sViewsWithIds);
                            ImageView imageView4 = (ImageView) bindings[4];
                            CardView cardView3 = (CardView) bindings[3];
                            TextView textView1 = (TextView) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            NavigationObvizaBinding binding = new NavigationObvizaBinding(bindingComponent, view, imageView4, textView1, textView2);
                            binding.mDirtyFlags = -1L;
                            textView1.setTag(null);
                            textView2.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_navigation_obviza is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMORANGEMAINMENU: {
                        if ("layout/item_orange_main_menu_0".equals(tag)) {
                            // Three slots under a LinearLayout root, with an ImageView at 1 and a
                            // TextView at 2. Neither is passed to the constructor.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, ItemOrangeMainMenuBinding.sViewsWithIds);
                            ImageView imageView1 = (ImageView) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            ItemOrangeMainMenuBinding binding = new ItemOrangeMainMenuBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_orange_main_menu is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPARTNERHEADERROW: {
                        if ("layout/item_partner_header_row_0".equals(tag)) {
                            // Four slots with a Switch at 2. Only the plain View at 3 goes to the
                            // constructor; the TextView at 1 and the Switch are only cast.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, PartnerHeaderBindingImpl.sViewsWithIds);
                            TextView textView1 = (TextView) bindings[1];
                            View view3 = (View) bindings[3];
                            Switch switch2 = (Switch) bindings[2];
                            PartnerHeaderBindingImpl binding = new PartnerHeaderBindingImpl(bindingComponent, view, view3);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_partner_header_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPARTNERLAYOUT: {
                        if ("layout/item_partner_layout_0".equals(tag)) {
                            // Three slots: a Switch at 1 and a TextView at 2 under a
                            // ConstraintLayout root. The binding receives only the component, root
                            // and 0.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, PartnerBinding.sViewsWithIds);
                            Switch switch1 = (Switch) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            PartnerBinding binding = new PartnerBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_partner_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPARTNERROW: {
                        if ("layout/item_partner_row_0".equals(tag)) {
                            // Six slots with the includes table. Slot 1 is an included
                            // SimpleBaseBinding, passed to the constructor with the root and the
                            // View at 5. The ImageButtons at 3 and 4 and the TextView at 2 are
                            // only cast.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 6, PartnerItemGroupBinding.sIncludes, PartnerItemGroupBinding.sViewsWithIds);
                            SimpleBaseBinding partnerInclude = (SimpleBaseBinding) bindings[1];
                            ImageButton imageButton4 = (ImageButton) bindings[4];
                            ImageButton imageButton3 = (ImageButton) bindings[3];
                            TextView textView2 = (TextView) bindings[2];
                            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                            View view5 = (View) bindings[5];
                            PartnerItemGroupBinding binding = new PartnerItemGroupBinding(bindingComponent, view, partnerInclude, constraintLayout0, view5);
                            binding.mDirtyFlags = -1L;
                            constraintLayout0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_partner_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPROFILE: {
                        if ("layout/item_profile_0".equals(tag)) {
                            // Both files of item_profile have four slots with the same widget
                            // types at each index. They differ only in the id table and binding
                            // class: ProfileCardBinding here, ProfileCardAltBinding for sw600dp.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ProfileCardBinding.viewIds);
                            CardView cardView1 = (CardView) bindings[1];
                            ImageView imageView2 = (ImageView) bindings[2];
                            TextView textView3 = (TextView) bindings[3];
                            ProfileCardBinding binding = new ProfileCardBinding(bindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        if ("layout-sw600dp/item_profile_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ProfileCardAltBinding.viewIds);
                            CardView cardView1 = (CardView) bindings[1];
                            ImageView imageView2 = (ImageView) bindings[2];
                            TextView textView3 = (TextView) bindings[3];
                            ProfileCardAltBinding binding = new ProfileCardAltBinding(bindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPROFILEADD: {
                        // The sw600dp file is checked first. Both files are a lone ImageView root
                        // with one slot, built as PlainContentBinding for sw600dp and
                        // StaticContentBinding for the default file.
                        if ("layout-sw600dp/item_profile_add_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 1, null, null);
                            PlainContentBinding binding = new PlainContentBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ImageView) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        if ("layout/item_profile_add_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 1, null, null);
                            StaticContentBinding binding = new StaticContentBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ImageView) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_profile_add is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPROFILESELECTION: {
                        if ("layout/item_profile_selection_0".equals(tag)) {
                            // Default and sw600dp files again share one shape: a CardView at 1, an
                            // ImageView at 2 and a TextView at 3 under a LinearLayout root. Each
                            // file uses the viewIdMap table of its own binding class.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ItemProfileSelectionBinding.viewIdMap);
                            CardView cardView1 = (CardView) bindings[1];
                            ImageView imageView2 = (ImageView) bindings[2];
                            TextView textView3 = (TextView) bindings[3];
                            ItemProfileSelectionBinding binding = new ItemProfileSelectionBinding(bindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        if ("layout-sw600dp/item_profile_selection_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ItemProfileSelectionLargeBinding.viewIdMap);
                            CardView cardView1 = (CardView) bindings[1];
                            ImageView imageView2 = (ImageView) bindings[2];
                            TextView textView3 = (TextView) bindings[3];
                            ItemProfileSelectionLargeBinding binding = new ItemProfileSelectionLargeBinding(bindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_profile_selection is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMPROFILESELECTIONADD: {
                        // The sw600dp file is checked first. Both files are a single LinearLayout
                        // root, built as SimpleViewBindingC or SimpleViewBindingB.
                        if ("layout-sw600dp/item_profile_selection_add_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 1, null, null);
                            SimpleViewBindingC binding = new SimpleViewBindingC(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        if ("layout/item_profile_selection_add_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 1, null, null);
                            SimpleViewBindingB binding = new SimpleViewBindingB(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_profile_selection_add is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSCENELANDINGGRIDMODALOPTION: {
                        if ("layout/item_scene_landing_grid_modal_option_0".equals(tag)) {
                            // The whole layout is one Button, so slot 0 is both the root and the
                            // constructor's view.
                            Button button0 = (Button) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ItemSceneLandingGridModalOptionBinding binding = new ItemSceneLandingGridModalOptionBinding(bindingComponent, view, button0);
                            binding.mDirtyFlags = -1L;
                            button0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_scene_landing_grid_modal_option is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSEARCHFILTER: {
                        if ("layout/item_search_filter_0".equals(tag)) {
                            // Three slots: an ImageView at 2 and a TextView at 1, passed to the
                            // constructor in that order.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, SearchFilterBinding.sViewsWithIds);
                            ImageView imageView2 = (ImageView) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            SearchFilterBinding binding = new SearchFilterBinding(bindingComponent, view, imageView2, textView1);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_search_filter is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSEASON: {
                        if ("layout/item_season_0".equals(tag)) {
                            TextView textView0 = (TextView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            // Same shape and the same ItemTitleBinding class as the item_filter
                            // case.
                            ItemTitleBinding binding = new ItemTitleBinding(bindingComponent, view, textView0);
                            binding.mDirtyFlags = -1L;
                            textView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_season is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSEEALLRENTAL: {
                        if ("layout/item_see_all_rental_0".equals(tag)) {
                            // Five slots. The TextViews at 1 and 2 are passed and cleared, and the
                            // CardView at 3 and ImageView at 4 are only cast.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 5, null, RentalCardBinding.sViewsWithIds);
                            CardView cardView3 = (CardView) bindings[3];
                            ImageView imageView4 = (ImageView) bindings[4];
                            TextView textView1 = (TextView) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            RentalCardBinding binding = new RentalCardBinding(bindingComponent, view, textView1, textView2);
                            binding.mDirtyFlags = -1L;
                            textView1.setTag(null);
                            textView2.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_see_all_rental is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSETTINGSCHILDROW: {
                        if ("layout/item_settings_child_row_0".equals(tag)) {
                            // Two slots: a TextView at 1 under a ConstraintLayout root. Only the
                            // root is cleared.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, SettingsExpandedItemBinding.sViewsWithIds);
                            TextView textView1 = (TextView) bindings[1];
                            SettingsExpandedItemBinding binding = new SettingsExpandedItemBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_child_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSETTINGSDEVICES: {
                        if ("layout/item_settings_devices_0".equals(tag)) {
                            // The id table here is DeviceSettingsRowBinding.sIdToIndex. Four views
                            // are cleared: the ImageView at 3, the TextViews at 2 and 1, and the
                            // root. The ImageButton at 4 is only cast, and the View at 5 is passed
                            // but not cleared.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 6, null, DeviceSettingsRowBinding.sIdToIndex);
                            ImageView imageView3 = (ImageView) bindings[3];
                            TextView textView2 = (TextView) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                            View view5 = (View) bindings[5];
                            ImageButton imageButton4 = (ImageButton) bindings[4];
                            DeviceSettingsRowBinding binding = new DeviceSettingsRowBinding(bindingComponent, view, imageView3, textView2, textView1,
                                    constraintLayout0, view5);
                            binding.mDirtyFlags = -1L;
                            imageView3.setTag(null);
                            textView2.setTag(null);
                            textView1.setTag(null);
                            constraintLayout0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_devices is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSETTINGSEXPANDEDCHILDPARTNERROW: {
                        if ("layout/item_settings_expanded_child_partner_row_0".equals(tag)) {
                            // Seven slots under a LinearLayoutCompat root. Only the root, read
                            // into layoutCompat0, is passed and cleared. The image buttons,
                            // TextViews, ConstraintLayout and RecyclerView are only cast.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 7, null, ItemSettingsExpandedChildPartnerRowBinding.sViewsWithIds);
                            LinearLayoutCompat layoutCompat0 = (LinearLayoutCompat) bindings[0];
                            ImageButton imageButton4 = (ImageButton) bindings[4];
                            ImageButton imageButton5 = (ImageButton) bindings[5];
                            TextView textView1 = (TextView) bindings[1];
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                            TextView textView3 = (TextView) bindings[3];
                            ItemSettingsExpandedChildPartnerRowBinding binding = new ItemSettingsExpandedChildPartnerRowBinding(bindingComponent, view, layoutCompat0);
                            binding.mDirtyFlags = -1L;
                            layoutCompat0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_expanded_child_partner_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSETTINGSEXPANDEDCHILDPRIVACYROW: {
                        if ("layout/item_settings_expanded_child_privacy_row_0".equals(tag)) {
                            // Four slots with a Button at 1 and TextViews at 2 and 3. Only the
                            // LinearLayoutCompat root reaches the constructor.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 4, null, ConditionsBindingImpl.sViewsWithIds);
                            TextView textView3 = (TextView) bindings[3];
                            TextView textView2 = (TextView) bindings[2];
                            Button button1 = (Button) bindings[1];
                            LinearLayoutCompat layoutCompat0 = (LinearLayoutCompat) bindings[0];
                            ConditionsBindingImpl binding = new ConditionsBindingImpl(bindingComponent, view, layoutCompat0);
                            binding.mDirtyFlags = -1L;
                            layoutCompat0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_expanded_child_privacy_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSETTINGSEXPANDEDCHILDROW: {
                        if ("layout/item_settings_expanded_child_row_0".equals(tag)) {
                            // Five slots: a Switch at 3 and TextViews at 1, 2 and 4. The binding
                            // gets the component, root and 0.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 5, null, ConsentBinding.sViewsWithIds);
                            Switch switch3 = (Switch) bindings[3];
                            TextView textView4 = (TextView) bindings[4];
                            TextView textView1 = (TextView) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            ConsentBinding binding = new ConsentBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_expanded_child_row is invalid. Received: " + tag);
                    }
                    /* Comes in with SettingsRowBinding (not in the build yet, see build-excludes.txt).
                    case  LAYOUT_ITEMSETTINGSPARENTROW: {
                        if ("layout/item_settings_parent_row_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 12, null, SettingsRowBinding.sViewsWithIds);
                            ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                            ImageButton imageButton4 = (ImageButton) bindings[4];
                            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                            View view10 = (View) bindings[10];
                            ImageButton imageButton3 = (ImageButton) bindings[3];
                            ImageButton imageButton9 = (ImageButton) bindings[9];
                            ImageView imageView7 = (ImageView) bindings[7];
                            RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                            Switch switch5 = (Switch) bindings[5];
                            TextView textView1 = (TextView) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            TextView textView6 = (TextView) bindings[6];
                            SettingsRowBinding binding = new SettingsRowBinding(bindingComponent, view, imageButton4, constraintLayout0, view10,
                                    imageButton3, switch5, textView1, textView2, textView6);
                            binding.mDirtyFlags = -1L;
                            imageButton4.setTag(null);
                            constraintLayout0.setTag(null);
                            imageButton3.setTag(null);
                            switch5.setTag(null);
                            textView1.setTag(null);
                            textView2.setTag(null);
                            textView6.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_parent_row is invalid. Received: " + tag);
                    }
                    */
                    case  LAYOUT_ITEMSETTINGSSMSRECOVERPASSWORD: {
                        // No id table. The Button at 1 and the root are both passed to the
                        // constructor and both cleared, the Button first.
                        if ("layout/item_settings_sms_recover_password_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, null);
                            Button button1 = (Button) bindings[1];
                            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                            SendToBinding binding = new SendToBinding(bindingComponent, view, button1, constraintLayout0);
                            binding.mDirtyFlags = -1L;
                            button1.setTag(null);
                            constraintLayout0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_settings_sms_recover_password is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSHOWALLEPG: {
                        if ("layout/item_show_all_epg_0".equals(tag)) {
                            // item_show_all_epg, item_show_all_lineup and item_show_all_u7d share
                            // one shape: a CardView root with a TextView at 1. Each uses its own
                            // table and binding class, and the flag field differs: dirtyFlags for
                            // the EPG and lineup bindings, mDirtyFlags for ShowAllButtonBinding.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, ShowAllEpgBinding.viewIds);
                            TextView textView1 = (TextView) bindings[1];
                            ShowAllEpgBinding binding = new ShowAllEpgBinding(bindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((CardView) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_show_all_epg is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSHOWALLLINEUP: {
                        if ("layout/item_show_all_lineup_0".equals(tag)) {
                            // Same shape as the EPG case, with ShowAllLineupBinding's viewIds
                            // table and its dirtyFlags field.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, ShowAllLineupBinding.viewIds);
                            TextView textView1 = (TextView) bindings[1];
                            ShowAllLineupBinding binding = new ShowAllLineupBinding(bindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((CardView) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_show_all_lineup is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSHOWALLU7D: {
                        if ("layout/item_show_all_u7d_0".equals(tag)) {
                            // Same shape again. ShowAllButtonBinding writes mDirtyFlags where the
                            // two cases above write dirtyFlags.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 2, null, ShowAllButtonBinding.viewIds);
                            TextView textView1 = (TextView) bindings[1];
                            ShowAllButtonBinding binding = new ShowAllButtonBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((CardView) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_show_all_u7d is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSLIDESHOW: {
                        if ("layout/item_slideshow_0".equals(tag)) {
                            // Both files of item_slideshow are built directly, as
                            // SlideshowItemBinding or ItemSlideshowLargeBinding, with no slot
                            // mapping in this method.
                            return new SlideshowItemBinding(view, bindingComponent);
                        }
                        if ("layout-sw600dp/item_slideshow_0".equals(tag)) {
                            return new ItemSlideshowLargeBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for item_slideshow is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSMALLSLIDESHOW: {
                        if ("layout/item_small_slideshow_0".equals(tag)) {
                            // Seven slots under a CardView root. The LinearLayout at 3 is only
                            // cast, and the other five children are passed in the order 6, 1, 5,
                            // 2, 4.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 7, null, ItemSmallSlideshowBindingImpl.sViewsWithIds);
                            TextView textView6 = (TextView) bindings[6];
                            ImageView imageView1 = (ImageView) bindings[1];
                            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                            TextView textView5 = (TextView) bindings[5];
                            TextView textView2 = (TextView) bindings[2];
                            TextView textView4 = (TextView) bindings[4];
                            ItemSmallSlideshowBindingImpl binding = new ItemSmallSlideshowBindingImpl(bindingComponent, view, textView6, imageView1, textView5, textView2, textView4);
                            binding.mDirtyFlags = -1L;
                            ((CardView) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_small_slideshow is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSUBSCRIPTIONS: {
                        if ("layout/item_subscriptions_0".equals(tag)) {
                            // Three slots using this binding's VIEW_IDS table. The TextViews at 2
                            // and 1 are passed in that order.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, ItemSubscriptionsBindingImpl.VIEW_IDS);
                            TextView textView2 = (TextView) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            ItemSubscriptionsBindingImpl binding = new ItemSubscriptionsBindingImpl(bindingComponent, view, textView2, textView1);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_subscriptions is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSUBTITLES: {
                        if ("layout/item_subtitles_0".equals(tag)) {
                            // No id table, three slots. The ImageView at 2 and TextView at 1 are
                            // passed, and both are cleared after the root.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, null);
                            ImageView imageView2 = (ImageView) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            ImageNameBindingImpl binding = new ImageNameBindingImpl(bindingComponent, view, imageView2, textView1);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            imageView2.setTag(null);
                            textView1.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_subtitles is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMTEAMSELECTION: {
                        if ("layout/item_team_selection_0".equals(tag)) {
                            // Three slots. The constructor takes the component, root and 0, then
                            // the ImageView at 1 and the TextView at 2.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, TeamBinding.sViewsWithIds);
                            TextView textView2 = (TextView) bindings[2];
                            ImageView imageView1 = (ImageView) bindings[1];
                            TeamBinding binding = new TeamBinding(bindingComponent, view, 0, imageView1, textView2);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_team_selection is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMTVMENU: {
                        if ("layout/item_tv_menu_0".equals(tag)) {
                            // Three slots. The View at 2 is passed, and the TextView at 1 is only
                            // cast.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 3, null, TvMenuItemBinding.sViewsWithIds);
                            View view2 = (View) bindings[2];
                            TextView textView1 = (TextView) bindings[1];
                            TvMenuItemBinding binding = new TvMenuItemBinding(bindingComponent, view, view2);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_tv_menu is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMU7D: {
                        if ("layout/item_u7d_0".equals(tag)) {
                            // Seven slots: CardViews at 1 and 3 wrapping ImageViews at 2 and 4,
                            // plus TextViews at 5 and 6. None reach the constructor.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 7, null, U7dItemBinding.sViewsWithIds);
                            ImageView imageView4 = (ImageView) bindings[4];
                            CardView cardView3 = (CardView) bindings[3];
                            ImageView imageView2 = (ImageView) bindings[2];
                            CardView cardView1 = (CardView) bindings[1];
                            TextView textView6 = (TextView) bindings[6];
                            TextView textView5 = (TextView) bindings[5];
                            U7dItemBinding binding = new U7dItemBinding(bindingComponent, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_u7d is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMVERSIONUPDATEFEATURE: {
                        if ("layout/item_version_update_feature_0".equals(tag)) {
                            // A one-TextView layout whose root is the binding's only view.
                            TextView textView0 = (TextView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ItemVersionUpdateFeatureBinding binding = new ItemVersionUpdateFeatureBinding(bindingComponent, view, textView0);
                            binding.mDirtyFlags = -1L;
                            textView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_version_update_feature is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMVIDEOCLUBNAVIGATIONROW: {
                        if ("layout/item_obviza_navigation_row_0".equals(tag)) {
                            // A single ComposeView root, built as ComposeBindingImpl. The other
                            // ComposeView-root cases use different classes, so the class must
                            // match the tag, not the widget type.
                            ComposeView composeView0 = (ComposeView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            ComposeBindingImpl binding = new ComposeBindingImpl(bindingComponent, view, composeView0);
                            binding.mDirtyFlags = -1L;
                            composeView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_obviza_navigation_row is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMVPSCATEGORY: {
                        if ("layout/item_vps_category_0".equals(tag)) {
                            // A one-TextView layout built as TitleBindingImpl.
                            TextView textView0 = (TextView) BaseBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                            TitleBindingImpl binding = new TitleBindingImpl(bindingComponent, view, textView0);
                            binding.mDirtyFlags = -1L;
                            textView0.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for item_vps_category is invalid. Received: " + tag);
                    }
                    case  LAYOUT_PLAYERCOMMONLAYOUT: {
                        if ("layout/player_common_layout_0".equals(tag)) {
                            // Built directly from the root and component, view first.
                            return new PlayerBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for player_common_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RENTBUTTON: {
                        if ("layout/rent_button_0".equals(tag)) {
                            // Same six-slot shape and argument order as button_purchase: slots 3,
                            // 5, 2, 4, 1 under a LinearLayoutCompat root. This one is built as
                            // RentDetailsBinding, with its viewIds table and a dirtyFlags field.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 6, null, RentDetailsBinding.viewIds);
                            TextView textView3 = (TextView) bindings[3];
                            TextView textView5 = (TextView) bindings[5];
                            View view2 = (View) bindings[2];
                            View view4 = (View) bindings[4];
                            TextView textView1 = (TextView) bindings[1];
                            RentDetailsBinding binding = new RentDetailsBinding(bindingComponent, view, textView3, textView5, view2, view4, textView1);
                            binding.dirtyFlags = -1L;
                            ((LinearLayoutCompat) bindings[0]).setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for rent_button is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SUBTITLESAUDIOLAYOUT: {
                        if ("layout/subtitles_audio_layout_0".equals(tag)) {
                            // Seven slots. Slot 3 is not cast up front because it holds an
                            // optional panel. The RecyclerViews at 4 and 5, the TextViews at 1 and
                            // 2 and the ImageButton at 6 are read as usual.
                            Object[] bindings = BaseBinding.mapBindings(bindingComponent, view, 7, null, PlayerTrackListBinding.viewIds);
                            ImageButton imageButton6 = (ImageButton) bindings[6];
                            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                            TextView textView1 = (TextView) bindings[1];
                            RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                            TextView textView2 = (TextView) bindings[2];
                            // Slot 3 may be null when this layout variant does not contain the
                            // audio save panel. A null panel yields a null ButtonRowBinding rather
                            // than an error.
                            Object audioSaveObject = bindings[3];
                            // Declared without a value. Java's definite-assignment rule forces
                            // each path through the labelled block to assign it or throw before
                            // the constructor call reads it.
                            ButtonRowBinding audioSaveBinding;
                            // The audio save panel is optional; when present both of its children are required
                            bindAudioSave: {
                                // The labelled block lets the success path leave with break once
                                // the binding is built. A null slot skips this if and takes the
                                // null assignment at the block's end. Every other path ends at the
                                // throw.
                                if (audioSaveObject != null) {
                                    View audioSaveView = (View) audioSaveObject;
                                    // missingId starts as the button's id and is replaced only
                                    // after the button has been found. The message therefore names
                                    // the first of the two children that is absent.
                                    int missingId = com.orange.es.orangetv.R.id.player_audio_save_button;
                                    // ViewBindings.findChildViewById from the androidx viewbinding
                                    // library looks for the id below audioSaveView and returns
                                    // null when it is not found.
                                    Button saveButton = (Button) ViewBindings.findChildViewById(audioSaveView,
                                            com.orange.es.orangetv.R.id.player_audio_save_button);
                                    if (saveButton != null) {
                                        TextView saveDescription = (TextView) ViewBindings.findChildViewById(audioSaveView,
                                                com.orange.es.orangetv.R.id.player_audio_save_description);
                                        if (saveDescription != null) {
                                            // The panel root is cast only after both children are
                                            // found. A panel whose root is not a ConstraintLayout
                                            // fails here with ClassCastException.
                                            ConstraintLayout audioSaveLayout = (ConstraintLayout) audioSaveView;
                                            audioSaveBinding = new ButtonRowBinding(audioSaveLayout, saveButton, saveDescription);
                                            break bindAudioSave;
                                        }
                                        // Trace: the panel is present, the button is found and the
                                        // description is absent. missingId becomes the
                                        // description's id, and control drops to the throw below.
                                        missingId = com.orange.es.orangetv.R.id.player_audio_save_description;
                                    }
                                    // The message is the fixed prefix followed by the full
                                    // resource name that getResourceName returns for missingId. If
                                    // the panel is present but its button is absent, the button's
                                    // name is reported.
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(audioSaveView.getResources().getResourceName(missingId)));
                                }
                                // Reached only when slot 3 is null, since every non-null path
                                // either breaks out with a binding or throws.
                                audioSaveBinding = null;
                            }
                            // audioSaveBinding may be null here, so PlayerTrackListBinding
                            // receives a null panel binding for files without the panel.
                            PlayerTrackListBinding binding = new PlayerTrackListBinding(bindingComponent, view, imageButton6, recyclerView4, textView1,
                                    recyclerView5, textView2, audioSaveBinding);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Besides the root, only the TextViews at 1 and 2 have their tags
                            // cleared. The RecyclerViews, the ImageButton and the panel keep
                            // theirs.
                            textView1.setTag(null);
                            textView2.setTag(null);
                            BaseBinding.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for subtitles_audio_layout is invalid. Received: " + tag);
                    }
                    default:
                        // Numbers from 51 to 100 without a case leave the switch and fall to the
                        // final return null.
                        break;
                }
            }
        }
        // Reached for layouts not in layoutIds, for numbers in the 51 to 100 block with no case,
        // and for block 2 with any number other than 101.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only values > 0 are valid for layoutId
        if(views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            // Null or empty arrays and unknown layouts return null instead of throwing. layoutIds
            // is read once for this check and again just below.
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is read; the tags of the other roots are not consulted.
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The only case handles component_item_shadows. Any other known layout with a tag falls
        // through to return null.
        switch(localizedLayoutId) {
            case  LAYOUT_COMPONENTITEMSHADOWS: {
                if ("layout/component_item_shadows_0".equals(tag)) {
                    // The whole array is passed on, so PairViewBinding receives every root,
                    // matching the one-element array that createBinding builds for a single root.
                    return new PairViewBinding(component, views);
                }
                throw new IllegalArgumentException("The tag for component_item_shadows is invalid. Received: " + tag);
            }
        }
        // Reached for any known layout other than component_item_shadows.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, which stands for no layout, without touching the map.
            return 0;
        }
        // HashMap.get returns null for an unknown tag. The ternary unboxes only a non-null value,
        // so an unknown tag gives 0 rather than a NullPointerException. Tags with the layout/ and
        // layout-sw600dp/ prefixes resolve to the same resource id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for keys with no entry, so any id outside 0 to 39 gives
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Property names by number: 0 is _all and 1 to 39 follow alphabetical order.
     * convertBrIdToString is its only reader in this mapper.
     */
    public static final class InnerBrLookup {
        /**
         * Sized for its 40 entries, numbered 0 to 39.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(40);

        static {
            // Each number must map to one name. Adding a name in the middle of the sequence shifts
            // every later number, and each binding that refers to those numbers must then agree.
            sKeys.put(0, "_all");
            sKeys.put(1, "action");
            sKeys.put(2, "broadcast");
            sKeys.put(3, "category");
            sKeys.put(4, "channel");
            sKeys.put(5, "content");
            sKeys.put(6, "device");
            sKeys.put(7, "duration");
            sKeys.put(8, "endDate");
            sKeys.put(9, "episodeListener");
            sKeys.put(10, "episodeModel");
            sKeys.put(11, "focused");
            sKeys.put(12, "hasNotificationEnabled");
            sKeys.put(13, "hide");
            sKeys.put(14, "hideNextEpisode");
            sKeys.put(15, "hideSkipButton");
            sKeys.put(16, "imageUrl");
            sKeys.put(17, "infoPlayer");
            sKeys.put(18, "infoPlayerVo");
            sKeys.put(19, "isActionVisible");
            sKeys.put(20, "item");
            sKeys.put(21, "liveProgram");
            sKeys.put(22, "liveViewModel");
            sKeys.put(23, "name");
            sKeys.put(24, "onToolbarListener");
            sKeys.put(25, "onToolbarOptionSelectedListener");
            sKeys.put(26, "phoneNumber");
            sKeys.put(27, "rating");
            sKeys.put(28, "resumePosition");
            sKeys.put(29, "row");
            sKeys.put(30, "selected");
            sKeys.put(31, "showMoreButton");
            sKeys.put(32, "skipButtonTitle");
            sKeys.put(33, "startDate");
            sKeys.put(34, "subTitle");
            sKeys.put(35, "title");
            sKeys.put(36, "toolbarItem");
            sKeys.put(37, "type");
            sKeys.put(38, "urlImage");
            sKeys.put(39, "viewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Holds 111 keys: one default layout/ tag for each of the 101 layouts, plus ten
         * layout-sw600dp/ tags for the layouts that have a wide-screen file.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

        static {
            // Every value is a resource id also present in layoutIds, so a tag resolved here can
            // be fed back to getDataBinder through the same resource id.
            sKeys.put("layout/activity_login_0", com.orange.es.orangetv.R.layout.activity_login);
            sKeys.put("layout/activity_main_0", com.orange.es.orangetv.R.layout.activity_main);
            sKeys.put("layout/activity_no_connexion_0", com.orange.es.orangetv.R.layout.activity_no_connexion);
            sKeys.put("layout/activity_player_0", com.orange.es.orangetv.R.layout.activity_player);
            sKeys.put("layout/activity_splash_0", com.orange.es.orangetv.R.layout.activity_splash);
            sKeys.put("layout/button_purchase_0", com.orange.es.orangetv.R.layout.button_purchase);
            sKeys.put("layout/component_check_button_0", com.orange.es.orangetv.R.layout.component_check_button);
            sKeys.put("layout/component_drop_down_menu_0", com.orange.es.orangetv.R.layout.component_drop_down_menu);
            sKeys.put("layout/component_highlight_0", com.orange.es.orangetv.R.layout.component_highlight);
            sKeys.put("layout/component_image_text_button_0", com.orange.es.orangetv.R.layout.component_image_text_button);
            sKeys.put("layout/component_item_action_0", com.orange.es.orangetv.R.layout.component_item_action);
            sKeys.put("layout/component_item_shadows_0", com.orange.es.orangetv.R.layout.component_item_shadows);
            sKeys.put("layout/component_loading_0", com.orange.es.orangetv.R.layout.component_loading);
            sKeys.put("layout/component_navigation_0", com.orange.es.orangetv.R.layout.component_navigation);
            sKeys.put("layout/component_player_toolbar_0", com.orange.es.orangetv.R.layout.component_player_toolbar);
            sKeys.put("layout/component_segmented_control_0", com.orange.es.orangetv.R.layout.component_segmented_control);
            sKeys.put("layout/component_slideshow_0", com.orange.es.orangetv.R.layout.component_slideshow);
            // The first of the ten sw600dp keys. It maps to the same resource id as the default
            // key above it, and the tag alone tells the two files apart inside the cases.
            sKeys.put("layout-sw600dp/component_slideshow_0", com.orange.es.orangetv.R.layout.component_slideshow);
            sKeys.put("layout/component_square_indicator_0", com.orange.es.orangetv.R.layout.component_square_indicator);
            sKeys.put("layout/component_vps_0", com.orange.es.orangetv.R.layout.component_vps);
            sKeys.put("layout-sw600dp/component_vps_0", com.orange.es.orangetv.R.layout.component_vps);
            sKeys.put("layout/fragment_create_profile_0", com.orange.es.orangetv.R.layout.fragment_create_profile);
            sKeys.put("layout/fragment_download_player_0", com.orange.es.orangetv.R.layout.fragment_download_player);
            sKeys.put("layout/fragment_downloads_0", com.orange.es.orangetv.R.layout.fragment_downloads);
            sKeys.put("layout/fragment_eligibility_0", com.orange.es.orangetv.R.layout.fragment_eligibility);
            sKeys.put("layout/fragment_live_0", com.orange.es.orangetv.R.layout.fragment_live);
            sKeys.put("layout/fragment_no_connexion_fragment_0", com.orange.es.orangetv.R.layout.fragment_no_connexion_fragment);
            sKeys.put("layout/fragment_player_0", com.orange.es.orangetv.R.layout.fragment_player);
            sKeys.put("layout/fragment_preroll_0", com.orange.es.orangetv.R.layout.fragment_preroll);
            sKeys.put("layout/fragment_privacy_0", com.orange.es.orangetv.R.layout.fragment_privacy);
            sKeys.put("layout/fragment_promo_warning_0", com.orange.es.orangetv.R.layout.fragment_promo_warning);
            sKeys.put("layout/fragment_scene_0", com.orange.es.orangetv.R.layout.fragment_scene);
            sKeys.put("layout/fragment_selection_profile_0", com.orange.es.orangetv.R.layout.fragment_selection_profile);
            sKeys.put("layout/fragment_splash_0", com.orange.es.orangetv.R.layout.fragment_splash);
            sKeys.put("layout/fragment_team_selection_0", com.orange.es.orangetv.R.layout.fragment_team_selection);
            sKeys.put("layout/fragment_three_zones_two_buttons_0", com.orange.es.orangetv.R.layout.fragment_three_zones_two_buttons);
            sKeys.put("layout/fragment_tv_0", com.orange.es.orangetv.R.layout.fragment_tv);
            sKeys.put("layout/fragment_vod_0", com.orange.es.orangetv.R.layout.fragment_vod);
            sKeys.put("layout/item_broadcast_row_0", com.orange.es.orangetv.R.layout.item_broadcast_row);
            sKeys.put("layout/item_cast_crew_0", com.orange.es.orangetv.R.layout.item_cast_crew);
            sKeys.put("layout/item_category_0", com.orange.es.orangetv.R.layout.item_category);
            sKeys.put("layout/item_channel_category_0", com.orange.es.orangetv.R.layout.item_channel_category);
            sKeys.put("layout/item_consent_parent_row_0", com.orange.es.orangetv.R.layout.item_consent_parent_row);
            sKeys.put("layout/item_content_horizontal_0", com.orange.es.orangetv.R.layout.item_content_horizontal);
            sKeys.put("layout/item_content_horizontal_right_info_0", com.orange.es.orangetv.R.layout.item_content_horizontal_right_info);
            sKeys.put("layout/item_content_vertical_0", com.orange.es.orangetv.R.layout.item_content_vertical);
            sKeys.put("layout/item_drop_down_menu_0", com.orange.es.orangetv.R.layout.item_drop_down_menu);
            sKeys.put("layout/item_epg_category_0", com.orange.es.orangetv.R.layout.item_epg_category);
            sKeys.put("layout/item_epg_channel_0", com.orange.es.orangetv.R.layout.item_epg_channel);
            sKeys.put("layout/item_epg_minute_mark_0", com.orange.es.orangetv.R.layout.item_epg_minute_mark);
            sKeys.put("layout/item_epg_program_category_0", com.orange.es.orangetv.R.layout.item_epg_program_category);
            sKeys.put("layout/item_episode_0", com.orange.es.orangetv.R.layout.item_episode);
            sKeys.put("layout/item_filter_0", com.orange.es.orangetv.R.layout.item_filter);
            sKeys.put("layout/item_football_statistics_0", com.orange.es.orangetv.R.layout.item_football_statistics);
            sKeys.put("layout/item_highlight_0", com.orange.es.orangetv.R.layout.item_highlight);
            sKeys.put("layout-sw600dp/item_highlight_0", com.orange.es.orangetv.R.layout.item_highlight);
            sKeys.put("layout/item_huge_horizontal_0", com.orange.es.orangetv.R.layout.item_huge_horizontal);
            sKeys.put("layout/item_medium_horizontal_0", com.orange.es.orangetv.R.layout.item_medium_horizontal);
            sKeys.put("layout/item_menu_toolbar_0", com.orange.es.orangetv.R.layout.item_menu_toolbar);
            // The sw600dp key is listed before the default key here. The order does not matter in
            // a HashMap, and the matching case tests both tags exclusively.
            sKeys.put("layout-sw600dp/item_navigation_empty_team_0", com.orange.es.orangetv.R.layout.item_navigation_empty_team);
            sKeys.put("layout/item_navigation_empty_team_0", com.orange.es.orangetv.R.layout.item_navigation_empty_team);
            sKeys.put("layout/item_navigation_filter_0", com.orange.es.orangetv.R.layout.item_navigation_filter);
            sKeys.put("layout/item_navigation_highlight_0", com.orange.es.orangetv.R.layout.item_navigation_highlight);
            sKeys.put("layout/item_navigation_live_program_0", com.orange.es.orangetv.R.layout.item_navigation_live_program);
            sKeys.put("layout/item_navigation_myteam_0", com.orange.es.orangetv.R.layout.item_navigation_myteam);
            sKeys.put("layout-sw600dp/item_navigation_myteam_0", com.orange.es.orangetv.R.layout.item_navigation_myteam);
            sKeys.put("layout/item_navigation_row_0", com.orange.es.orangetv.R.layout.item_navigation_row);
            sKeys.put("layout/item_navigation_row_new_0", com.orange.es.orangetv.R.layout.item_navigation_row_new);
            sKeys.put("layout/item_navigation_slideshow_0", com.orange.es.orangetv.R.layout.item_navigation_slideshow);
            sKeys.put("layout/item_navigation_obviza_0", com.orange.es.orangetv.R.layout.item_navigation_obviza);
            sKeys.put("layout/item_orange_main_menu_0", com.orange.es.orangetv.R.layout.item_orange_main_menu);
            sKeys.put("layout/item_partner_header_row_0", com.orange.es.orangetv.R.layout.item_partner_header_row);
            sKeys.put("layout/item_partner_layout_0", com.orange.es.orangetv.R.layout.item_partner_layout);
            sKeys.put("layout/item_partner_row_0", com.orange.es.orangetv.R.layout.item_partner_row);
            sKeys.put("layout/item_profile_0", com.orange.es.orangetv.R.layout.item_profile);
            sKeys.put("layout-sw600dp/item_profile_0", com.orange.es.orangetv.R.layout.item_profile);
            sKeys.put("layout-sw600dp/item_profile_add_0", com.orange.es.orangetv.R.layout.item_profile_add);
            sKeys.put("layout/item_profile_add_0", com.orange.es.orangetv.R.layout.item_profile_add);
            sKeys.put("layout/item_profile_selection_0", com.orange.es.orangetv.R.layout.item_profile_selection);
            sKeys.put("layout-sw600dp/item_profile_selection_0", com.orange.es.orangetv.R.layout.item_profile_selection);
            sKeys.put("layout-sw600dp/item_profile_selection_add_0", com.orange.es.orangetv.R.layout.item_profile_selection_add);
            sKeys.put("layout/item_profile_selection_add_0", com.orange.es.orangetv.R.layout.item_profile_selection_add);
            sKeys.put("layout/item_scene_landing_grid_modal_option_0", com.orange.es.orangetv.R.layout.item_scene_landing_grid_modal_option);
            sKeys.put("layout/item_search_filter_0", com.orange.es.orangetv.R.layout.item_search_filter);
            sKeys.put("layout/item_season_0", com.orange.es.orangetv.R.layout.item_season);
            sKeys.put("layout/item_see_all_rental_0", com.orange.es.orangetv.R.layout.item_see_all_rental);
            sKeys.put("layout/item_settings_child_row_0", com.orange.es.orangetv.R.layout.item_settings_child_row);
            sKeys.put("layout/item_settings_devices_0", com.orange.es.orangetv.R.layout.item_settings_devices);
            sKeys.put("layout/item_settings_expanded_child_partner_row_0", com.orange.es.orangetv.R.layout.item_settings_expanded_child_partner_row);
            sKeys.put("layout/item_settings_expanded_child_privacy_row_0", com.orange.es.orangetv.R.layout.item_settings_expanded_child_privacy_row);
            sKeys.put("layout/item_settings_expanded_child_row_0", com.orange.es.orangetv.R.layout.item_settings_expanded_child_row);
            sKeys.put("layout/item_settings_parent_row_0", com.orange.es.orangetv.R.layout.item_settings_parent_row);
            sKeys.put("layout/item_settings_sms_recover_password_0", com.orange.es.orangetv.R.layout.item_settings_sms_recover_password);
            sKeys.put("layout/item_show_all_epg_0", com.orange.es.orangetv.R.layout.item_show_all_epg);
            sKeys.put("layout/item_show_all_lineup_0", com.orange.es.orangetv.R.layout.item_show_all_lineup);
            sKeys.put("layout/item_show_all_u7d_0", com.orange.es.orangetv.R.layout.item_show_all_u7d);
            sKeys.put("layout/item_slideshow_0", com.orange.es.orangetv.R.layout.item_slideshow);
            sKeys.put("layout-sw600dp/item_slideshow_0", com.orange.es.orangetv.R.layout.item_slideshow);
            sKeys.put("layout/item_small_slideshow_0", com.orange.es.orangetv.R.layout.item_small_slideshow);
            sKeys.put("layout/item_subscriptions_0", com.orange.es.orangetv.R.layout.item_subscriptions);
            sKeys.put("layout/item_subtitles_0", com.orange.es.orangetv.R.layout.item_subtitles);
            sKeys.put("layout/item_team_selection_0", com.orange.es.orangetv.R.layout.item_team_selection);
            sKeys.put("layout/item_tv_menu_0", com.orange.es.orangetv.R.layout.item_tv_menu);
            sKeys.put("layout/item_u7d_0", com.orange.es.orangetv.R.layout.item_u7d);
            sKeys.put("layout/item_version_update_feature_0", com.orange.es.orangetv.R.layout.item_version_update_feature);
            sKeys.put("layout/item_obviza_navigation_row_0", com.orange.es.orangetv.R.layout.item_obviza_navigation_row);
            sKeys.put("layout/item_vps_category_0", com.orange.es.orangetv.R.layout.item_vps_category);
            sKeys.put("layout/player_common_layout_0", com.orange.es.orangetv.R.layout.player_common_layout);
            sKeys.put("layout/rent_button_0", com.orange.es.orangetv.R.layout.rent_button);
            sKeys.put("layout/subtitles_audio_layout_0", com.orange.es.orangetv.R.layout.subtitles_audio_layout);
            sKeys.put("layout/toolbar_0", com.orange.es.orangetv.R.layout.toolbar);
        }
    }
}
