package cast.discovery;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.k;

/**
 * Base class that creates {@link CastSession} objects for an application ID.
 */
public abstract class SessionBase {

    /** Application context. */
    public final Context context;

    /** The application ID. */
    public final String applicationId;

    /** Listener created together with this instance. */
    public final FindVideoTicketContinuation listener = new FindVideoTicketContinuation(this);

    /**
     * Base constructor for all {@link SessionBase} instances.
     *
     * @param context any context; its application context is kept.
     * @param applicationId The ID of the application, checked before it is stored.
     */
    public SessionBase(@NonNull Context context, @NonNull String applicationId) {
        // Keeps only the application context, so the instance holds no shorter-lived context.
        this.context = context.getApplicationContext();
        // Checked before it is assigned, so a value that fails the check is never stored.
        k.e(applicationId);
        this.applicationId = applicationId;
    }

    /** Creates a session for the given value, or returns {@code null}. */
    @Nullable
    public abstract CastSession createSession(@Nullable String channel);

    /** Whether this instance is ready. */
    public abstract boolean isReady();
}
