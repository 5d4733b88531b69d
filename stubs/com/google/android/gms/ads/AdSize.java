// Stand-in for Play services ads' AdSize: banner sizes in dp; a (BANNER 320x50) and c (LARGE_BANNER 320x100) as the code names them.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize a = new AdSize(320, 50);
    public static final AdSize c = new AdSize(320, 100);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
