/*
 * Holds the same six B and A coefficient pairs as the order-2 table, but with orden = 4, so every
 * array has 4*2+1 = 9 entries and each polynomial has degree 8. Each setter builds a new array
 * from constants and stores it in the public field. Each getter returns that field, which stays
 * null until its setter has run. No method calls another, so the setters can run in any order, as
 * long as each one runs before its getter.
 */
package com.weltarex.butterworth;

public class Butterworth_4 {
    /**
     * Read on every setter call to size the array, while the writes go to indices 0 through 8. It
     * must be 4 at that moment: if smaller, the array is too short and the writes throw; if
     * larger, slots past index 8 stay null.
     */
    public int orden = 4;

    /**
     * Fields with the same suffix form one numerator and denominator pair, and all of them start
     * null.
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
     * Hands back the internal array rather than a copy, so a caller that writes into it changes
     * what every later call returns.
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
     * B_125 is 1.465e-08 times the binomial row 1, 0, -4, 0, 6, 0, -4, 0, 1, which is the
     * expansion of (1 - z^-2)^4. The ratios check out: -5.86e-08 / 1.465e-08 = -4 and 8.79e-08 /
     * 1.465e-08 = 6. The row sums to zero and only even powers appear, so the numerator is zero at
     * z = 1 and at z = -1.
     */
    public void setB_125() {
        this.B_125 = new Double[((orden * 2) + 1)];
        this.B_125[0] = 1.465198888891889e-08;
        this.B_125[1] = 0.0;
        this.B_125[2] = -5.860795555567554e-08;
        this.B_125[3] = 0.0;
        this.B_125[4] = 8.791193333351332e-08;
        this.B_125[5] = 0.0;
        this.B_125[6] = -5.860795555567554e-08;
        this.B_125[7] = 0.0;
        this.B_125[8] = 1.465198888891889e-08;

    }

    /**
     * A_125[0] is 1.0, so no division by a leading term is needed. Expanding eight roots produces
     * large middle values, such as 68.8 at index 4, and expanded polynomials like this react
     * strongly to small digit changes. Edit these constants only as a complete set.
     */
    public void setA_125() {
        this.A_125 = new Double[((orden * 2) + 1)];
        this.A_125[0] = 1.0;
        this.A_125[1] = -7.96582899825102;
        this.A_125[2] = 27.76263857419651;
        this.A_125[3] = -55.29338461026458;
        this.A_125[4] = 68.83136036256866;
        this.A_125[5] = -54.84035188083344;
        this.A_125[6] = 27.30956992024077;
        this.A_125[7] = -7.771631054353775;
        this.A_125[8] = 0.9676276866968969;
    }

    public void setB_250() {
        this.B_250 = new Double[((orden * 2) + 1)];
        this.B_250[0] = 2.489545660418217e-08;
        this.B_250[1] = 0.0;
        this.B_250[2] = -9.958182641672868e-08;
        this.B_250[3] = 0.0;
        this.B_250[4] = 1.49372739625093e-07;
        this.B_250[5] = 0.0;
        this.B_250[6] = -9.958182641672868e-08;
        this.B_250[7] = 0.0;
        this.B_250[8] = 2.489545660418217e-08;

    }

    public void setA_250() {
        this.A_250 = new Double[((orden * 2) + 1)];
        this.A_250[0] = 1.0;
        this.A_250[1] = -7.929152753057954;
        this.A_250[2] = 27.51151646888077;
        this.A_250[3] = -54.55657735540087;
        this.A_250[4] = 67.63050208430585;
        this.A_250[5] = -53.66621741060912;
        this.A_250[6] = 26.6208740727528;
        this.A_250[7] = -7.547247015636179;
        this.A_250[8] = 0.9363019087672075;

    }

    /**
     * The scale grows with the suffix: 1.47e-08 in B_125, 3.77e-07 here, up to 1.02e-03 in B_4000.
     * The 1, -4, 6, -4, 1 ratios stay the same throughout.
     */
    public void setB_500() {
        this.B_500 = new Double[((orden * 2) + 1)];
        this.B_500[0] = 3.770756200853251e-07;
        this.B_500[1] = 0.0;
        this.B_500[2] = -1.5083024803413e-06;
        this.B_500[3] = 0.0;
        this.B_500[4] = 2.26245372051195e-06;
        this.B_500[5] = 0.0;
        this.B_500[6] = -1.5083024803413e-06;
        this.B_500[7] = 0.0;
        this.B_500[8] = 3.770756200853251e-07;

    }

    public void setA_500() {
        this.A_500 = new Double[((orden * 2) + 1)];
        this.A_500[0] = 1.0;
        this.A_500[1] = -7.84841505447874;
        this.A_500[2] = 26.9695691419516;
        this.A_500[3] = -52.99802001496093;
        this.A_500[4] = 65.14135280763705;
        this.A_500[5] = -51.28205373617929;
        this.A_500[6] = 25.25142428525898;
        this.A_500[7] = -7.110507969499018;
        this.A_500[8] = 0.876650540890846;

    }

    public void setB_1000() {
        this.B_1000 = new Double[((orden * 2) + 1)];
        this.B_1000[0] = 5.663185281239691e-06;
        this.B_1000[1] = 0.0;
        this.B_1000[2] = -2.265274112495877e-05;
        this.B_1000[3] = 0.0;
        this.B_1000[4] = 3.397911168743815e-05;
        this.B_1000[5] = 0.0;
        this.B_1000[6] = -2.265274112495877e-05;
        this.B_1000[7] = 0.0;
        this.B_1000[8] = 5.663185281239691e-06;

    }

    /**
     * Because the degree is even, the last entry, 0.768, is the product of the eight roots. This
     * value falls as the suffix grows, from 0.968 in A_125 to 0.346 in A_4000.
     */
    public void setA_1000() {
        this.A_1000 = new Double[((orden * 2) + 1)];
        this.A_1000[0] = 1.0;
        this.A_1000[1] = -7.658333133969251;
        this.A_1000[2] = 25.73851178898761;
        this.A_1000[3] = -49.58196937683353;
        this.A_1000[4] = 59.87828341478475;
        this.A_1000[5] = -46.42154872551347;
        this.A_1000[6] = 22.56200784274211;
        this.A_1000[7] = -6.285392559582124;
        this.A_1000[8] = 0.7684408977265637;

    }

    public void setB_2000() {
        this.B_2000 = new Double[((orden * 2) + 1)];
        this.B_2000[0] = 8.021138600034712e-05;
        this.B_2000[1] = 0.0;
        this.B_2000[2] = -0.0003208455440013885;
        this.B_2000[3] = 0.0;
        this.B_2000[4] = 0.0004812683160020828;
        this.B_2000[5] = 0.0;
        this.B_2000[6] = -0.0003208455440013885;
        this.B_2000[7] = 0.0;
        this.B_2000[8] = 8.021138600034712e-05;
    }

    public void setA_2000() {
        this.A_2000 = new Double[((orden * 2) + 1)];
        this.A_2000[0] = 1.0;
        this.A_2000[1] = -7.171497257465157;
        this.A_2000[2] = 22.78811087460267;
        this.A_2000[3] = -41.89273285613415;
        this.A_2000[4] = 48.72424333049438;
        this.A_2000[5] = -36.71205318238089;
        this.A_2000[6] = 17.50108797790827;
        this.A_2000[7] = -4.82716307932661;
        this.A_2000[8] = 0.5900371328333347;

    }

    /**
     * The middle binomial ratio holds here too: 0.006143 / 0.001024 = 6. Editing one entry without
     * the others would break the (1 - z^-2)^4 shape.
     */
    public void setB_4000() {
        this.B_4000 = new Double[((orden * 2) + 1)];
        this.B_4000[0] = 0.001023886978027579;
        this.B_4000[1] = 0.0;
        this.B_4000[2] = -0.004095547912110318;
        this.B_4000[3] = 0.0;
        this.B_4000[4] = 0.006143321868165476;
        this.B_4000[5] = 0.0;
        this.B_4000[6] = -0.004095547912110318;
        this.B_4000[7] = 0.0;
        this.B_4000[8] = 0.001023886978027579;

    }

    /**
     * Like every A array in this class, it starts with 1.0. From index 1 on, the signs alternate,
     * beginning with a negative value.
     */
    public void setA_4000() {
        this.A_4000 = new Double[((orden * 2) + 1)];
        this.A_4000[0] = 1.0;
        this.A_4000[1] = -5.836719368158205;
        this.A_4000[2] = 15.79851703479464;
        this.A_4000[3] = -25.723088017475;
        this.A_4000[4] = 27.48557351671897;
        this.A_4000[5] = -19.71646334578915;
        this.A_4000[6] = 9.281471507521786;
        this.A_4000[7] = -2.629020324986509;
        this.A_4000[8] = 0.345928569889177;

    }
}
