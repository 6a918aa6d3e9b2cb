/*
 * Holds six pairs of constant coefficient arrays for a recursive digital filter, keyed by the
 * suffixes 125 through 4000, with orden set to 2. Each B array is a numerator and each A array a
 * denominator, and each has orden*2+1 = 5 entries. Each setter takes no arguments, builds a new
 * array and fills it with constants. Its matching getter returns that array, or null if the setter
 * has not run yet, so each setter must be called before its getter.
 */
package com.weltarex.butterworth;

public class Butterworth_2 {

    /**
     * Every setter reads this when it sizes its array, but each one writes only indices 0 to 4. It
     * must therefore still be 2 when a setter runs: a smaller value makes the writes throw
     * ArrayIndexOutOfBoundsException, and a larger one leaves null slots past index 4.
     */
    public int orden = 2;

    /**
     * All twelve arrays start null, and in this class each is assigned only by its own setter.
     * They are public, so other code can also read or replace them directly.
     */
    public Double[] B_125;
    public Double[] A_125;

    public Double[] B_250;
    public Double[] A_250;

    public Double[] B_500;
    public Double[] A_500;

    public Double[] B_1000;
    public Double[] A_1000;

    public Double[] B_2000;
    public Double[] A_2000;

    public Double[] B_4000;
    public Double[] A_4000;

    /**
     * Returns the stored array itself, not a copy, so anything a caller writes into it is seen by
     * every later caller.
     */
    public Double[] getB_125() {
        return B_125;
    }

    public Double[] getA_125() {
        return A_125;
    }

    public Double[] getB_250() {
        return B_250;
    }

    public Double[] getA_250() {
        return A_250;
    }

    public Double[] getB_500() {
        return B_500;
    }

    public Double[] getA_500() {
        return A_500;
    }

    public Double[] getB_1000() {
        return B_1000;
    }

    public Double[] getA_1000() {
        return A_1000;
    }

    public Double[] getB_2000() {
        return B_2000;
    }

    public Double[] getA_2000() {
        return A_2000;
    }

    public Double[] getB_4000() {
        return B_4000;
    }

    public Double[] getA_4000() {
        return A_4000;
    }

    /**
     * The numerator is B_125[0] times 1, 0, -2, 0, 1, which is the expansion of (1 - z^-2)^2. Its
     * entries sum to zero (3.93e-05 - 7.86e-05 + 3.93e-05 = 0), and only even powers appear, so it
     * is zero at both z = 1 and z = -1. Each call allocates a new array, which replaces any
     * earlier one.
     */
    public void setB_125() {
        this.B_125 = new Double[((orden * 2) + 1)];
        this.B_125[0] = 3.929676515700289e-05;
        this.B_125[1] = 0.0;
        this.B_125[2] = -7.859353031400579e-05;
        this.B_125[3] = 0.0;
        this.B_125[4] = 3.929676515700289e-05;

    }

    /**
     * The leading 1.0 means the denominator is already normalized. Because the degree is even, the
     * last entry, 0.982, equals the product of its four roots.
     */
    public void setA_125() {
        this.A_125 = new Double[((orden * 2) + 1)];
        this.A_125[0] = 1.0;
        this.A_125[1] = -3.981559459679419;
        this.A_125[2] = 5.94547278714873;
        this.A_125[3] = -3.946261397152608;
        this.A_125[4] = 0.9823481693904715;
    }

    public void setB_250() {
        this.B_250 = new Double[((orden * 2) + 1)];
        this.B_250[0] = 0.0001558059149882655;
        this.B_250[1] = 0.0;
        this.B_250[2] = -0.000311611829976531;
        this.B_250[3] = 0.0;
        this.B_250[4] = 0.0001558059149882655;

    }

    public void setA_250() {
        this.A_250 = new Double[((orden * 2) + 1)];
        this.A_250[0] = 1.0;
        this.A_250[1] = -3.96187000702167;
        this.A_250[2] = 5.888793913787786;
        this.A_250[3] = -3.891930251948569;
        this.A_250[4] = 0.9650079262290459;

    }

    public void setB_500() {
        this.B_500 = new Double[((orden * 2) + 1)];
        this.B_500[0] = 0.000612416758837188;
        this.B_500[1] = 0.0;
        this.B_500[2] = -0.001224833517674376;
        this.B_500[3] = 0.0;
        this.B_500[4] = 0.000612416758837188;

    }

    public void setA_500() {
        this.A_500 = new Double[((orden * 2) + 1)];
        this.A_500[0] = 1.0;
        this.A_500[1] = -3.918823751633717;
        this.A_500[2] = 5.769261524124245;
        this.A_500[3] = -3.781653237866402;
        this.A_500[4] = 0.9312403077020502;

    }

    public void setB_1000() {
        this.B_1000 = new Double[((orden * 2) + 1)];
        this.B_1000[0] = 0.002366944651196807;
        this.B_1000[1] = 0.0;
        this.B_1000[2] = -0.004733889302393613;
        this.B_1000[3] = 0.0;
        this.B_1000[4] = 0.002366944651196807;

    }

    public void setA_1000() {
        this.A_1000 = new Double[((orden * 2) + 1)];
        this.A_1000[0] = 1.0;
        this.A_1000[1] = -3.81861928129895;
        this.A_1000[2] = 5.507523751882116;
        this.A_1000[3] = -3.555730199154567;
        this.A_1000[4] = 0.8672088097654537;

    }

    public void setB_2000() {
        this.B_2000 = new Double[((orden * 2) + 1)];
        this.B_2000[0] = 0.008861384842871868;
        this.B_2000[1] = 0.0;
        this.B_2000[2] = -0.01772276968574374;
        this.B_2000[3] = 0.0;
        this.B_2000[4] = 0.008861384842871868;

    }

    public void setA_2000() {
        this.A_2000 = new Double[((orden * 2) + 1)];
        this.A_2000[0] = 1.0;
        this.A_2000[1] = -3.566233905008885;
        this.A_2000[2] = 4.910270117609992;
        this.A_2000[3] = -3.090416995530277;
        this.A_2000[4] = 0.7520594824636435;

    }

    /**
     * Same 1, 0, -2, 0, 1 shape as every other B array here; only the scale differs. The scale
     * grows with the suffix, from 3.93e-05 in B_125 to 0.0314 here.
     */
    public void setB_4000() {
        this.B_4000 = new Double[((orden * 2) + 1)];
        this.B_4000[0] = 0.03135695184246452;
        this.B_4000[1] = 0.0;
        this.B_4000[2] = -0.06271390368492903;
        this.B_4000[3] = 0.0;
        this.B_4000[4] = 0.03135695184246452;

    }

    /**
     * The last entry, 0.566, is the product of the roots and the smallest of the six A arrays. It
     * falls steadily with the suffix: 0.982, 0.965, 0.931, 0.867, 0.752, then 0.566.
     */
    public void setA_4000() {
        this.A_4000 = new Double[((orden * 2) + 1)];
        this.A_4000[0] = 1.0;
        this.A_4000[1] = -2.889193822757614;
        this.A_4000[2] = 3.56047322046411;
        this.A_4000[3] = -2.159920874581686;
        this.A_4000[4] = 0.5658008519099555;

    }


}
