// Stand-in for Play services ads' RewardItem under its obfuscated name (a_2 in the code): what a watched rewarded video grants.
package com.google.android.gms.ads.reward;

public class a_2 {

    a_2() {
    }
}
