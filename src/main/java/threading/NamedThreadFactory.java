/*
 * Creates threads through the platform default thread factory and gives every one of them the same
 * fixed name.
 */
package threading;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.b0_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String threadName;

    public NamedThreadFactory(@NonNull String name) {
        // A null name fails here at construction rather than later, when a thread is created.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @NonNull
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new b0_2(runnable, 1));
        // Every thread from this factory gets the identical name; no counter or suffix is added.
        newThread.setName(this.threadName);
        return newThread;
    }
}
