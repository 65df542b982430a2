/*
 * Polynomial over a GaloisField, stored as coefficients from the highest degree down to the
 * constant term. The constructor strips leading zeros so the first coefficient is nonzero unless
 * the polynomial is zero; isZero and getDegree rely on this. addOrSubtract XORs aligned
 * coefficients, since in these power-of-two fields addition and subtraction are the same
 * operation. toString renders each coefficient as a power of a through the field's log table.
 */
package galois;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField galoisField, int[] coefficients) {
        // An empty array is rejected because every method reads coefficients[0].
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = coefficients.length;
        // strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int newLength = length - i;
            int[] trimmed = new int[newLength];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, newLength);
            return;
        }
        this.coefficients = coefficients;
    }

    public final GaloisPoly addOrSubtract(GaloisPoly galoisPoly) {
        GaloisField galoisField = galoisPoly.field;
        GaloisField galoisField2 = this.field;
        // GaloisField does not override equals, so this check requires the very same field
        // instance.
        if (!galoisField2.equals(galoisField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand makes the method return the other polynomial object itself.
        if (isZero()) {
            return galoisPoly;
        }
        if (galoisPoly.isZero()) {
            return this;
        }
        int[] larger = this.coefficients;
        int[] smaller = galoisPoly.coefficients;
        // On equal lengths the argument becomes the larger one; lengthDiff is then 0, so the
        // choice has no effect.
        if (larger.length <= smaller.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        int[] sum = new int[larger.length];
        // The arrays are aligned at the constant term: the leading lengthDiff terms exist only in
        // the longer one and are copied, and the rest are XORed. Example: {1, 2, 3} + {3, 3} gives
        // {1, 1, 0}; {3, 3} + {3, 4} gives {0, 7}, which the constructor trims to {7}.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisPoly(galoisField2, sum);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        // The capacity is an estimate of about eight characters per term.
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            // Degree d sits at index length - 1 - d because coefficients are stored highest degree
            // first.
            int coefficient = coefficients[(coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is omitted except on the constant term. Other coefficients
                // print as powers of a: log 0 prints 1, log 1 prints a, otherwise a^k. In
                // defaultField, coefficient 4 at degree 3 prints a^2x^3.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower != 1) {
                        sb.append("a^");
                        sb.append(alphaPower);
                    } else {
                        sb.append('a');
                    }
                }
                // Degree 1 prints a bare x, and the constant term gets no variable.
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
