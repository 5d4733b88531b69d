// Stand-in for the old Google AdMob SDK (com.google.ads): the error code of a failed request.
package com.google.ads;

public enum e {
    INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
}
