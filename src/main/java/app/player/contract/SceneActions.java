/*
 * Callbacks for a scene's title bar, back handling and loading indicator.
 */
package app.player.contract;

public interface SceneActions {
    void updateTitle(String title, boolean showBack);
    void onBackPressed2();
    void showLoading();
    void hideLoading();
}
