/*
 * Wraps one object, after passing it through k_2.d, as an e_2 key. The digest receives the bytes
 * of its toString in charset e_2.a, while equals and hashCode defer to the wrapped object.
 */
package cache.key;

import ew.k_2;

import java.security.MessageDigest;

import kv.e_2;

public final class ObjectKey implements e_2 {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = k_2.d(object);
    }

    public void b(MessageDigest digest) {
        // Two objects with equal strings but unequal equals feed the same bytes to the digest.
        digest.update(this.object.toString().getBytes(e_2.a));
    }

    public boolean equals(Object other) {
        boolean result;
        if (other instanceof ObjectKey) {
            ObjectKey key = (ObjectKey)other;
            result = this.object.equals(key.object);
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        return this.object.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }
}
