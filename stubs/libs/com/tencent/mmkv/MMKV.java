/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library (libmmkv.so) does not load on the
 * JVM. It is a small working key-value store: every store id is kept in memory and written, on
 * each change, to the file <rootDir>/<id>.kv (a java.util.Properties file with typed values).
 * Parcelables are stored as marshalled Parcel bytes and rebuilt through their CREATOR.
 * It does not encrypt (the crypt key is accepted and ignored), share stores across processes or
 * use memory-mapped files. Only the members the app calls are present.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String id;
    private final File file;
    // Values keep their type; Parcelables are held as marshalled bytes in a ParcelBytes box.
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        load();
    }

    // ------------------------------------------------------------------ setup

    public static String initialize(Context context) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    public static String initialize(Context context, String rootDir) {
        return initialize(rootDir);
    }

    public static synchronized String initialize(String dir) {
        new File(dir).mkdirs();
        rootDir = dir;
        return dir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID, mode, null);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, new File(rootDir, mmapID + ".kv"));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public String mmapID() {
        return id;
    }

    // ------------------------------------------------------------------ encode

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? remove(key) : put(key, new LinkedHashSet<>(value));
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? remove(key) : put(key, value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return remove(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    // ------------------------------------------------------------------ decode

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0.0);
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key) {
        Object v = values.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object v;
        synchronized (this) {
            v = values.get(key);
        }
        if (!(v instanceof ParcelBytes) || tClass == null) {
            return defaultValue;
        }
        byte[] bytes = ((ParcelBytes) v).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator =
                    (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    // ------------------------------------------------------------------ keys

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // ------------------------------------------------------------------ storage

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private synchronized boolean remove(String key) {
        values.remove(key);
        return save();
    }

    /** Writes all values to a temporary file and renames it over the store file. */
    private boolean save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            props.setProperty(e.getKey(), toText(e.getValue()));
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            props.store(out, "MMKV stand-in store " + id);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            Object v = fromText(props.getProperty(key));
            if (v != null) {
                values.put(key, v);
            }
        }
    }

    // Text form: one type letter, ':', then the value.
    private static String toText(Object v) {
        if (v instanceof Boolean) return "Z:" + v;
        if (v instanceof Integer) return "I:" + v;
        if (v instanceof Long) return "J:" + v;
        if (v instanceof Float) return "F:" + v;
        if (v instanceof Double) return "D:" + v;
        if (v instanceof String) return "S:" + v;
        if (v instanceof byte[]) return "B:" + b64((byte[]) v);
        if (v instanceof ParcelBytes) return "P:" + b64(((ParcelBytes) v).bytes);
        StringBuilder sb = new StringBuilder("T:");
        for (Object s : (Set<?>) v) {
            if (sb.length() > 2) sb.append(',');
            sb.append(b64(String.valueOf(s).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        return sb.toString();
    }

    private static Object fromText(String text) {
        if (text == null || text.length() < 2 || text.charAt(1) != ':') {
            return null;
        }
        String s = text.substring(2);
        try {
            switch (text.charAt(0)) {
                case 'Z': return Boolean.parseBoolean(s);
                case 'I': return Integer.parseInt(s);
                case 'J': return Long.parseLong(s);
                case 'F': return Float.parseFloat(s);
                case 'D': return Double.parseDouble(s);
                case 'S': return s;
                case 'B': return unb64(s);
                case 'P': return new ParcelBytes(unb64(s));
                case 'T':
                    Set<String> set = new LinkedHashSet<>();
                    if (!s.isEmpty()) {
                        for (String part : s.split(",")) {
                            set.add(new String(unb64(part), java.nio.charset.StandardCharsets.UTF_8));
                        }
                    }
                    return set;
                default: return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] unb64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    /** Marker for a marshalled Parcelable, so it is not mistaken for plain bytes. */
    private static final class ParcelBytes {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
