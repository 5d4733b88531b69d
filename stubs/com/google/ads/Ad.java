// Stand-in for the old Google AdMob SDK (com.google.ads): an ad (Ad).
package com.google.ads;

public interface Ad {
}
