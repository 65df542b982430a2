/*
 * Declares the operations on profiles and their settings that ProfileDaoImpl carries out on the
 * profiles and settingsProfile tables. Plain updates and deletes carry their SQL in @Query. The
 * two upserts carry only @Transaction and get their bodies from the implementation.
 */
package app.download.db;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.storage.ProfileEntity;
import app.storage.ProfileWithSettings;
import app.storage.SettingsProfileEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ProfileDao {
    @Transaction
    void upsertProfileWithSettings(ProfileEntity profile, List<SettingsProfileEntity> settings);

    /**
     * This method and observeSelectedProfile both select rows flagged is_selected = 1, and the
     * implementation reads the first such row together with its settings.
     */
    @Query("SELECT * FROM profiles WHERE is_selected = 1")
    @Transaction
    ProfileWithSettings getSelectedProfile();

    @Transaction
    void upsertSettingsProfile(SettingsProfileEntity settingsProfile);

    @Query("SELECT * FROM profiles WHERE is_selected = 1")
    Flow<ProfileWithSettings> observeSelectedProfile();

    @Query("UPDATE profiles SET type = :type WHERE id = :id")
    void updateProfileType(int id, String type);

    @Query("UPDATE profiles SET name = :name WHERE id = :id")
    void updateProfileName(int id, String name);

    @Query("UPDATE profiles SET image_name = :imageName, image_url = :imageUrl, background_url = :backgroundUrl WHERE id = :id")
    void updateProfileImage(int id, String imageName, String imageUrl, String backgroundUrl);

    @Query("UPDATE profiles SET suspended = :suspended WHERE id = :id")
    void updateSuspended(int id, int suspended);

    /**
     * Clears the selected flag on every profile row.
     */
    @Query("UPDATE profiles SET is_selected = 0")
    void deselectAllProfiles();

    @Query("DELETE FROM profiles WHERE id = :id")
    void deleteProfileById(int id);

    @Query("DELETE FROM profiles")
    void deleteAllProfiles();
}
