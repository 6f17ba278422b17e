package com.example.baiqiujie.baiqiujie.MyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Exact decimal arithmetic for money: each value goes through BigDecimal of its decimal text, so
 * 0.1 + 0.2 gives 0.3 and not 0.30000000000000004.
 */
public class DoubleArith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up to scale decimal places, e.g. round(10.204, 2) gives 10.2.
     */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Money text with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String DF(double v) {
        return new DecimalFormat("0.00").format(v);
    }
}
