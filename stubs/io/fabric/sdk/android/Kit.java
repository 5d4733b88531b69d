// Stand-in for Fabric's Kit (a service plug-in such as Crashlytics): a plain base class with nothing to start.
package io.fabric.sdk.android;

public abstract class Kit {
}
