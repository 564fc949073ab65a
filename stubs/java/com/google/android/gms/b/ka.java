/*
 * State class of the bitsliced steps in this package: one int word a field, each bit position a
 * slice of its own. Only the fields the steps read and write.
 */
package com.google.android.gms.b;

public final class ka {
    public int A, a, aA, aa, aB, ab, aC, ac, aD, ad, aE, ae, aF, af, aG, ag, aH, ah, aI, ai, aJ,
        aj, aK, ak, aL, al, aM, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU,
        au, aV, av, aW, aw, aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd, bE,
        be, bF, bf, bG, bg, bH, bh, bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bn, bO, bo, bP,
        bp, bQ, bq, bR, br, bS, bs, bT, bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C,
        c, cA, ca, cB, cb, cC, cc, cD, cd, cE, ce, cF, cf, cG, cg, cH, ch, cI, ci, cJ, cj, cK,
        ck, cL, cM, cm, cn, co, cp, cq, cr, ct, cu, cv, cx, cy, cz, D, d, E, e, F, f, G, g, H,
        h, I, i, J, j, K, k, L, l, M, m, N, n, O, o, P, p, Q, q, R, r, S, s, T, t, U, u, V, v,
        W, w, X, x, Y, y, Z, z;
}
