// Stand-in for the Open Measurement SDK's reason a view may cover an ad (the IAB's OM SDK, which no registry
// serves); the script is sent its ordinal.
package obstruction;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
