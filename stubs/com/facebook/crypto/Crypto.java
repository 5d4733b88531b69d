// Stand-in for Conceal's Crypto: a small working replacement, AES-GCM through javax.crypto with the entity as associated data; output is IV followed by ciphertext and tag.
package com.facebook.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes no version or cipher-id bytes ahead of the IV, unlike Conceal's output format, so neither
 * can read the other's data; Conceal's Crypto also offers cipher streams and isAvailable, which
 * are absent here.
 */
public class Crypto {

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final KeyChain keyChain;
    private final SecureRandom random = new SecureRandom();

    public Crypto(KeyChain keyChain) {
        this.keyChain = keyChain;
    }

    public byte[] encrypt(byte[] plainText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv, entity, plainText, 0, plainText.length);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + cipherText.length);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return out;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        if (cipherText.length < IV_LENGTH) {
            throw new IOException("Cipher text too short");
        }
        byte[] iv = Arrays.copyOf(cipherText, IV_LENGTH);
        return cipher(Cipher.DECRYPT_MODE, iv, entity, cipherText, IV_LENGTH, cipherText.length - IV_LENGTH);
    }

    private byte[] cipher(int mode, byte[] iv, Entity entity, byte[] input, int offset, int length)
            throws KeyChainException, CryptoInitializationException, IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
            cipher.updateAAD(entity.getBytes());
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
        try {
            return cipher.doFinal(input, offset, length);
        } catch (AEADBadTagException e) {
            throw new IOException("Data or entity does not match", e);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
