/*
 * Holds a text fragment that BillingManager's constructor joins with other pieces into the key
 * string given to IabHelper.
 */
package com.quanevex.seasonslib.billingnew;

public class BillingConstants {

    static String billingKeyData = "60yiQktasLek7RwRLhjmBG2Rlbv/uzD28NAkX+T/scTLrr9I3jMWAYG1GmNjzJXQ51RpWlRVro59klaoky/" +
            "2Kb4kUYeCXXYERpjPgAshEmWb4FkUZl42GI30SuBzlnE/GlpUoJJEwxgdx/YfDMikibP4UNm7hICmPk+TEN6sXQ" +
            "yAqSsDrPQf3E7olqMD12kStl8Jve/pUON8Qoe/";

}
