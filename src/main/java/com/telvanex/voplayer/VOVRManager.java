package com.telvanex.voplayer;

public class VOVRManager {
    /**
     * Each value carries the integer passed to setVrLayout.
     */
    public enum Layout {
        NONE (0x00000000 ),
        MONO_360 ( 0x00000001 ),
        STEREO_360(0x00000002 ),
        STEREO_180 ( 0x00000003 );

        public final int value;
        Layout(final int aValue) {
            value = aValue;
        }
    }

    public enum Mode {
        OFF ( 0 ),
        MONO ( 1 ),
        STEREO ( 2 );

        /**
         * The integer passed to setVrMode.
         */
        public static int  toValue(Mode aMode) {
            return aMode.value;
        }
        private final int value;

        Mode(int iValue) {
            this.value = iValue;
        }
    }

    public enum AudioMode {
        OFF,
        BINAURALIZER
    }

    private VOPlayer player;
    private AudioMode audioMode;
    private Mode mode;
    private float aspectRatio;
    private int pupillaryDistance;
    private int stereoViewportOffsetX;
    private int stereoViewportOffsetY;
    private Layout layout;
    private int zoom;
    /**
     * When set, a binauralizer failure is thrown again instead of ignored.
     */
    private boolean forceExceptions = false;

    String tag = "VOVRManager" ;

    // Constructor
    public VOVRManager (VOPlayer aPlayer) {
        setPlayer(aPlayer) ;

        audioMode = AudioMode.OFF ;
        mode = Mode.OFF ;
        layout = Layout.NONE ;
        // Defaults: zoom 70 and a 16:9 target aspect ratio.
        zoom  = 70 ;
        aspectRatio  = 16f/9f ;
        pupillaryDistance  = 0 ;
        stereoViewportOffsetX = 0;
        stereoViewportOffsetY = 0;
    }

    public void setPlayer(VOPlayer aPlayer) {
        player = aPlayer;
    }

    public void forceExceptionsForTest(boolean aFlag) {
        forceExceptions = aFlag ;
    }

    /**
     * Return the VR layout used in mono or stereo mode
     *
     */
    public Layout geLayout() {
        return layout;
    }

    /**
     * Return the VR target aspect ratio to apply when rendering VR content
     *
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Return the 3D audio mode
     *
     */
    public AudioMode getAudioMode() {
        return audioMode;
    }

    /**
     * Return the VR Player mode
     *
     */
    public Mode getMode() {
        return mode;
    }

    /**
     * Return the pupillary distance for stereo mode
     *
     */
    public int getPupillaryDistance() {
        return pupillaryDistance;
    }

    /**
     * Return the stereo viewport X offset
     *
     */
    public int getStereoViewportOffsetX() {
        return stereoViewportOffsetX;
    }

    /**
     * Return the stereo viewport Y offset
     *
     */
    public int getStereoViewportOffsetY() {
        return stereoViewportOffsetY;
    }

    /**
     * Return the zoom rendering property
     *
     */
    public int getZoom() {
        return zoom;
    }

    /**
     * Is the VR mode enabled
     *
     * @return true if the mode is enabled, false otherwise
     */
    public boolean isEnabled() {

        // VR counts as enabled if either the 3D audio or the video mode is on.
        if (audioMode != AudioMode.OFF)
            return true;

        if (mode != Mode.OFF)
            return true;

        return false ;
    }

    /**
     * Set the VR target aspect ratio to apply when rendering VR content
     *
     * @param aValue the aspect ratio to use
     */
    public void setAspectRatio(float aValue) {
        aspectRatio = aValue ;
        // Sends all parameters each time, even while VR mode is off.
        applyParameters();
    }

    /**
     * Enable/disable 3D audio mode
     *
     * @param aValue the 3D audio mode
     */
    public void setAudioMode(AudioMode aValue) {
        if (player != null) {
            try {
                if (AudioMode.BINAURALIZER == aValue) {
                    player.setBinauralizerEnabled(true);
                } else {
                    player.setBinauralizerEnabled(false);
                }
                // The mode is stored only if the player accepted it; an unsupported binauralizer
                // leaves the previous mode. Without a player the call has no effect at all.
                audioMode = aValue;
            } catch (UnsupportedOperationException anex) {
                if (forceExceptions) {
                    throw new UnsupportedOperationException("exception vrsamns");
                }
            }
        }
    }

    /**
     * Set the VR layout to use in mono or stereo mode
     *
     * @param aValue the layout
     */
    public void setLayout(Layout aValue) {
        if (player != null) {
            // Null means NONE; with no player the value is not stored at all.
            if (aValue == null)
                aValue = Layout.NONE;

            layout = aValue;
            player.setVrLayout(layout.value);
        }
    }

    /**
     * Enable/disable VR player mode
     *
     * @param aValue the VR mode
     */
    public void setMode(Mode aValue)
    {
        if (player != null) {
            if (aValue == null)
                aValue = Mode.OFF;

            mode = aValue;
            player.setVrMode(Mode.toValue(mode));

            // Stereo also needs the zoom, ratio and offsets, so they are sent again.
            if (Mode.STEREO == mode) {
                applyParameters();
            }
        }
    }

    /**
     * Set VR orientation
     */
    public void setOrientation(float yaw, float pitch, float roll)
    {
        if (player != null) {
            // Audio and video orientation are each updated only when their mode is active.
            if (AudioMode.BINAURALIZER == audioMode) {
                player.setAudioOrientation(yaw, pitch, roll);
            }

            if (Mode.OFF != mode) {
                player.setVROrientation(yaw, pitch, roll);
            }
        }
    }

    /**
     * Set the pupillary distance for stereo mode
     *
     * @param aValue the pupillary distance value
     */
    public void setPupillaryDistance(int aValue) {
        pupillaryDistance = aValue;
        applyParameters();
    }

    /**
     * Set the stereo viewport offsets for stereo mode
     *
     * @param offsetX the stereo viewport x offset
     * @param offsetY the stereo viewport y offset
     */
    public void setStereoViewportOffset(int offsetX, int offsetY) {
        stereoViewportOffsetX = offsetX;
        stereoViewportOffsetY = offsetY;
        applyParameters();
    }

    /**
     * Set the zoom rendering property
     *
     * @param aValue the zoom property
     */
    public void setZoom(int aValue) {
        zoom = aValue;
        applyParameters();
    }

    private void applyParameters() {
        if (player != null) {
            player.setVrParameters(zoom, aspectRatio, pupillaryDistance, stereoViewportOffsetX, stereoViewportOffsetY);
        }
    }

}
