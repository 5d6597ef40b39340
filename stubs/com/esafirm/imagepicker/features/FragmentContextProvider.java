/* Stand-in for the image picker's context provider: the fragment's requireContext(). */
package com.esafirm.imagepicker.features;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentContextProvider implements Function0<Context> {
    private final Fragment fragment;

    public FragmentContextProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context invoke() {
        return fragment.requireContext();
    }
}
