// Stand-in for Conceal's CryptoConfig: the key sizes a key chain may hold.
package com.facebook.crypto;

public enum CryptoConfig {
    KEY_256(32);

    public final int keyLength;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
