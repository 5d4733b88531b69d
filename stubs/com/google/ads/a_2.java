// Stand-in for the old Google AdMob SDK (com.google.ads), called by obfuscated names: an ad (Ad).
package com.google.ads;

public interface a_2 {
}
