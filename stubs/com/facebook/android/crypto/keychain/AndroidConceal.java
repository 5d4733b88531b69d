// Stand-in for Conceal's AndroidConceal: the factory of the Crypto stand-in.
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.KeyChain;

public class AndroidConceal {

    private static final AndroidConceal INSTANCE = new AndroidConceal();

    private AndroidConceal() {
    }

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createDefaultCrypto(KeyChain keyChain) {
        return new Crypto(keyChain);
    }
}
