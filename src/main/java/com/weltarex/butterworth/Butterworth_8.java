/*
 * Supplies the largest of the three tables, with orden = 8: six B numerator and A denominator
 * pairs, each array 8*2+1 = 17 long, holding degree-16 polynomials. As in the lower orders, each
 * setter takes no input, allocates a new array and fills it with constants, and each getter
 * returns the stored array, which is null until its setter runs. Every B row is a scaled set of
 * binomial coefficients of (1 - z^-2)^8 on the even indices, with zeros on the odd ones. Every A
 * row begins with 1.0.
 */
package com.weltarex.butterworth;

public class Butterworth_8 {
    /**
     * All setters except setB_125 size their arrays from this value; setB_125 uses the literal 17.
     * Both give 17 while orden is 8, but a different orden would resize only the other eleven, and
     * their fixed writes to indices 0 to 16 would then throw or leave null slots.
     */
    public int orden = 8;

    /**
     * All twelve fields start null and are public, so they can be read without going through the
     * getters.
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
     * Returns the live array rather than a copy, so writing into it changes the stored
     * coefficients for everyone.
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
     * A binomial row scaled by 0.1515. The ratios confirm it: 1.2119 / 0.1515 = 8, 4.2416 / 0.1515
     * = 28, 8.4832 / 0.1515 = 56, and 10.6039 / 0.1515 = 70 at the centre index 8. The array
     * length 17 equals 8*2+1, the same size the other setters compute.
     */
    public void setB_125() {
        this.B_125 = new Double[17];
        this.B_125[0] = 0.1514848635136415;
        this.B_125[1] = 0.0;
        this.B_125[2] = -1.211878908109132;
        this.B_125[3] = 0.0;
        this.B_125[4] = 4.24157617838196;
        this.B_125[5] = 0.0;
        this.B_125[6] = -8.48315235676392;
        this.B_125[7] = 0.0;
        this.B_125[8] = 10.6039404459549;
        this.B_125[9] = 0.0;
        this.B_125[10] = -8.48315235676392;
        this.B_125[11] = 0.0;
        this.B_125[12] = 4.24157617838196;
        this.B_125[13] = 0.0;
        this.B_125[14] = -1.211878908109132;
        this.B_125[15] = 0.0;
        this.B_125[16] = 0.1514848635136415;


    }

    /**
     * The middle term at index 8 reaches 12452, while the last entry is 0.937, the product of the
     * sixteen roots. With values this large, tiny changes to any digit shift the roots, so keep
     * every constant exactly as written.
     */
    public void setA_125() {
        this.A_125 = new Double[((orden * 2) + 1)];
        this.A_125[0] = 1.0;
        this.A_125[1] = -15.93292225239295;
        this.A_125[2] = 118.9985879791722;
        this.A_125[3] = -553.0231993716095;
        this.A_125[4] = 1789.909718289628;
        this.A_125[5] = -4278.154218169149;
        this.A_125[6] = 7811.268969816212;
        this.A_125[7] = -11113.6554329522;
        this.A_125[8] = 12452.38328333992;
        this.A_125[9] = -11024.34107664026;
        this.A_125[10] = 7686.223697529451;
        this.A_125[11] = -4175.837394818713;
        this.A_125[12] = 1733.061550858418;
        this.A_125[13] = -531.155805530667;
        this.A_125[14] = 113.3746907341433;
        this.A_125[15] = -15.05793692943647;
        this.A_125[16] = 0.9374881174846404;
    }

    /**
     * Same layout: zeros on odd indices, with magnitudes in the ratios 1, 8, 28, 56, 70. For
     * example, 0.01024 / 0.00128 = 8 and 0.0896 / 0.00128 = 70.
     */
    public void setB_250() {
        this.B_250 = new Double[((orden * 2) + 1)];
        this.B_250[0] = -0.001279734745920687;
        this.B_250[1] = 0.0;
        this.B_250[2] = 0.0102378779673655;
        this.B_250[3] = 0.0;
        this.B_250[4] = -0.03583257288577924;
        this.B_250[5] = 0.0;
        this.B_250[6] = 0.07166514577155848;
        this.B_250[7] = 0.0;
        this.B_250[8] = -0.08958143221444811;
        this.B_250[9] = 0.0;
        this.B_250[10] = 0.07166514577155848;
        this.B_250[11] = 0.0;
        this.B_250[12] = -0.03583257288577924;
        this.B_250[13] = 0.0;
        this.B_250[14] = 0.0102378779673655;
        this.B_250[15] = 0.0;
        this.B_250[16] = -0.001279734745920687;


    }

    /**
     * The last entry is 0.879, lower than the 0.937 in A_125. Across the six A rows it keeps
     * falling, down to 0.124 in A_4000.
     */
    public void setA_250() {
        this.A_250 = new Double[((orden * 2) + 1)];
        this.A_250[0] = 1.0;
        this.A_250[1] = -15.86083182314282;
        this.A_250[2] = 117.9320440177459;
        this.A_250[3] = -545.659635966574;
        this.A_250[4] = 1758.437869992929;
        this.A_250[5] = -4185.031410902124;
        this.A_250[6] = 7609.203890367993;
        this.A_250[7] = -10781.49183508733;
        this.A_250[8] = 12031.16468719138;
        this.A_250[9] = -10608.89268358413;
        this.A_250[10] = 7367.525085282007;
        this.A_250[11] = -3987.23965814073;
        this.A_250[12] = 1648.511121373961;
        this.A_250[13] = -503.3591199083927;
        this.A_250[14] = 107.0481654421716;
        this.A_250[15] = -14.16656930714431;
        this.A_250[16] = 0.8788810513768383;


    }

    /**
     * Apart from the scale, the entries sum to 1 - 8 + 28 - 56 + 70 - 56 + 28 - 8 + 1 = 0, so the
     * numerator is zero at z = 1. Because only even powers of z^-1 appear, it is also zero at z =
     * -1.
     */
    public void setB_500() {
        this.B_500 = new Double[((orden * 2) + 1)];
        this.B_500[0] = 5.257752262837394e-06;
        this.B_500[1] = 0.0;
        this.B_500[2] = -4.206201810269915e-05;
        this.B_500[3] = 0.0;
        this.B_500[4] = 0.0001472170633594471;
        this.B_500[5] = 0.0;
        this.B_500[6] =-0.0002944341267188942;
        this.B_500[7] = 0.0;
        this.B_500[8] = 0.0003680426583986177;
        this.B_500[9] = 0.0;
        this.B_500[10] = -0.0002944341267188942;
        this.B_500[11] = 0.0;
        this.B_500[12] = 0.0001472170633594471;
        this.B_500[13] = 0.0;
        this.B_500[14] = -4.206201810269915e-05;
        this.B_500[15] = 0.0;
        this.B_500[16] = 5.257752262837394e-06;

    }

    /**
     * The signs alternate from index 1 on. The values are not mirror images around the centre:
     * index 7 is -10104 but index 9 is -9783. Each entry therefore has to be kept on its own.
     */
    public void setA_500() {
        this.A_500 = new Double[((orden * 2) + 1)];
        this.A_500[0] = 1.0;
        this.A_500[1] = -15.70186521440885;
        this.A_500[2] = 115.6108314048082;
        this.A_500[3] = -529.8415004920995;
        this.A_500[4] = 1691.704742716161;
        this.A_500[5] = -3990.11622513487;
        this.A_500[6] = 7191.693628643308;
        this.A_500[7] = -10103.96352161485;
        this.A_500[8] = 11182.97498794063;
        this.A_500[9] = -9783.006381405992;
        this.A_500[10] = 6742.056084554707;
        this.A_500[11] = -3621.82483623409;
        this.A_500[12] = 1486.782097905446;
        this.A_500[13] = -450.8683857457054;
        this.A_500[14] = 95.25409140905494;
        this.A_500[15] = -12.52616010733851;
        this.A_500[16] = 0.7724113752401914;
    }

    /**
     * The scale is 9.36e-08, and every other entry is a multiple of it. For example, index 8 holds
     * 70 times the scale, 6.554e-06.
     */
    public void setB_1000() {
        this.B_1000 = new Double[((orden * 2) + 1)];
        this.B_1000[0] = 9.362828034051556e-08;
        this.B_1000[1] = 0.0;
        this.B_1000[2] = -7.490262427241245e-07;
        this.B_1000[3] = 0.0;
        this.B_1000[4] = 2.621591849534436e-06;
        this.B_1000[5] = 0.0;
        this.B_1000[6] = -5.243183699068872e-06;
        this.B_1000[7] = 0.0;
        this.B_1000[8] = 6.553979623836089e-06;
        this.B_1000[9] = 0.0;
        this.B_1000[10] = -5.243183699068872e-06;
        this.B_1000[11] = 0.0;
        this.B_1000[12] = 2.621591849534436e-06;
        this.B_1000[13] = 0.0;
        this.B_1000[14] = -7.490262427241245e-07;
        this.B_1000[15] = 0.0;
        this.B_1000[16] = 9.362828034051556e-08;

    }

    /**
     * The last entry, 0.596, equals the product of the sixteen denominator roots. Keep all digits,
     * because expanded coefficients of this size magnify rounding.
     */
    public void setA_1000() {
        this.A_1000 = new Double[((orden * 2) + 1)];
        this.A_1000[0] = 1.0;
        this.A_1000[1] = -15.32659718597058;
        this.A_1000[2] = 110.2698008907005;
        this.A_1000[3] = -494.3504256390925;
        this.A_1000[4] = 1545.646703808107;
        this.A_1000[5] = -3573.819627335945;
        this.A_1000[6] = 6321.257941850472;
        this.A_1000[7] = -8724.742523465431;
        this.A_1000[8] = 9496.634123504651;
        this.A_1000[9] = -8178.980921874218;
        this.A_1000[10] = 5555.165926491976;
        this.A_1000[11] = -2944.244328469204;
        this.A_1000[12] = 1193.713968348386;
        this.A_1000[13] = -357.9112193343721;
        this.A_1000[14] = 74.84267340216148;
        this.A_1000[15] = -9.751987408039948;
        this.A_1000[16] = 0.5964924158194332;

    }

    /**
     * The smallest scale in this table, 6.65e-09. The middle entry, 4.654e-07, is 70 times it.
     */
    public void setB_2000() {
        this.B_2000 = new Double[((orden * 2) + 1)];
        this.B_2000[0] = 6.648799654869285e-09;
        this.B_2000[1] = 0.0;
        this.B_2000[2] = -5.319039723895428e-08;
        this.B_2000[3] = 0.0;
        this.B_2000[4] =1.8616639033634e-07;
        this.B_2000[5] = 0.0;
        this.B_2000[6] = -3.7233278067268e-07;
        this.B_2000[7] = 0.0;
        this.B_2000[8] = 4.654159758408499e-07;
        this.B_2000[9] = 0.0;
        this.B_2000[10] = -3.7233278067268e-07;
        this.B_2000[11] = 0.0;
        this.B_2000[12] = 1.8616639033634e-07;
        this.B_2000[13] = 0.0;
        this.B_2000[14] = -5.319039723895428e-08;
        this.B_2000[15] = 0.0;
        this.B_2000[16] = 6.648799654869285e-09;
    }

    /**
     * The largest entry, 6384, sits at index 8, the centre of the 17 slots. The last entry is
     * 0.355.
     */
    public void setA_2000() {
        this.A_2000 = new Double[((orden * 2) + 1)];
        this.A_2000[0] = 1.0;
        this.A_2000[1] = -14.36177125418134;
        this.A_2000[2] = 97.26093725886194;
        this.A_2000[3] = -412.2514101523289;
        this.A_2000[4] = 1224.004419012051;
        this.A_2000[5] = -2699.173440474571;
        this.A_2000[6] = 4572.900489968592;
        this.A_2000[7] = -6071.34828665717;
        this.A_2000[8] = 6384.029708872487;
        this.A_2000[9] = -5334.136802016907;
        this.A_2000[10] = 3529.816651412181;
        this.A_2000[11] = -1830.532742808144;
        this.A_2000[12] = 729.329415835924;
        this.A_2000[13] = -215.8280457760017;
        this.A_2000[14] = 44.74081886255839;
        this.A_2000[15] = -5.805138538708931;
        this.A_2000[16] = 0.355196456453475;


    }

    /**
     * Index 8 holds 7.483e-05, which is 70 times the end value 1.069e-06. Index 6 holds 56 times
     * it, 5.99e-05.
     */
    public void setB_4000() {
        this.B_4000 = new Double[((orden * 2) + 1)];
        this.B_4000[0] = 1.069028513720239e-06;
        this.B_4000[1] = 0.0;
        this.B_4000[2] = -8.552228109761908e-06;
        this.B_4000[3] = 0.0;
        this.B_4000[4] =2.993279838416667e-05;
        this.B_4000[5] = 0.0;
        this.B_4000[6] = -5.986559676833335e-05;
        this.B_4000[7] = 0.0;
        this.B_4000[8] = 7.48319959604167e-05;
        this.B_4000[9] = 0.0;
        this.B_4000[10] = -5.986559676833335e-05;
        this.B_4000[11] = 0.0;
        this.B_4000[12] = 2.993279838416667e-05;
        this.B_4000[13] = 0.0;
        this.B_4000[14] = -8.552228109761908e-06;
        this.B_4000[15] = 0.0;
        this.B_4000[16] = 1.069028513720239e-06;

    }

    /**
     * Its final entry, 0.124, is the smallest constant term of the six A rows. As in the others,
     * all 17 slots from index 0 to 16 are filled, so none is left null.
     */
    public void setA_4000() {
        this.A_4000 = new Double[((orden * 2) + 1)];
        this.A_4000[0] = 1.0;
        this.A_4000[1] = -11.70317263386932;
        this.A_4000[2] = 66.00450414808721;
        this.A_4000[3] = -237.7258186478554;
        this.A_4000[4] = 611.2487040089698;
        this.A_4000[5] = -1188.687028105983;
        this.A_4000[6] = 1807.395796514192;
        this.A_4000[7] = -2190.885757166393;
        this.A_4000[8] = 2139.186392124695;
        this.A_4000[9] = -1687.906646389015;
        this.A_4000[10] = 1072.780326253592;
        this.A_4000[11] = -543.5728864638604;
        this.A_4000[12] = 215.3556271431851;
        this.A_4000[13] = -64.5360076441443;
        this.A_4000[14] =13.80925925513872 ;
        this.A_4000[15] = -1.887687673492426;
        this.A_4000[16] =  0.1244344697721483;
    }
}
