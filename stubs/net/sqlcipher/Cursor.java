package net.sqlcipher;

/**
 * Stand-in for SQLCipher's cursor type (the served SQLCipher's native library is built for Android
 * devices only and can't load on this host): an Android cursor.
 */
public interface Cursor extends android.database.Cursor {
}
