package com.yandex.mobile.ads.impl

import Da.t_2
import Ib.D5_2
import android.view.View
import vb.h_2

/** Handles the div extensions it matches while their views are bound and unbound. */
interface xx1 {
    fun matches(div: D5_2): Boolean

    /**
     * This is an optional hook with an empty default; the other three members must be implemented.
     */
    fun beforeBindView(divView: t_2, resolver: h_2, view: View, div: D5_2) {}

    fun bindView(divView: t_2, resolver: h_2, view: View, div: D5_2)

    fun unbindView(divView: t_2, resolver: h_2, view: View, div: D5_2)
}
