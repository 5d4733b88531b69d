// Stand-in for Conceal's Entity: the name bound to a ciphertext, checked again on decryption.
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {

    private final byte[] bytes;

    private Entity(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Entity create(String name) {
        return new Entity(name.getBytes(StandardCharsets.UTF_16));
    }

    byte[] getBytes() {
        return bytes;
    }
}
