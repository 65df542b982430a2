/*
 * Integer ids for data-binding variable names: _all takes 0, and the named variables take 1 to 39
 * in alphabetical order of their names. The ids are positions in that order, not codes with a
 * meaning of their own, so code should use the constants rather than the literal numbers.
 */
package com.orange.es.wasabi;

public class BR {
  /**
   * Id 0 is the data-binding id for all properties of a bound object at once.
   */
  public static final int _all = 0;

  public static final int action = 1;

  public static final int broadcast = 2;

  public static final int category = 3;

  public static final int channel = 4;

  public static final int content = 5;

  public static final int device = 6;

  public static final int duration = 7;

  public static final int endDate = 8;

  public static final int episodeListener = 9;

  public static final int episodeModel = 10;

  public static final int focused = 11;

  public static final int hasNotificationEnabled = 12;

  public static final int hide = 13;

  public static final int hideNextEpisode = 14;

  public static final int hideSkipButton = 15;

  public static final int imageUrl = 16;

  public static final int infoPlayer = 17;

  public static final int infoPlayerVo = 18;

  public static final int isActionVisible = 19;

  public static final int item = 20;

  public static final int liveProgram = 21;

  public static final int liveViewModel = 22;

  public static final int name = 23;

  public static final int onToolbarListener = 24;

  public static final int onToolbarOptionSelectedListener = 25;

  public static final int phoneNumber = 26;

  public static final int rating = 27;

  public static final int resumePosition = 28;

  public static final int row = 29;

  public static final int selected = 30;

  public static final int showMoreButton = 31;

  public static final int skipButtonTitle = 32;

  public static final int startDate = 33;

  public static final int subTitle = 34;

  public static final int title = 35;

  public static final int toolbarItem = 36;

  public static final int type = 37;

  public static final int urlImage = 38;

  /**
   * The last and highest id; counting _all, the class holds 40 ids.
   */
  public static final int viewModel = 39;
}
