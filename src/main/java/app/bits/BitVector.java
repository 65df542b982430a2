package app.bits;

import java.util.Arrays;

/**
 * Bits are packed into ints, with bit i in word i / 32 at position i % 32, so bit 0 is the lowest
 * bit of bits[0].
 */
public final class BitVector implements Cloneable {

    public static final int[] EMPTY_BITS = {};

    public int size;
    public int[] bits;

    public BitVector() {
        size = 0;
        bits = EMPTY_BITS;
    }

    // Leaves the storage unset; used by clone(), which fills it in.
    public BitVector(int ignored) {}

    /**
     * Appends one bit to the bit vector.
     *
     * @param value The bit to append.
     */
    public void appendBit(boolean value) {
        ensureCapacity(size + 1);
        if (value) {
            // size & 31 equals size % 32 because size is never negative.
            bits[size / 32] |= 1 << (size & 31);
        }
        size++;
    }

    /**
     * Appends {@code numBits} bits to the bit vector.
     *
     * @param value The bits to append.
     * @param numBits The number of bits to append, starting from LSB.
     */
    public void appendBits(int value, int numBits) {
        // An int holds 32 bits, so more than 32 cannot come from one value.
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int nextSize = size;
        ensureCapacity(nextSize + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; nextSize++) {
            // This walks from bit numBits - 1 down to bit 0: value 6 with numBits 3 appends 1, 1,
            // 0 in that order.
            if (((value >> (numBitsLeft - 1)) & 0x1) == 1) {
                bits[nextSize / 32] |= 1 << (nextSize & 0x1F);
            }
            numBitsLeft--;
        }
        size = nextSize;
    }

    /**
     * How much storage does the bit vector take up, in bytes?
     *
     * @return size in bytes
     */
    public int getByteSize() {
        // Rounds up to whole bytes, so 9 bits take 2 bytes.
        return (size + 7) / 8;
    }

    /**
     * Makes sure that the bits array can hold {@code capacity} bits.
     *
     * @param capacity The amount of bits we need room for.
     */
    public void ensureCapacity(int capacity) {
        if (capacity > bits.length * 32) {
            // Grows to about a third above the request, in whole words: capacity 33 gives ceil(44)
            // = 44 bits, which is 2 ints.
            int[] newBits = new int[((int) Math.ceil(capacity / 0.75f) + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    /**
     * Get the bit at {@code location}.
     *
     * @param location The 0-indexed bit position.
     */
    public boolean getBit(int location) {
        return (bits[location / 32] & 1 << (location & 0x1F)) != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // Whole arrays are compared, spare capacity included, so equal bits held in arrays of
        // different length are not equal.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public int hashCode() {
        int h = size;
        h = 31 * h + Arrays.hashCode(bits);
        return h;
    }

    /**
     * @see app.bits.BitMatrix#toString()
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size / 8 + size + 1);
        for (int i = 0; i < size; i++) {
            // A space goes before each group of 8 bits, the first group included.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BitVector newBitVector = new BitVector(0);
        // The array is copied, so changes to the clone never reach this vector.
        newBitVector.bits = this.bits.clone();
        newBitVector.size = this.size;
        return newBitVector;
    }

}
