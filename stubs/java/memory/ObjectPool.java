// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the pool that gives
// views and events an id the script can name them by. It holds them weakly; purge drops the ones gone.
package memory;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class ObjectPool {
    private static final ObjectPool INSTANCE = new ObjectPool();

    public final HashSet<Entry> entries = new HashSet<>();

    public static ObjectPool getInstance() {
        return INSTANCE;
    }

    public synchronized int register(Object object) {
        for (Entry entry : entries) {
            if (entry.get() == object) {
                return entry.id;
            }
        }
        Entry entry = new Entry(System.identityHashCode(object), object);
        entries.add(entry);
        return entry.id;
    }

    public synchronized void purge() {
        entries.removeIf(entry -> entry.get() == null);
    }

    public static final class Entry extends WeakReference<Object> {
        public final int id;

        Entry(int id, Object object) {
            super(object);
            this.id = id;
        }
    }
}
