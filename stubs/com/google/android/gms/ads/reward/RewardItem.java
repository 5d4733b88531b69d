// Stand-in for Play services ads' RewardItem: what a watched rewarded video grants.
package com.google.android.gms.ads.reward;

public class RewardItem {

    RewardItem() {
    }
}
