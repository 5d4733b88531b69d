// Stand-in for Conceal's SharedPrefsBackedKeyChain: makes a random AES key once and keeps it, Base64, in the app's SharedPreferences.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.KeyChain;
import com.facebook.crypto.exception.KeyChainException;

import java.security.SecureRandom;

/**
 * Gives only the cipher key, made and stored on first call, whereas Conceal's key chain also hands
 * out MAC keys and new IVs.
 */
public class SharedPrefsBackedKeyChain implements KeyChain {

    private static final String PREFS_NAME = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private byte[] cipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.config = config;
    }

    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        if (cipherKey == null) {
            String stored = prefs.getString(CIPHER_KEY, null);
            try {
                cipherKey = stored == null ? null : Base64.decode(stored, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                throw new KeyChainException("Stored key is unreadable", e);
            }
            if (cipherKey == null || cipherKey.length != config.keyLength) {
                cipherKey = new byte[config.keyLength];
                new SecureRandom().nextBytes(cipherKey);
                prefs.edit().putString(CIPHER_KEY, Base64.encodeToString(cipherKey, Base64.DEFAULT)).commit();
            }
        }
        return cipherKey;
    }
}
