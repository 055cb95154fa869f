/*
 * Shows a source text and its translation on one full screen. onCreateView inflates the layout,
 * checks every required child view and builds a FragmentFullViewBinding. onViewCreated reads
 * "input_text" and "output_text" from the fragment arguments and fills the language names and
 * flags from AppConstants.LANGUAGES at the indices held by getLanguageSelection(). It hides the
 * save and download buttons, then wires the back, speaker and copy actions, all only when the host
 * is MainActivity and the binding exists. onDestroyView resets both stored texts to empty strings.
 */
package com.torrovel.languagetranslate.new_ui.presentation.full_view;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import de.hdodenhof.circleimageview.CircleImageView;

import f7.FragmentFullViewBinding;

import models.LanguageItem;

import java.util.ArrayList;

import viewbinding.ViewBindings;

import app.ui.helpers2.ClickTracker;

import commonlambdas.SpeakerClickAction;

import common.AppConstants;

import base.BaseFragment;

import a2.ButtonClickAction;
import e8.FullViewClickAction;

public final class FullVIewFragment extends BaseFragment {

    /**
     * Assigned only at the end of onCreateView once all views are found, and null before that, so
     * every use checks it.
     */
    public FragmentFullViewBinding binding;
    /**
     * Hold the texts shown on screen; both are empty until onViewCreated reads the arguments and
     * are reset to empty in onDestroyView.
     */
    public String inputText = "";
    public String outputText = "";


    /**
     * Same pattern as other screens: id is updated before each lookup, so the exception names the
     * first view that is missing. If tvOutPut is absent, id stays R.id.tvOutPut and that resource
     * name ends the message.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        f3.j(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the view to container.
        View inflate = inflater.inflate(R.layout.fragment_full_v_iew, container, false);
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(id, inflate);
        if (btnBack != null) {
            id = R.id.btnCopy;
            ImageView btnCopy = (ImageView) ViewBindings.findChildViewById(id, inflate);
            if (btnCopy != null) {
                id = R.id.btnDownload;
                ImageView btnDownload = (ImageView) ViewBindings.findChildViewById(id, inflate);
                if (btnDownload != null) {
                    id = R.id.btnForward;
                    ImageView btnForward = (ImageView) ViewBindings.findChildViewById(id, inflate);
                    if (btnForward != null) {
                        id = R.id.btnSave;
                        ImageView btnSave = (ImageView) ViewBindings.findChildViewById(id, inflate);
                        if (btnSave != null) {
                            id = R.id.btnSpeaker;
                            ImageView btnSpeaker = (ImageView) ViewBindings.findChildViewById(id, inflate);
                            if (btnSpeaker != null) {
                                id = R.id.ivInputFlag;
                                CircleImageView ivInputFlag = (CircleImageView) ViewBindings.findChildViewById(id, inflate);
                                if (ivInputFlag != null) {
                                    id = R.id.ivOutputFlag;
                                    CircleImageView ivOutputFlag = (CircleImageView) ViewBindings.findChildViewById(id, inflate);
                                    if (ivOutputFlag != null) {
                                        id = R.id.toolBar;
                                        ConstraintLayout toolBar = (ConstraintLayout) ViewBindings.findChildViewById(id, inflate);
                                        if (toolBar != null) {
                                            id = R.id.topLayout;
                                            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, inflate);
                                            if (topLayout != null) {
                                                id = R.id.tvConversationTitle;
                                                TextView tvConversationTitle = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                if (tvConversationTitle != null) {
                                                    id = R.id.tvInput;
                                                    TextView tvInput = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                    if (tvInput != null) {
                                                        id = R.id.tvInputLanguage;
                                                        TextView tvInputLanguage = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                        if (tvInputLanguage != null) {
                                                            id = R.id.tvOutPut;
                                                            TextView tvOutPut = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                            if (tvOutPut != null) {
                                                                id = R.id.tvOutputLanguage;
                                                                TextView tvOutputLanguage = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                                if (tvOutputLanguage != null) {
                                                                    id = R.id.view;
                                                                    View view = (View) ViewBindings.findChildViewById(id, inflate);
                                                                    if (view != null) {
                                                                        id = R.id.viewTwo;
                                                                        View viewTwo = (View) ViewBindings.findChildViewById(id, inflate);
                                                                        if (viewTwo != null) {
                                                                            id = R.id.viewsLayout;
                                                                            ConstraintLayout viewsLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, inflate);
                                                                            if (viewsLayout != null) {
                                                                                // The cast requires the layout's root to be a
                                                                                // ConstraintLayout.
                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                binding = new FragmentFullViewBinding(root, btnBack, btnCopy, btnDownload, btnForward, btnSave, btnSpeaker, ivInputFlag, ivOutputFlag, toolBar, tvConversationTitle, tvInput, tvInputLanguage, tvOutPut, tvOutputLanguage, view, viewTwo, viewsLayout);
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id is appended to
        // the message.
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(inflate.getResources().getResourceName(id)));
    }


    /**
     * Resets the texts when the view goes away; onViewCreated reads them again from the arguments.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        inputText = "";
        outputText = "";
    }

    /**
     * Reads the arguments before any wiring so the text views below can show them right away.
     * getArguments is called separately for each key and is null-checked each time.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        inputText = String.valueOf(arguments != null ? arguments.getString("input_text") : null);
        BaseBundle arguments1 = getArguments();
        outputText = String.valueOf(arguments1 != null ? arguments1.getString("output_text") : null);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentFullViewBinding binding = this.binding;
            if (activity instanceof MainActivity) {
                if (binding != null) {
                    ImageView btnSave = (ImageView) binding.btnSave;
                    f3.i(btnSave, "btnSave");
                    // Save and download are hidden here, so only back, speaker and copy get
                    // handlers.
                    btnSave.setVisibility(View.GONE);
                    ImageView btnDownload = (ImageView) binding.btnDownload;
                    f3.i(btnDownload, "btnDownload");
                    btnDownload.setVisibility(View.GONE);
                    // Both lookups index AppConstants.LANGUAGES with the stored selection. An
                    // input index of 3 shows the name and flagResId of the fourth LanguageItem,
                    // and an index outside the list throws IndexOutOfBoundsException.
                    ArrayList languages = AppConstants.LANGUAGES;
                    String inputLang = ((LanguageItem) languages.get(getLanguageSelection().getInputLanguageIndex())).name;
                    binding.tvInputLanguage.setText(inputLang);
                    String outputLang = ((LanguageItem) languages.get(getLanguageSelection().getOutputLanguageIndex())).name;
                    binding.tvOutputLanguage.setText(outputLang);
                    ((CircleImageView) binding.ivInputFlag).setImageResource(((LanguageItem) languages.get(getLanguageSelection().getInputLanguageIndex())).flagResId);
                    ((CircleImageView) binding.ivOutputFlag).setImageResource(((LanguageItem) languages.get(getLanguageSelection().getOutputLanguageIndex())).flagResId);
                    // Shows the strings that were just read, not values held from an earlier view.
                    binding.tvInput.setText(inputText);
                    binding.tvOutPut.setText(outputText);
                }
            }
        }
        // A second, separate host check guards the handler wiring; when the host is not
        // MainActivity, the screen is still filled with nothing wired, but it is logged.
        FragmentActivity activity1 = getActivity();
        if (activity1 != null) {
            FragmentFullViewBinding binding = this.binding;
            if (activity1 instanceof MainActivity) {
                if (binding != null) {
                    // FullViewClickAction is used with 0 for the system back callback and with 1
                    // for the toolbar back button.
                    addBackCallback(new FullViewClickAction(this, 0));
                    ImageView btnBack = binding.btnBack;
                    f3.i(btnBack, "btnBack");
                    ClickTracker.setSafeClickListener(btnBack, null, null, 0L, new FullViewClickAction(this, 1), 7);
                }
                if (binding != null) {
                    ImageView btnSpeaker = (ImageView) binding.btnSpeaker;
                    f3.i(btnSpeaker, "btnSpeaker");
                    // SpeakerClickAction receives the binding, this fragment, the activity and the
                    // value 3.
                    ClickTracker.setSafeClickListener(btnSpeaker, null, null, 0L, new SpeakerClickAction(binding, this, activity1, 3), 7);
                }
                if (binding != null) {
                    ImageView btnCopy = binding.btnCopy;
                    f3.i(btnCopy, "btnCopy");
                    // Copy is handled by ButtonClickAction with code 11, the binding and this
                    // fragment.
                    ClickTracker.setSafeClickListener(btnCopy, null, null, 0L, new ButtonClickAction(11, binding, this), 7);
                }
            }
        }

        // Logs the screen under the name "full_view" in every case, including when no handlers
        // were wired.
        logScreen("full_view");
    }


}
