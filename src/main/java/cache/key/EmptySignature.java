/*
 * Shares one e_2 instance whose b adds no bytes to the given MessageDigest, so the digest is left
 * unchanged.
 */
package cache.key;

import java.security.MessageDigest;

import kv.e_2;

public final class EmptySignature implements e_2 {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    public void b(MessageDigest digest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
