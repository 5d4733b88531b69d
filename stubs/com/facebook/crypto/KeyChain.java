// Stand-in for Conceal's KeyChain: where a Crypto gets its cipher key.
package com.facebook.crypto;

import com.facebook.crypto.exception.KeyChainException;

public interface KeyChain {

    byte[] getCipherKey() throws KeyChainException;
}
