// Stand-in for Fabric's io.fabric.sdk.android.Fabric, which no registry reachable here serves.
// It has only the members the app calls, and does nothing.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts no kits: crash reporting is off wherever this stand-in is used.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
