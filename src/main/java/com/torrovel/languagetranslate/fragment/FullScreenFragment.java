/*
 * Shows one block of text full screen, read from the FullScreenViewModel, with a back arrow and a
 * copy icon. onCreateView inflates the layout, looks up each required view by ID and builds the
 * binding. It then sets the text, makes it scrollable and wires three FullScreenAction instances,
 * numbered 0 to 2: one as a registered action and two as click handlers. Any missing view aborts
 * inflation with an exception naming it, and the screen is logged once the view exists.
 */
package com.torrovel.languagetranslate.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.q1_2;

import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import n2.h_2;

import nc.q_2;

import base.BaseFragment;
import q7.FullScreenAction;
import q7.FullScreenViewModel;

import app.ui.helpers2.ClickTracker;

import td.FragmentFullScreenBinding;

import kotlin.jvm.internal.Reflection;

public final class FullScreenFragment extends BaseFragment {
    /**
     * Set only in onCreateView; read it through getBinding, which fails rather than returning null
     * before then.
     */
    public FragmentFullScreenBinding binding;
    public Context context;
    public final h_2 viewModel = new h_2(Reflection.a(FullScreenViewModel.class), new q1_2(this, 1));

    /**
     * If the binding is still unset, f3.N is called with the field name, and the throw null that
     * follows raises a NullPointerException should that call return.
     */
    public final FragmentFullScreenBinding getBinding() {
        FragmentFullScreenBinding fragmentFullScreenBinding = this.binding;
        if (fragmentFullScreenBinding != null) {
            return fragmentFullScreenBinding;
        }
        f3.N("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        f3.j(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        f3.j(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_full_screen, viewGroup, false);
        // i always holds the ID being looked up, so if a lookup returns null the error below names
        // that view; for example, a layout lacking copy_iv leaves i at R.id.copy_iv.
        int i = R.id.back_arrow_full_screen;
        ImageView imageView = (ImageView) q_2.l(R.id.back_arrow_full_screen, inflate);
        if (imageView != null) {
            i = R.id.cl_header;
            ConstraintLayout constraintLayout = (ConstraintLayout) q_2.l(R.id.cl_header, inflate);
            if (constraintLayout != null) {
                i = R.id.copy_iv;
                ImageView imageView2 = (ImageView) q_2.l(R.id.copy_iv, inflate);
                if (imageView2 != null) {
                    i = R.id.full_screen_text_tv;
                    TextView textView = (TextView) q_2.l(R.id.full_screen_text_tv, inflate);
                    if (textView != null) {
                        i = R.id.tv_appname;
                        TextView textView2 = (TextView) q_2.l(R.id.tv_appname, inflate);
                        if (textView2 != null) {
                            // Built only after all five views were found, so getBinding calls from
                            // here on return a non-null binding.
                            this.binding = new FragmentFullScreenBinding((ConstraintLayout) inflate, imageView, constraintLayout, imageView2, textView, textView2, 6);
                            ((TextView) getBinding().fullScreenTextTv).setText(((FullScreenViewModel) this.viewModel.getValue()).fullScreenText);
                            ((TextView) getBinding().fullScreenTextTv).setMovementMethod(new ScrollingMovementMethod());
                            registerAction(new FullScreenAction(this, 0));
                            ImageView backArrowFullScreen = (ImageView) getBinding().backArrowFullScreen;
                            f3.i(backArrowFullScreen, "backArrowFullScreen");
                            // The back arrow and the copy icon get different FullScreenAction
                            // variants, 1 and 2, through the same ClickTracker helper.
                            ClickTracker.setClickListener(backArrowFullScreen, null, null, 0L, new FullScreenAction(this, 1), 7);
                            ImageView copyIv = (ImageView) getBinding().copyIv;
                            f3.i(copyIv, "copyIv");
                            ClickTracker.setClickListener(copyIv, null, null, 0L, new FullScreenAction(this, 2), 7);
                            ConstraintLayout root = getBinding().getRoot();
                            f3.i(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails; the resource name of i turns the null lookup into a
        // readable error.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        f3.j(view, "view");
        super.onViewCreated(view, bundle);
        // Logged after super.onViewCreated, so once per view creation, under the fixed screen
        // name.
        logScreen("full_screen_fragment");
    }
}
