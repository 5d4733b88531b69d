// Stand-in for the old Google AdMob SDK (com.google.ads): the error code of a failed request. This
// plain ad server never fails a request, so no code is named.
package com.google.ads;

public enum e {
}
