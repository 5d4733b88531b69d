// Stand-in for Play services' Scope: an access scope a GoogleApiClient asks for.
package com.google.android.gms.common.api;

public final class Scope {
}
