package com.app.ui.res;

// Attribute index constants and attribute id tables used when reading styled attributes.
public final class PatientSummary {
    /**
     * Every index field is a blank final that gets its value in the static block, so none is a
     * constant expression. Other classes read the value at run time instead of copying it in, and
     * none of these fields can be used as a switch case label. Each field holds a zero-based
     * position into one of the id arrays below. Equal values are not duplicates: attrA, attrA3 and
     * attrL are all 5, but each names a slot in its own array.
     */
    public static final int attrA;
    public static final int attrA0;
    public static final int attrA1;
    public static final int attrA3;
    public static final int attrA4;
    public static final int attrB;
    public static final int attrB1;
    public static final int attrB2;
    public static final int attrB3;
    public static final int attrB4;
    public static final int attrC;
    public static final int attrC0;
    public static final int attrC1;
    public static final int attrC2;
    public static final int attrC3;
    public static final int attrC4;
    public static final int attrD;
    public static final int attrD0;
    public static final int attrD1;
    public static final int attrD2;
    public static final int attrD3;
    public static final int attrD4;
    public static final int attrE;
    public static final int attrE0;
    public static final int attrE1;
    public static final int attrE2;
    public static final int attrE3;
    public static final int attrE4;
    public static final int attrF0;
    public static final int attrF1;
    public static final int attrF2;
    public static final int attrF3;
    public static final int attrF4;
    public static final int attrG;
    public static final int attrG0;
    public static final int attrG1;
    public static final int attrG2;
    public static final int attrG3;
    public static final int attrG4;
    public static final int attrH;
    public static final int attrH0;
    public static final int attrH1;
    public static final int attrH2;
    public static final int attrH3;
    public static final int attrH4;
    public static final int attrI;
    public static final int attrI0;
    public static final int attrI1;
    public static final int attrI2;
    public static final int attrI4;
    public static final int attrJ;
    public static final int attrJ0;
    public static final int attrJ1;
    public static final int attrJ2;
    public static final int attrJ3;
    public static final int attrJ4;
    public static final int attrK;
    public static final int attrK0;
    public static final int attrK1;
    public static final int attrK2;
    public static final int attrK3;
    public static final int attrK4;
    public static final int attrL;
    public static final int attrL0;
    public static final int attrL1;
    public static final int attrL3;
    public static final int attrL4;
    public static final int attrM;
    public static final int attrM0;
    public static final int attrM1;
    public static final int attrM2;
    public static final int attrM3;
    public static final int attrM4;
    public static final int attrN;
    public static final int attrN0;
    public static final int attrN1;
    public static final int attrN2;
    public static final int attrN3;
    public static final int attrN4;
    public static final int attrO;
    public static final int attrO0;
    public static final int attrO1;
    public static final int attrO2;
    public static final int attrO3;
    public static final int attrO4;
    public static final int attrP;
    public static final int attrP0;
    public static final int attrP2;
    public static final int attrP3;
    public static final int attrP4;
    public static final int attrQ;
    public static final int attrQ0;
    public static final int attrQ1;
    public static final int attrQ2;
    public static final int attrQ3;
    public static final int attrQ4;
    public static final int attrR;
    public static final int attrR0;
    public static final int attrR1;
    public static final int attrR2;
    public static final int attrR3;
    public static final int attrS;
    public static final int attrS1;
    public static final int attrS2;
    public static final int attrS3;
    public static final int attrS4;
    public static final int attrT;
    public static final int attrT0;
    public static final int attrT1;
    public static final int attrT2;
    public static final int attrT3;
    public static final int attrT4;
    public static final int attrU;
    public static final int attrU0;
    public static final int attrU1;
    public static final int attrU3;
    public static final int attrU4;
    public static final int attrV;
    public static final int attrV1;
    public static final int attrV2;
    public static final int attrV3;
    public static final int attrW;
    public static final int attrW0;
    public static final int attrW1;
    public static final int attrW2;
    public static final int attrW3;
    public static final int attrX;
    public static final int attrX0;
    public static final int attrX1;
    public static final int attrX2;
    public static final int attrX3;
    public static final int attrY;
    public static final int attrY2;
    public static final int attrY3;
    public static final int attrZ;
    public static final int attrZ0;
    public static final int attrZ1;
    public static final int attrZ2;
    public static final int attrZ3;
    public static final int attr_a0;
    public static final int attr_a1;
    public static final int attr_a2;
    public static final int attr_a3;
    public static final int attr_a4;
    public static final int attr_b;
    public static final int attr_b0;
    public static final int attr_b1;
    public static final int attr_b2;
    public static final int attr_b3;
    public static final int attr_b4;
    public static final int attr_c;
    public static final int attr_c0;
    public static final int attr_c1;
    public static final int attr_c2;
    public static final int attr_c3;
    public static final int attr_c4;
    public static final int attr_d;
    public static final int attr_d0;
    public static final int attr_d1;
    public static final int attr_d2;
    public static final int attr_d3;
    public static final int attr_d4;
    public static final int attr_e;
    public static final int attr_e0;
    public static final int attr_e1;
    public static final int attr_e2;
    public static final int attr_e3;
    public static final int attr_e4;
    public static final int attr_f;
    public static final int attr_f0;
    public static final int attr_f1;
    public static final int attr_f2;
    public static final int attr_f3;
    public static final int attr_f4;
    public static final int attr_g;
    public static final int attr_g0;
    public static final int attr_g1;
    public static final int attr_g2;
    public static final int attr_g3;
    public static final int attr_g4;
    public static final int attr_h;
    public static final int attr_h0;
    public static final int attr_h1;
    public static final int attr_h2;
    public static final int attr_h3;
    public static final int attr_h4;
    public static final int attr_i;
    public static final int attr_i0;
    public static final int attr_i1;
    public static final int attr_i2;
    public static final int attr_i3;
    public static final int attr_i4;
    public static final int attr_j0;
    public static final int attr_j1;
    public static final int attr_j3;
    public static final int attr_j4;
    public static final int attr_k;
    public static final int attr_k0;
    public static final int attr_k1;
    public static final int attr_k2;
    public static final int attr_k3;
    public static final int attr_k4;
    public static final int attr_l;
    public static final int attr_l0;
    public static final int attr_l1;
    public static final int attr_l2;
    public static final int attr_l3;
    public static final int attr_l4;
    public static final int attr_m0;
    public static final int attr_m1;
    public static final int attr_m3;
    public static final int attr_m4;
    public static final int attr_n;
    public static final int attr_n0;
    public static final int attr_n2;
    public static final int attr_n3;
    public static final int attr_n4;
    public static final int attr_o;
    public static final int attr_o0;
    public static final int attr_o1;
    public static final int attr_o3;
    public static final int attr_o4;
    public static final int attr_p;
    public static final int attr_p0;
    public static final int attr_p2;
    public static final int attr_p3;
    public static final int attr_p4;
    public static final int attr_q;
    public static final int attr_q0;
    public static final int attr_q1;
    public static final int attr_q2;
    public static final int attr_q3;
    public static final int attr_q4;
    public static final int attr_r;
    public static final int attr_r0;
    public static final int attr_r1;
    public static final int attr_r3;
    public static final int attr_r4;
    public static final int attr_s;
    public static final int attr_s0;
    public static final int attr_s2;
    public static final int attr_s3;
    public static final int attr_s4;
    public static final int attr_t;
    public static final int attr_t1;
    public static final int attr_t2;
    public static final int attr_t3;
    public static final int attr_t4;
    public static final int attr_u0;
    public static final int attr_u1;
    public static final int attr_u4;
    public static final int attr_v;
    public static final int attr_v0;
    public static final int attr_v1;
    public static final int attr_v2;
    public static final int attr_v3;
    public static final int attr_v4;
    public static final int attr_w;
    public static final int attr_w0;
    public static final int attr_w2;
    public static final int attr_w3;
    public static final int attr_w4;
    public static final int attr_x;
    public static final int attr_x0;
    public static final int attr_x1;
    public static final int attr_x2;
    public static final int attr_x3;
    public static final int attr_x4;
    public static final int attr_y;
    public static final int attr_y0;
    public static final int attr_y1;
    public static final int attr_y3;
    public static final int attr_y4;
    public static final int attr_z;
    public static final int attr_z0;
    public static final int attr_z1;
    public static final int attr_z2;
    public static final int attr_z3;
    public static final int attr_z4;
    /**
     * Final fixes only the array reference. Every reader shares the one instance, so writing into
     * an element would change what every later read sees. Treat the contents as fixed.
     */
    public static final int[] badgeAttrIds;
    public static final int[] buttonAttrIds;
    public static final int[] cardAttrIds;
    public static final int[] chipAttrIds;
    public static final int[] colorAttrIds;
    public static final int[] dialogAttrIds;
    public static final int[] dividerAttrIds;
    public static final int[] fontAttrIds;
    public static final int[] iconAttrIds;
    public static final int[] imageAttrIds;
    public static final int[] layoutAttrIds;
    public static final int[] listAttrIds;
    public static final int[] menuAttrIds;
    public static final int[] motionAttrIds;
    public static final int[] panelAttrIds;
    public static final int[] progressAttrIds;
    public static final int[] scrollAttrIds;
    public static final int[] searchAttrIds;
    public static final int[] shapeAttrIds;
    public static final int[] sliderAttrIds;
    public static final int[] spinnerAttrIds;
    public static final int[] stateAttrIds;
    public static final int[] switchAttrIds;
    public static final int[] tabAttrIds;
    public static final int[] textAttrIds;
    public static final int[] themeAttrIds;
    public static final int[] toolbarAttrIds;
    public static final int[] widgetAttrIds;

    static {
        // Index values run from 0 to 61. An index is meaningful only against an array with more
        // entries than its value. For example, 61 only fits widgetAttrIds, the one array with 62
        // entries. Changing an array's length or order moves positions, and the indices into it
        // must be updated to match.
        attrA = 5;
        attrA0 = 6;
        attrA1 = 3;
        attrA3 = 5;
        attrA4 = 43;
        attrB = 6;
        attrB1 = 4;
        attrB2 = 0;
        attrB3 = 6;
        attrB4 = 44;
        attrC = 7;
        attrC0 = 0;
        attrC1 = 5;
        attrC2 = 1;
        attrC3 = 7;
        attrC4 = 45;
        attrD = 8;
        attrD0 = 1;
        attrD1 = 6;
        attrD2 = 2;
        attrD3 = 8;
        attrD4 = 46;
        attrE = 9;
        attrE0 = 2;
        attrE1 = 7;
        attrE2 = 3;
        attrE3 = 9;
        attrE4 = 47;
        attrF0 = 3;
        attrF1 = 8;
        attrF2 = 4;
        attrF3 = 10;
        attrF4 = 48;
        attrG = 0;
        attrG0 = 4;
        attrG1 = 9;
        attrG2 = 5;
        attrG3 = 12;
        attrG4 = 49;
        attrH = 1;
        attrH0 = 5;
        attrH1 = 10;
        attrH2 = 6;
        attrH3 = 14;
        attrH4 = 50;
        attrI = 2;
        attrI0 = 6;
        attrI1 = 11;
        attrI2 = 7;
        attrI4 = 51;
        attrJ = 3;
        attrJ0 = 7;
        attrJ1 = 12;
        attrJ2 = 8;
        // This series restarts at 0, so values here are compared only against lengths of the array
        // they index, not against the larger values above.
        attrJ3 = 0;
        attrJ4 = 54;
        attrK = 4;
        attrK0 = 8;
        attrK1 = 13;
        attrK2 = 9;
        attrK3 = 1;
        attrK4 = 55;
        attrL = 5;
        attrL0 = 9;
        attrL1 = 14;
        attrL3 = 2;
        attrL4 = 56;
        attrM = 6;
        attrM0 = 10;
        attrM1 = 15;
        attrM2 = 0;
        attrM3 = 3;
        attrM4 = 57;
        attrN = 7;
        attrN0 = 11;
        attrN1 = 18;
        attrN2 = 1;
        attrN3 = 4;
        attrN4 = 58;
        attrO = 8;
        attrO0 = 12;
        attrO1 = 19;
        attrO2 = 2;
        attrO3 = 5;
        attrO4 = 59;
        attrP = 9;
        attrP0 = 13;
        attrP2 = 3;
        attrP3 = 6;
        attrP4 = 60;
        attrQ = 10;
        attrQ0 = 14;
        attrQ1 = 1;
        attrQ2 = 4;
        attrQ3 = 7;
        attrQ4 = 61;
        attrR = 11;
        attrR0 = 15;
        attrR1 = 2;
        attrR2 = 5;
        attrR3 = 8;
        attrS = 12;
        attrS1 = 3;
        attrS2 = 6;
        attrS3 = 9;
        // This series also restarts at 0.
        attrS4 = 0;
        attrT = 13;
        attrT0 = 0;
        attrT1 = 4;
        attrT2 = 7;
        attrT3 = 10;
        attrT4 = 1;
        attrU = 14;
        attrU0 = 1;
        attrU1 = 5;
        attrU3 = 11;
        attrU4 = 2;
        attrV = 15;
        attrV1 = 6;
        attrV2 = 0;
        attrV3 = 12;
        attrW = 16;
        attrW0 = 0;
        attrW1 = 7;
        attrW2 = 1;
        attrW3 = 13;
        attrX = 17;
        attrX0 = 1;
        attrX1 = 8;
        attrX2 = 2;
        attrX3 = 14;
        attrY = 18;
        attrY2 = 3;
        attrY3 = 15;
        attrZ = 19;
        // attrZ0 and attrZ1 are both 0, and each is the first slot of whichever array it indexes.
        attrZ0 = 0;
        attrZ1 = 0;
        attrZ2 = 4;
        attrZ3 = 16;
        // Positions in this series climb by one per letter from 20. They stay valid only while the
        // array they index keeps at least that many entries.
        attr_a0 = 20;
        attr_a1 = 1;
        attr_a2 = 1;
        attr_a3 = 5;
        attr_a4 = 17;
        attr_b = 0;
        attr_b0 = 21;
        attr_b1 = 2;
        attr_b2 = 2;
        attr_b3 = 6;
        attr_b4 = 18;
        attr_c = 1;
        attr_c0 = 22;
        attr_c1 = 3;
        attr_c2 = 3;
        attr_c3 = 7;
        attr_c4 = 19;
        attr_d = 2;
        attr_d0 = 23;
        attr_d1 = 4;
        attr_d2 = 4;
        attr_d3 = 8;
        attr_d4 = 20;
        attr_e = 3;
        attr_e0 = 24;
        attr_e1 = 5;
        attr_e2 = 5;
        attr_e3 = 9;
        attr_e4 = 21;
        attr_f = 4;
        attr_f0 = 25;
        attr_f1 = 6;
        attr_f2 = 6;
        attr_f3 = 10;
        attr_f4 = 22;
        attr_g = 5;
        attr_g0 = 26;
        attr_g1 = 7;
        attr_g2 = 7;
        attr_g3 = 11;
        attr_g4 = 23;
        attr_h = 6;
        attr_h0 = 27;
        attr_h1 = 8;
        attr_h2 = 8;
        attr_h3 = 12;
        attr_h4 = 24;
        attr_i = 7;
        attr_i0 = 28;
        attr_i1 = 9;
        attr_i2 = 9;
        attr_i3 = 13;
        attr_i4 = 25;
        attr_j0 = 29;
        attr_j1 = 10;
        attr_j3 = 14;
        attr_j4 = 26;
        // Values drop back to 0 here because these fields index the start of a different array.
        attr_k = 0;
        attr_k0 = 30;
        attr_k1 = 11;
        attr_k2 = 0;
        attr_k3 = 15;
        attr_k4 = 27;
        attr_l = 1;
        attr_l0 = 31;
        attr_l1 = 14;
        attr_l2 = 1;
        attr_l3 = 16;
        attr_l4 = 28;
        attr_m0 = 32;
        attr_m1 = 15;
        attr_m3 = 17;
        attr_m4 = 29;
        attr_n = 0;
        attr_n0 = 33;
        attr_n2 = 0;
        attr_n3 = 18;
        attr_n4 = 30;
        attr_o = 1;
        attr_o0 = 34;
        attr_o1 = 0;
        attr_o3 = 19;
        attr_o4 = 31;
        attr_p = 2;
        attr_p0 = 35;
        attr_p2 = 0;
        attr_p3 = 20;
        attr_p4 = 32;
        attr_q = 3;
        attr_q0 = 37;
        attr_q1 = 0;
        attr_q2 = 1;
        attr_q3 = 21;
        attr_q4 = 33;
        attr_r = 4;
        attr_r0 = 38;
        attr_r1 = 1;
        attr_r3 = 22;
        attr_r4 = 34;
        attr_s = 5;
        attr_s0 = 39;
        attr_s2 = 0;
        attr_s3 = 23;
        attr_s4 = 35;
        attr_t = 6;
        attr_t1 = 0;
        attr_t2 = 1;
        attr_t3 = 24;
        attr_t4 = 36;
        attr_u0 = 0;
        attr_u1 = 1;
        attr_u4 = 37;
        // attr_v, attr_v2 and attr_v3 are all 0, each the first slot of its own array.
        attr_v = 0;
        attr_v0 = 1;
        attr_v1 = 2;
        attr_v2 = 0;
        attr_v3 = 0;
        attr_v4 = 38;
        attr_w = 1;
        attr_w0 = 2;
        attr_w2 = 1;
        attr_w3 = 1;
        attr_w4 = 39;
        attr_x = 2;
        attr_x0 = 3;
        attr_x1 = 0;
        attr_x2 = 2;
        attr_x3 = 2;
        attr_x4 = 40;
        attr_y = 3;
        attr_y0 = 4;
        attr_y1 = 1;
        attr_y3 = 3;
        attr_y4 = 41;
        attr_z = 4;
        attr_z0 = 5;
        attr_z1 = 2;
        attr_z2 = 0;
        attr_z3 = 4;
        attr_z4 = 42;
        // Each array lists its ids in ascending numeric order, with the smaller ids ahead of the
        // larger ones. A new id must go at its sorted place. That shifts every later entry up by
        // one, so every index constant that points past the insertion point has to grow by one to
        // keep naming the same id.
        themeAttrIds = new int[]{16842964, 16843919, 16844096, 2130969000, 2130969021, 2130969304, 2130969305, 2130969534};
        buttonAttrIds = new int[]{2130969300, 2130969301};
        textAttrIds = new int[]{2130968648, 2130968658, 2130968660, 2130969169, 2130969364, 2130969393, 2130969666};
        dialogAttrIds = new int[]{16843840, 2130968656, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672,
                2130968673, 2130969488, 2130969491};
        // Forty entries, so positions 0 to 39 are valid. The first six ids are the smaller ones,
        // and position 6 holds 2130968784.
        listAttrIds = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968784, 2130968785, 2130968787,
                2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968845, 2130968846,
                2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130969012, 2130969156, 2130969174,
                2130969178, 2130969459, 2130969488, 2130969491, 2130969499, 2130969606, 2130969609};
        dividerAttrIds = new int[]{2130968783, 2130968800, 2130968801, 2130968802, 2130969482, 2130969505, 2130969506};
        panelAttrIds = new int[]{2130968855, 2130968856, 2130968912, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026,
                2130969027, 2130969028, 2130969473, 2130969475, 2130969535, 2130969627, 2130969628, 2130969638};
        iconAttrIds = new int[]{2130969234, 2130969235};
        imageAttrIds = new int[]{2130968664, 2130968665};
        // Sixteen entries, positions 0 to 15. 2130968656 is position 0 here but position 1 in
        // dialogAttrIds and position 5 in toolbarAttrIds.
        layoutAttrIds = new int[]{2130968656, 2130968657, 2130968675, 2130969000, 2130969012, 2130969036, 2130969037, 2130969156,
                2130969172, 2130969366, 2130969423, 2130969459, 2130969488, 2130969491, 2130969499, 2130969662};
        // A single entry, so 0 is the only valid index. The same id is also position 0 of
        // imageAttrIds.
        spinnerAttrIds = new int[]{2130968664};
        switchAttrIds = new int[]{2130969210, 2130969307};
        tabAttrIds = new int[]{16843017, 16843264, 2130969067};
        // The first four ids match the first four of progressAttrIds in the same order, so
        // positions 0 to 3 name the same ids in both arrays. From position 4 on, the two arrays
        // differ.
        toolbarAttrIds = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968920, 2130969000,
                2130969173, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969459, 2130969488,
                2130969491, 2130969537, 2130969538};
        // Nine entries, positions 0 to 8. Only the first id is from the smaller range.
        menuAttrIds = new int[]{16843277, 2130968944, 2130968945, 2130968946, 2130968947, 2130969429, 2130969681, 2130969682,
                2130969683};
        progressAttrIds = new int[]{16843191, 16843192, 16843193, 16843194, 2130969194, 2130969203, 2130969204, 2130969211,
                2130969212, 2130969216};
        // Two entries, positions 0 and 1. The id at position 1 is the only entry of searchAttrIds,
        // where it sits at position 0.
        scrollAttrIds = new int[]{2130968708, 2130969663};
        searchAttrIds = new int[]{2130969663};
        // Both ids here also appear in dialogAttrIds, listAttrIds, layoutAttrIds, toolbarAttrIds
        // and widgetAttrIds, at a different position in each. For example, 2130969488 sits at
        // position 9 in dialogAttrIds and at 35 in listAttrIds. So an index for one array cannot
        // be reused to read the same id from another.
        chipAttrIds = new int[]{2130969488, 2130969491};
        cardAttrIds = new int[]{16844159, 2130969306};
        // The two ids of cardAttrIds appear here one place later, after an extra leading id.
        // 16844159 is position 0 in cardAttrIds but position 1 here, so an index for one array is
        // off by one against the other.
        sliderAttrIds = new int[]{16842804, 16844159, 2130969306};
        badgeAttrIds = new int[]{2130968670};
        colorAttrIds = new int[]{2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968921, 2130968922, 2130968923,
                2130968924, 2130968925};
        // Eight entries, positions 0 to 7. 2130969000 is the second-to-last entry, position 6,
        // here, while in themeAttrIds it is position 3.
        fontAttrIds = new int[]{16843039, 2130968608, 2130968621, 2130968653, 2130968656, 2130968657, 2130969000, 2130969362};
        // Twenty-five entries, positions 0 to 24. The ids are not one unbroken run: position 21
        // holds 2130969575 and position 22 holds 2130969577. A position therefore cannot be
        // computed as the first id plus an offset; it must come from an index constant.
        shapeAttrIds = new int[]{2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
                2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569,
                2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969577, 2130969578,
                2130969579};
        // Sixteen entries, positions 0 to 15. The first twelve ids are the smaller ones, so the
        // larger ids start at position 12.
        motionAttrIds = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969057, 2130969065, 2130969580, 2130969608};
        // Sixty-two entries, the longest array here, so positions 0 to 61 are valid. An entry
        // inserted near the front moves almost every other position. For example, 2130969488 would
        // move from 52 to 53.
        widgetAttrIds = new int[]{16842766, 16842906, 16843088, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
                2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968926, 2130968927,
                2130968928, 2130968929, 2130968930, 2130968931, 2130969004, 2130969005, 2130969006, 2130969007,
                2130969008, 2130969009, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
                2130969019, 2130969152, 2130969153, 2130969154, 2130969155, 2130969160, 2130969162, 2130969164,
                2130969165, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
                2130969413, 2130969419, 2130969420, 2130969421, 2130969488, 2130969491, 2130969518, 2130969519,
                2130969520, 2130969521, 2130969522, 2130969546, 2130969547, 2130969548};
        // Three entries, positions 0 to 2. The leading id, 16842804, is also position 0 of
        // listAttrIds and sliderAttrIds.
        stateAttrIds = new int[]{16842804, 2130969010, 2130969011};
    }
}
