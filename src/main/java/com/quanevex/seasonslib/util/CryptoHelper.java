/*
 * Encrypts and decrypts strings with Conceal, using a 256-bit key kept by a
 * SharedPreferences-backed keychain. Each value is bound to an Entity built from the device's
 * ANDROID_ID plus a caller key, and ciphertext travels as unwrapped Base64. So decrypt works only
 * with the same key, on the same device and keychain.
 */
package com.quanevex.seasonslib.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;

public class CryptoHelper {
	private final Crypto crypto;
	private String deviceId;

	public CryptoHelper(Context context) {
		// Creates a new SharedPrefsBackedKeyChain
		SharedPrefsBackedKeyChain keyChain
				= new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
		// Create a new crypto instance
		crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
		deviceId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public String encrypt(String key, String value) throws KeyChainException,
																												 CryptoInitializationException, IOException {
		Entity entity = Entity.create(deviceId + key);
		// String.getBytes here and new String in decrypt both use the platform default charset, so
		// both must run under the same default.
		byte[] cipherBytes = crypto.encrypt(value.getBytes(), entity);
		return Base64.encodeToString(cipherBytes, Base64.NO_WRAP);
	}

	public String decrypt(String key, String value) throws KeyChainException,
																												 CryptoInitializationException, IOException {
		Entity entity = Entity.create(deviceId + key);
		byte[] plainBytes = crypto.decrypt(Base64.decode(value, Base64.NO_WRAP), entity);
		return new String(plainBytes);
	}
}
