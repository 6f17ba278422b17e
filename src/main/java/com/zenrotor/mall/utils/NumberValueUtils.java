package com.zenrotor.mall.utils;

import java.math.BigDecimal;

public class NumberValueUtils {

    /**
     * The value rounded half up to the given number of decimals: roundHalfUp(1, 4.25) gives 4.3.
     */
    public static double roundHalfUp(int scale, double value) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
