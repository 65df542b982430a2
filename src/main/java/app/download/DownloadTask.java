/*
 * Controls one download: start, pause, remove, report its id and running flag, hold a state, and
 * take stream and player configuration.
 */
package app.download;

import player.config.PlayerConfigVo;

public interface DownloadTask {
        void start();
        void pause();
        void remove();
        String getId();
        boolean isRunning();
        void setState(DownloadState newState);
        DownloadState getState();

    void configure(String s, String s1, String s2, String url, PlayerConfigVo drmLicenseUrl);
}
