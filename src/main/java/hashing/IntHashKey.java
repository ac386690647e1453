/*
 * Extends another HashKey with an int. The digest gets the wrapped key's bytes followed by the int
 * as four big-endian bytes, so a hash of 1 adds 00 00 00 01. Two keys are equal only when both the
 * int and the wrapped key match.
 */
package hashing;

import app.cache.CarInfoViewModel;

import app.keys.HashKey;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntHashKey implements HashKey {
    public final int hash;
    public final HashKey key;

    public IntHashKey(int i, HashKey hashKey) {
        this.hash = i;
        this.key = hashKey;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.hash).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntHashKey) {
            IntHashKey intHashKey = (IntHashKey) obj;
            if (this.hash == intHashKey.hash && this.key.equals(intHashKey.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hash;
        HashKey hashKey = this.key;
        return CarInfoViewModel.combineHash(i, hashKey);
    }
}
