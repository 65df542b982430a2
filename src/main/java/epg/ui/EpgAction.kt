package epg.ui

/**
 * An action offered for a programme: the programme sheet's list (play, start over, VOD, continue,
 * record, share, reminder) and the programme screen's own choices.
 */
enum class EpgAction {
    PLAY, STOV, VOD, CATCHUP, RECORD, SHARE, REMIND,
    RECORD_PROGRAM, RECORD_SEASON, BUY_PPV, WATCH_PPV, PLAY_LIVE, SET_ALARM, ADD_TO_LIST
}
