/*
 * A size-bounded cache keyed in an access-ordered LinkedHashMap. put adds the value's size,
 * replaces any old entry, then evicts from the least recently used end until the total fits. A
 * second constructor stores a LimitPolicy in the same field instead and uses currentSize as a
 * start timestamp; that form serves only the two limit methods. Subclasses can override getSize
 * and onEntryEvicted to weigh entries and react to removals.
 */
package app.cache;

import android.os.SystemClock;

import app.policy.LimitPolicy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
    public final Object entries;
    public final long maxSize;
    public long currentSize;

    public int getSize(Object value) {
        return 1;
    }

    public LruCache2(long maxSize) {
        // Access order true makes get move an entry to the tail, so iteration starts at the least
        // recently used entry.
        this.entries = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        SizedEntry sizedEntry = (SizedEntry) ((LinkedHashMap) this.entries).get(key);
        return sizedEntry != null ? sizedEntry.value : null;
    }

    public int getTimeBasedLimit() {
        if (!((LimitPolicy) this.entries).isEnabled()) {
            // A disabled policy gives 700. When enabled, 200000 ms since the first call is past
            // 120000 but not past 300000, so the result is 2000.
            return 700;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // In this mode currentSize holds the start time.
        if (this.currentSize == -1L) {
            this.currentSize = uptimeMillis;
        }
        long elapsed = uptimeMillis - this.currentSize;
        if (elapsed <= 120000) {
            return 1000;
        }
        return elapsed > 300000 ? 4000 : 2000;
    }

    public int getPolicyCap() {
        boolean enabled = ((LimitPolicy) this.entries).isEnabled();
        long max = this.maxSize;
        if (!enabled) {
            // Example: with the policy disabled, maxSize 5000 gives 5000 and maxSize 0 gives
            // 10000.
            return max > 0 ? Math.min((int) max, 10000) : 10000;
        }
        if (max > 0) {
            return Math.min((int) max, 1800000);
        }
        return 1800000;
    }

    public void onEntryEvicted(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        Object previousValue;
        int size = getSize(value);
        long entrySize = size;
        // With the default size of 1, a maxSize of 1 or less rejects every value. The value is
        // reported through onEntryEvicted and not stored.
        if (entrySize >= this.maxSize) {
            onEntryEvicted(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += entrySize;
        }
        SizedEntry previous = (SizedEntry) ((LinkedHashMap) this.entries).put(key, value == null ? null : new SizedEntry(value, size));
        if (previous != null) {
            this.currentSize -= previous.size;
            // A replaced value equal to the new one is not reported as evicted.
            boolean same = previous.value.equals(value);
            previousValue = previous.value;
            if (!same) {
                onEntryEvicted(key, previousValue);
            }
        } else {
            previousValue = null;
        }
        trimToSize(this.maxSize);
        return previousValue;
    }

    // Evicts least recently used entries until the size fits.
    public synchronized void trimToSize(long size) {
        while (this.currentSize > size) {
            Iterator it = ((LinkedHashMap) this.entries).entrySet().iterator();
            // Example: maxSize 3 holds size-1 entries A, B and C, with A least recently used.
            // Adding D makes the total 4, so A is removed and reported.
            Map.Entry entry = (Map.Entry) it.next();
            SizedEntry sizedEntry = (SizedEntry) entry.getValue();
            this.currentSize -= sizedEntry.size;
            Object key = entry.getKey();
            it.remove();
            onEntryEvicted(key, sizedEntry.value);
        }
    }

    public LruCache2(LimitPolicy policy, long maxSize) {
        this.entries = policy;
        this.currentSize = -1L;
        this.maxSize = maxSize;
    }
}
