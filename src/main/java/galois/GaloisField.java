/*
 * Arithmetic over a finite field with size elements, built from a primitive polynomial. The
 * constructor precomputes exponent and log tables, and multiply turns a product into a sum of logs
 * taken modulo size - 1. The static block constructs six fields but keeps only the 256-element
 * field with polynomial 285 and generator base 0, as defaultField. GaloisPoly reads logTable to
 * print coefficients as powers.
 */
package galois;


public final class GaloisField {
    public static final GaloisField defaultField;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        defaultField = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        int[] exp = new int[size];
        this.expTable = exp;
        this.logTable = new int[size];
        // fill the exponent table by repeated doubling reduced by the primitive polynomial
        int value = 1;
        // Each step doubles the value; once it reaches size, it is XORed with the primitive and
        // masked to size - 1. For 285 and 256: exp[7] = 128, and 256 becomes 285 ^ 256 = 29, so
        // exp[8] = 29.
        for (int i = 0; i < size; i++) {
            exp[i] = value;
            value *= 2;
            if (value >= size) {
                value = (primitive ^ value) & (size - 1);
            }
        }
        // The loop stops before size - 1 because a primitive polynomial brings exp[size - 1] back
        // to 1, which would overwrite logTable[1] = 0. logTable[0] stays unused because multiply
        // returns early on zero.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] log = this.logTable;
        int length = this.expTable.length;
        // Example in defaultField: multiply(2, 4) looks up logs 1 and 2, giving exp[3 % 255] = 8.
        return this.expTable[(log[a] + log[b]) % (length - 1)];
    }

    @Override
    public final String toString() {
        // defaultField prints as GF(0x11d,256).
        return new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(',').append(this.size).append(')').toString();
    }
}
