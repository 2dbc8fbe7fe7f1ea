/*
 * Stand-in for the device's native libraries that the app loads by name (gnustl_shared and mzd, loaded by
 * com.ixvirio.app.data.DatabaseContentProvider), which are not had here. The build makes an empty shared
 * library of this file under each name, so that the loads succeed; what those libraries gave (the user's
 * database password) stands in Java, in stubs/org/mzd/db/GetDbPassword.
 */
