// Stand-in for the Keccak sponge class of a hashing library that no registry here serves, with the members
// the app calls. It does the real work: the Keccak-f[1600] permutation in a sponge whose capacity is twice
// the output length, Keccak's own padding (pad10*1), absorbing input bytes and squeezing output bytes.
package keccak;

public class KeccakSponge {

    private static final long[] ROUND_CONSTANTS = new long[24];
    private static final int[] ROTATIONS = new int[25];

    static {
        for (int round = 0; round < 24; round++) {
            for (int j = 0; j < 7; j++) {
                if (lfsrBit(j + 7 * round)) {
                    ROUND_CONSTANTS[round] |= 1L << ((1 << j) - 1);
                }
            }
        }
        int x = 1, y = 0;
        for (int t = 0; t < 24; t++) {
            ROTATIONS[x + 5 * y] = ((t + 1) * (t + 2) / 2) % 64;
            int newY = (2 * x + 3 * y) % 5;
            x = y;
            y = newY;
        }
    }

    public long[] state = new long[25];
    public byte[] buffer = new byte[200];
    public int outputLength;
    private int rate;
    private int position;
    private boolean squeezing;

    public void init(int outputBits) {
        outputLength = outputBits;
        rate = 200 - 2 * (outputBits / 8);
        java.util.Arrays.fill(state, 0L);
        position = 0;
        squeezing = false;
    }

    public void absorb(int length, byte[] data) {
        for (int i = 0; i < length; i++) {
            buffer[position++] = data[i];
            if (position == rate) {
                absorbBlock();
            }
        }
    }

    public void squeeze(byte[] out) {
        if (!squeezing) {
            java.util.Arrays.fill(buffer, position, rate, (byte) 0);
            buffer[position] ^= 0x01;
            buffer[rate - 1] ^= (byte) 0x80;
            absorbBlock();
            squeezing = true;
        }
        for (int i = 0; i < out.length; i++) {
            if (position == rate) {
                permute(state);
                position = 0;
            }
            out[i] = (byte) (state[position / 8] >>> (8 * (position % 8)));
            position++;
        }
    }

    private void absorbBlock() {
        for (int i = 0; i < rate; i++) {
            state[i / 8] ^= (buffer[i] & 0xFFL) << (8 * (i % 8));
        }
        permute(state);
        position = 0;
    }

    private static boolean lfsrBit(int t) {
        int r = 1;
        for (int i = 0; i < t % 255; i++) {
            r <<= 1;
            if ((r & 0x100) != 0) {
                r ^= 0x171;
            }
        }
        return (r & 1) != 0;
    }

    private static void permute(long[] a) {
        long[] c = new long[5];
        long[] b = new long[25];
        for (int round = 0; round < 24; round++) {
            for (int x = 0; x < 5; x++) {
                c[x] = a[x] ^ a[x + 5] ^ a[x + 10] ^ a[x + 15] ^ a[x + 20];
            }
            for (int x = 0; x < 5; x++) {
                long d = c[(x + 4) % 5] ^ Long.rotateLeft(c[(x + 1) % 5], 1);
                for (int y = 0; y < 25; y += 5) {
                    a[x + y] ^= d;
                }
            }
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 5; y++) {
                    b[y + 5 * ((2 * x + 3 * y) % 5)] = Long.rotateLeft(a[x + 5 * y], ROTATIONS[x + 5 * y]);
                }
            }
            for (int y = 0; y < 25; y += 5) {
                for (int x = 0; x < 5; x++) {
                    a[x + y] = b[x + y] ^ (~b[(x + 1) % 5 + y] & b[(x + 2) % 5 + y]);
                }
            }
            a[0] ^= ROUND_CONSTANTS[round];
        }
    }
}
