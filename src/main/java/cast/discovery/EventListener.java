package cast.discovery;

import androidx.annotation.NonNull;

/**
 * Callbacks that receive an {@link AppButton} as their target.
 *
 * @param <T> the type of AppButton
 */
public interface EventListener<T extends AppButton> {

    /**
     * State and status are raw ints; their values are not defined here.
     */
    void onConnectionStateChanged(@NonNull T target, int state);

    void onSessionStarted(@NonNull T target, int status);

    void onGradientSet(@NonNull T target, int gradient);

    void onDescriptorAdded(@NonNull T target, @NonNull String descriptor);

    void onAttached(@NonNull T target);

    void onDetached(@NonNull T target);

    void onVisibilityChanged(@NonNull T target, boolean visible);

    /**
     * Index comes as an int and is passed unchecked.
     */
    void onIndicatorSelected(@NonNull T target, int index);

    void onTextChanged(@NonNull T target, @NonNull String text);
}
