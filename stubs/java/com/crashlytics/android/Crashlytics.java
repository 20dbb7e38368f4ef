// Stand-in for Fabric's com.crashlytics.android.Crashlytics, which no registry reachable here
// serves. It has only the members the app calls, and does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kit; this stand-in reports nothing.
 */
public class Crashlytics extends Kit {
}
