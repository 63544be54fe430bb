/*
 * A fixed table of seven attribute resource ids, filled once by the static initializer when the
 * class loads.
 */
package com.landaza.smoking.jieyan;

public final class AttrIds {

    public static final int[] attrIds = new int[7];

    static {
        attrIds[0] = 2130968686;
        attrIds[1] = 2130968735;
        attrIds[2] = 2130968780;
        attrIds[3] = 2130968885;
        attrIds[4] = 2130969226;
        attrIds[5] = 2130969725;
        attrIds[6] = 2130969858;
    }
}
