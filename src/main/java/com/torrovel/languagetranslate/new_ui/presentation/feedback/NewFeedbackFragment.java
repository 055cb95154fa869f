/*
 * Builds the feedback screen, where the user picks one or more problem categories as chips, types
 * details and attaches screenshots. onCreateView inflates the layout, finds each required child
 * view and wraps them in a FragmentNewFeedbackBinding. onViewCreated then attaches handlers to the
 * back arrow, add button, eight category chips and submit button, but only when the host is
 * MainActivity and the binding exists. updateSubmitButton recolours the submit button according to
 * whether any chip in chipGroup is checked. Picked images come back through onActivityResult, are
 * appended to screenshotUris and handed to the ScreenshotAdapter that onViewCreated creates.
 */
package com.torrovel.languagetranslate.new_ui.presentation.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.f3;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import d8.ChipCheckedListener;
import d8.FeedbackCallback;
import d8.FeedbackClickAction;

import androidx.core.content.ContextCompat;

import f7.FragmentNewFeedbackBinding;

import java.util.ArrayList;

import viewbinding.ViewBindings;

import base.BaseFragment;

import a2.ButtonClickAction;
import feedback.FocusChangeListener;
import screenshots.ScreenshotAdapter;
import app.ui.helpers2.ClickTracker;

/**
 * Passes itself as the FeedbackCallback when it constructs ScreenshotAdapter, so the adapter can
 * call back into this fragment.
 */
public final class NewFeedbackFragment extends BaseFragment implements FeedbackCallback {
    /**
     * Assigned only at the end of onCreateView, after every required view has been found, and is
     * null before that, which is why each later use checks it first.
     */
    public FragmentNewFeedbackBinding binding;
    /**
     * Holds picked screenshot URIs in the order they arrive; add does no duplicate check, so
     * picking the same image twice stores it twice.
     */
    public final ArrayList<Uri> screenshotUris = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onViewCreated; onActivityResult checks it for null and skips the adapter update
     * if it is unset, though the URI is still stored.
     */
    public ScreenshotAdapter screenshotAdapter;


    /**
     * Looks up the required views one by one and nests each next lookup inside the null check of
     * the previous one. id is set before each lookup, so when a lookup fails it still holds that
     * view's id for the exception message. For example, if btnSubmit is absent, id stays
     * R.id.btnSubmit and the message ends with that resource's name.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        f3.j(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_new_feedback, container, false);
        int id = R.id.app_not_responding_chip;
        Chip appNotRespondingChip = (Chip) ViewBindings.findChildViewById(id, inflate);
        if (appNotRespondingChip != null) {
            id = R.id.back_arrow_btn;
            ImageView backArrowBtn = (ImageView) ViewBindings.findChildViewById(id, inflate);
            if (backArrowBtn != null) {
                id = R.id.btnAdd;
                TextView btnAdd = (TextView) ViewBindings.findChildViewById(id, inflate);
                if (btnAdd != null) {
                    id = R.id.btnSearch;
                    ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(id, inflate);
                    if (btnSearch != null) {
                        id = R.id.btnSubmit;
                        AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(id, inflate);
                        if (btnSubmit != null) {
                            id = R.id.chipGroup;
                            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(id, inflate);
                            if (chipGroup != null) {
                                id = R.id.crash_chip;
                                Chip crashChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                if (crashChip != null) {
                                    id = R.id.don_t_know_how_to_use_chip;
                                    Chip donTKnowHowToUseChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                    if (donTKnowHowToUseChip != null) {
                                        id = R.id.inputLayout;
                                        CardView inputLayout = (CardView) ViewBindings.findChildViewById(id, inflate);
                                        if (inputLayout != null) {
                                            id = R.id.inputTextEt;
                                            EditText inputET = (EditText) ViewBindings.findChildViewById(id, inflate);
                                            if (inputET != null) {
                                                id = R.id.no_translation_chip;
                                                Chip noTranslationChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                                if (noTranslationChip != null) {
                                                    id = R.id.others_chip;
                                                    Chip othersChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                                    if (othersChip != null) {
                                                        id = R.id.premium_not_working_chip;
                                                        Chip premiumNotWorkingChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                                        if (premiumNotWorkingChip != null) {
                                                            id = R.id.rvScreenshots;
                                                            RecyclerView rvScreenshots = (RecyclerView) ViewBindings.findChildViewById(id, inflate);
                                                            if (rvScreenshots != null) {
                                                                id = R.id.suggestions_chip;
                                                                Chip suggestionsChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                                                if (suggestionsChip != null) {
                                                                    id = R.id.textView35;
                                                                    TextView textView35 = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                                    if (textView35 != null) {
                                                                        id = R.id.too_much_ads_chip;
                                                                        Chip tooMuchAdsChip = (Chip) ViewBindings.findChildViewById(id, inflate);
                                                                        if (tooMuchAdsChip != null) {
                                                                            id = R.id.toolbar;
                                                                            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(id, inflate);
                                                                            if (toolbar != null) {
                                                                                id = R.id.toolbar_title_tv;
                                                                                TextView toolbarTitleTv = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                                                if (toolbarTitleTv != null) {
                                                                                    id = R.id.tvAttachments;
                                                                                    TextView tvAttachments = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                                                    if (tvAttachments != null) {
                                                                                        id = R.id.tvTellUsMore;
                                                                                        TextView tvTellUsMore = (TextView) ViewBindings.findChildViewById(id, inflate);
                                                                                        if (tvTellUsMore != null) {
                                                                                            id = R.id.view;
                                                                                            View view = (View) ViewBindings.findChildViewById(id, inflate);
                                                                                            if (view != null) {
                                                                                                // Reached only when every lookup succeeded. The cast
                                                                                                // requires the layout's root element to be a
                                                                                                // ConstraintLayout, or a ClassCastException is
                                                                                                // thrown.
                                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                binding = new FragmentNewFeedbackBinding(root, appNotRespondingChip, backArrowBtn, btnAdd, btnSubmit, chipGroup, crashChip, donTKnowHowToUseChip, inputET, noTranslationChip, othersChip, premiumNotWorkingChip, rvScreenshots, suggestionsChip, tooMuchAdsChip, view);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message concatenates the full resource
        // name of the first missing id.
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(inflate.getResources().getResourceName(id)));
    }




    /**
     * All handler wiring is inside the MainActivity and binding checks, so under any other host
     * the screen shows without handlers. The screenshot list, the add-button animation and the
     * screen log below still run in every case.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentNewFeedbackBinding binding = this.binding;
            if (activity instanceof MainActivity) {
                if (binding != null) {
                    // Registers a back callback through BaseFragment.addBackCallback.
                    // FeedbackClickAction is reused with the second argument 0, 1 and 2 for the
                    // back callback, the back arrow and the add button.
                    addBackCallback(new FeedbackClickAction(this, 0));
                    ImageView imageView = binding.backArrowBtn;
                    f3.i(imageView, "backArrowBtn");
                    // Takes the activity and the event name "feedback_back_clicked"; the add
                    // button below passes null for both and a different final argument.
                    ClickTracker.setSafeClickListener(imageView, activity, "feedback_back_clicked", 0L, new FeedbackClickAction(this, 1), 4);

                    // Gives the focus listener the whole binding, so it can reach any of the
                    // screen's views.
                    binding.inputTextEt.setOnFocusChangeListener(new FocusChangeListener(binding, 1));


                    TextView btnAdd = binding.btnAdd;
                    f3.i(btnAdd, "btnAdd");
                    ClickTracker.setSafeClickListener(btnAdd, null, null, 0L, new FeedbackClickAction(this, 2), 7);

                    // Each of the eight chips gets its own ChipCheckedListener with a distinct
                    // index from 0 to 7, together with the binding, the activity and this
                    // fragment.
                    binding.crashChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 0));

                    binding.appNotRespondingChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 1));

                    binding.noTranslationChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 2));

                    binding.premiumNotWorkingChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 3));

                    binding.tooMuchAdsChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 4));

                    binding.donTKnowHowToUseChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 5));

                    binding.othersChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 6));

                    binding.suggestionsChip.setOnCheckedChangeListener(new ChipCheckedListener(binding, activity, this, 7));


                    AppCompatButton submitButton = binding.btnSubmit;
                    f3.i(submitButton, "btnSubmit");
                    // Submit is handled by ButtonClickAction with code 10 and the event name
                    // "feedback_submitted".
                    ClickTracker.setSafeClickListener(submitButton, activity, "feedback_submitted", 0L, new ButtonClickAction(10, binding, this), 4);
                }
            }
        }

        // Initialize screenshot RecyclerView
        Context context = requireContext();
        f3.i(context, "requireContext(...)");
        ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter(context, this);
        // The adapter is created even when the binding is null; it is then simply not attached to
        // any RecyclerView.
        RecyclerView recyclerView = this.binding != null ? this.binding.rvScreenshots : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(screenshotAdapter);
        }
        // Stored on the field so that onActivityResult can pass later picks to it.
        this.screenshotAdapter = screenshotAdapter;

        // The zoom_in animation plays on the add button each time the view is created.
        Animation zoomInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in);
        FragmentNewFeedbackBinding binding = this.binding;
        if (binding != null && binding.btnAdd != null) {
            binding.btnAdd.startAnimation(zoomInAnimation);
        }

        // Logs the screen under the name "new_feedback" through BaseFragment.logScreen.
        logScreen("new_feedback");

    }

    /**
     * Reads the number of checked chips in chipGroup. With crash and others checked, count is 2,
     * so the button gets the light_blue tint and white text; with none checked, count is 0, so it
     * gets new_disabled_color and new_home_bottom_grey_clr. Only the colours change here.
     */
    public final void updateSubmitButton(FragmentActivity activity) {
        FragmentNewFeedbackBinding binding = this.binding;
        if (binding != null) {
            int count = binding.chipGroup.getCheckedChipIds().size();
            AppCompatButton appCompatButton = binding.btnSubmit;
            if (count > 0) {
                // The tint colour is resolved from requireContext, while the text colour comes
                // from the activity passed in, so a caller must supply a non-null activity.
                appCompatButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.light_blue)));
                appCompatButton.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                appCompatButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.new_disabled_color)));
                appCompatButton.setTextColor(activity.getResources().getColor(R.color.new_home_bottom_grey_clr));
            }
        }
    }

    /**
     * Acts only on request code 2000 with resultCode -1, which is Activity.RESULT_OK, a non-null
     * Intent, and the fragment still attached to an activity. Any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == -1 && data != null && getActivity() != null) {
            // getData can be null when the result carries no URI, in which case nothing is added.
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                // The URI is stored even if the binding or the adapter is missing, so later
                // updates hand it to the adapter along with the rest.
                screenshotUris.add(selectedImage);
                
                // Update RecyclerView visibility
                FragmentNewFeedbackBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView rvScreenshots = binding.rvScreenshots;
                    f3.i(rvScreenshots, "rvScreenshots");
                    // Shows the list once it holds at least one image.
                    rvScreenshots.setVisibility(View.VISIBLE);
                    
                    // Notify adapter of data change
                    if (screenshotAdapter != null) {
                        // Hands the adapter the whole accumulated list rather than only the new
                        // URI.
                        screenshotAdapter.setItems(screenshotUris);
                    }
                }
            }
        }
    }


}
