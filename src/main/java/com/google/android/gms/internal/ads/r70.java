package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of aim_edit_panel_layout. a to m are the buttons in the order of their ids (alpha down,
 * alpha up, close, down, left, move unit down, move unit up, right, rotation down, rotation up,
 * scale down, scale up, up); n shows the move unit and o the rotation.
 */
public final class r70 {

    public final ConstraintLayout root;
    public final ImageView a, b, c, d, e, f, g, h, i, j, k, l, m;
    public final TextView n, o;

    public r70(ConstraintLayout root, ImageView a, ImageView b, ImageView c, ImageView d, ImageView e,
               ImageView f, ImageView g, ImageView h, ImageView i, ImageView j, ImageView k, ImageView l,
               ImageView m, TextView n, TextView o) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
