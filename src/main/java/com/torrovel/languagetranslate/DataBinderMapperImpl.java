/*
 * Provides the data-binding mapper list: a() returns a new one-element list holding the androidx
 * base-adapters DataBinderMapperImpl.
 */
package com.torrovel.languagetranslate;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import z0.b_2;

public class DataBinderMapperImpl  extends b_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
