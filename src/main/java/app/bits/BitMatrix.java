package app.bits;

import java.util.Arrays;

/**
 * Rows are stored one after another, stride ints per row, with bit x of row y in word y * stride +
 * x / 32.
 */
public final class BitMatrix implements Cloneable {

    public int width;
    public int height;
    public int stride;
    public int[] data;

    /**
     * Gets the requested bit.
     *
     * @param x The horizontal component (i.e. which column)
     * @param y The vertical component (i.e. which row)
     * @return value of given bit in matrix
     */
    public boolean getBit(int x, int y) {
        // With stride 2, x 40 and y 3 this is word 7, and the bit is at position 8.
        int offset = y * stride + (x / 32);
        return ((data[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitMatrix)) {
            return false;
        }
        BitMatrix other = (BitMatrix) o;
        // Stride is compared too, so the same bits laid out with a different stride are not equal.
        return width == other.width &&
                height == other.height &&
                stride == other.stride &&
                Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        int hash = width;
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + stride;
        hash = 31 * hash + Arrays.hashCode(data);
        return hash;
    }

    /**
     * <p>A convenience method to render this matrix. Useful for debugging.</p>
     *
     * @see app.bits.BitVector#toString()
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each bit takes two characters, so the builder may grow beyond its starting size.
                result.append(getBit(x, y) ? "X " : "  ");
            }
            result.append("\n");
        }
        return result.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BitMatrix bitMatrix = new BitMatrix();
        bitMatrix.width = this.width;
        bitMatrix.height = this.height;
        bitMatrix.stride = this.stride;
        // The data array is copied, so the clone and this matrix can change independently.
        bitMatrix.data = this.data.clone();
        return bitMatrix;
    }

}
