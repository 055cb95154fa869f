/*
 * Shows a phrase category as two lists: its sub-categories and the phrases of the selected
 * sub-category. onCreateView builds the binding, reads the title and category index from the
 * PhrasesDisplayViewModel, and loads that category's lists from PhrasesBinding. It then attaches
 * both adapters, showing the first sub-category's phrases at the start. onViewCreated wires the
 * back handling and launches CollectSelectedPhrases on the main dispatcher. The fragment is passed
 * to both adapters as their PhrasesItemListener. onPause and onDestroyView both stop the
 * text-to-speech engine and release the phrases adapter.
 */
package com.torrovel.languagetranslate.ui.phrases.display;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.R;
import coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;

import hj.AppDispatchers;

import ia.CollectSelectedPhrases;
import ia.PhrasesDisplayAdapter;
import ia.PhrasesDisplayCallback;
import ia.PhrasesDisplayViewModel;
import ia.PhrasesItemListener;

import j7.PhraseCategory;

import maindispatch.MainDispatcherHolder;

import n2.NavArgumentsLazy;

import views.ViewFinder;

import dispatchers.DefaultDispatcher;

import o6.DebouncedClickListener;

import oc.LifecycleScopes;


import base.BaseFragment;

import a9.SubCategoryAdapter;

import app.databinding.PhrasesDisplayBinding;

import yi.ClassReferences;

import z9.FragmentOwnerProvider;

import java.util.ArrayList;
import p6.PhrasesBinding;

public final class PhrasesDisplayFragment extends BaseFragment implements PhrasesItemListener {
    /**
     * Set in onCreateView only after every required view is found; read through getBinding.
     */
    public PhrasesDisplayBinding binding;
    /**
     * Resolves PhrasesDisplayViewModel by its Kotlin class, with an owner from
     * FragmentOwnerProvider(this, 10). getValue is called once for the title and again for
     * categoryIndex.
     */
    public final NavArgumentsLazy viewModel$delegate = new NavArgumentsLazy(ClassReferences.getOrCreateKotlinClass(PhrasesDisplayViewModel.class), new FragmentOwnerProvider(this, 10));
    /**
     * Sub-categories of the chosen category. onCreateView replaces this with one of
     * PhrasesBinding's category lists, but only when the host is a MainActivity; otherwise it
     * stays the empty list created here.
     */
    public ArrayList phrases = new ArrayList<>();
    /**
     * Phrases of one sub-category, and the same list the phrases adapter is built on. It starts as
     * the first sub-category's list.
     */
    public ArrayList selectedPhrases = new ArrayList<>();
    /**
     * Both adapters are created in onCreateView only when the host is a MainActivity. After that
     * they are read with an explicit initialization check.
     */
    public SubCategoryAdapter subCategoryAdapter;
    public PhrasesDisplayAdapter phrasesDisplayAdapter;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has set the
     * binding.
     */
    public final PhrasesDisplayBinding getBinding() {
        PhrasesDisplayBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops speech and releases the phrases adapter when the view is torn down; if the adapter
        // was never created, this throws UninitializedPropertyAccessException.
        this.getTtsEngine().stop();
        PhrasesDisplayAdapter adapter = this.phrasesDisplayAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phrasesDisplayAdapter");
            throw null;
        }

        adapter.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same teardown as onDestroyView, so speech stops and the adapter is released whenever the
        // fragment pauses, not only when its view is destroyed.
        this.getTtsEngine().stop();
        PhrasesDisplayAdapter adapter = this.phrasesDisplayAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phrasesDisplayAdapter");
            throw null;
        }

        adapter.release();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_phrases_display, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.back_arrow_phrases_display;
        // Each successful lookup moves missingId on to the next id, so after a failure it holds
        // the first view that was not found. For example, if the header is absent, missingId is
        // still R.id.cl_header when the chain stops.
        ImageView backArrow = (ImageView) ViewFinder.findChildViewById(R.id.back_arrow_phrases_display, view);
        if (backArrow != null) {
            missingId = R.id.cl_header;
            ConstraintLayout header = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_header, view);
            if (header != null) {
                missingId = R.id.phrases_rv;
                RecyclerView phrasesRv = (RecyclerView) ViewFinder.findChildViewById(R.id.phrases_rv, view);
                if (phrasesRv != null) {
                    missingId = R.id.phrases_sub_category_rv;
                    RecyclerView subCategoryRv = (RecyclerView) ViewFinder.findChildViewById(R.id.phrases_sub_category_rv, view);
                    if (subCategoryRv != null) {
                        missingId = R.id.tv_appname;
                        TextView tvAppname = (TextView) ViewFinder.findChildViewById(R.id.tv_appname, view);
                        if (tvAppname != null) {
                            // The binding is created only once all five views exist, so getBinding
                            // is usable from this point on.
                            this.binding = new PhrasesDisplayBinding((ConstraintLayout) view, backArrow, header, phrasesRv, subCategoryRv, tvAppname, 7);

                            TextView appNameView = (TextView) this.getBinding().tvAppname;
                            NavArgumentsLazy args = viewModel$delegate;
                            appNameView.setText(((PhrasesDisplayViewModel) args.getValue()).title);
                            FragmentActivity activity = this.getActivity();
                            // Category lists are loaded only inside a MainActivity.
                            if (activity != null && activity instanceof MainActivity) {
                                int categoryIndex = ((PhrasesDisplayViewModel) args.getValue()).categoryIndex;
                                // Indexes 0 to 8 pick the matching category list; any other value,
                                // such as -1 or 9, falls back to the first category.
                                switch (categoryIndex) {
                                    case 0:
                                        phrases = (ArrayList) new PhrasesBinding(activity).firstCategory;
                                        break;
                                    case 1:
                                        phrases = (ArrayList) new PhrasesBinding(activity).secondCategory;
                                        break;
                                    case 2:
                                        phrases = (ArrayList) new PhrasesBinding(activity).thirdCategory;
                                        break;
                                    case 3:
                                        phrases = (ArrayList) new PhrasesBinding(activity).fourthCategory;
                                        break;
                                    case 4:
                                        phrases = (ArrayList) new PhrasesBinding(activity).fifthCategory;
                                        break;
                                    case 5:
                                        phrases = (ArrayList) new PhrasesBinding(activity).sixthCategory;
                                        break;
                                    case 6:
                                        phrases = (ArrayList) new PhrasesBinding(activity).seventhCategory;
                                        break;
                                    case 7:
                                        phrases = (ArrayList) new PhrasesBinding(activity).eighthCategory;
                                        break;
                                    case 8:
                                        phrases = (ArrayList) new PhrasesBinding(activity).ninthCategory;
                                        break;
                                    default:
                                        phrases = (ArrayList) new PhrasesBinding(activity).firstCategory;
                                        break;
                                }

                                // This fragment is passed to the adapter as its listener, so item
                                // events come back through PhrasesItemListener.
                                this.subCategoryAdapter = new SubCategoryAdapter(activity, this.phrases, this);
                                RecyclerView subCategoryList = (RecyclerView) this.getBinding().phrasesSubCategoryRv;
                                SubCategoryAdapter adapter = this.subCategoryAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }

                                subCategoryList.setAdapter(adapter);
                            }

                            FragmentActivity phrasesActivity = this.getActivity();
                            if (phrasesActivity != null && phrasesActivity instanceof MainActivity) {

                                // Shows the first sub-category at the start. This needs phrases to
                                // hold at least one PhraseCategory, because get(0) on an empty
                                // list throws IndexOutOfBoundsException.
                                PhraseCategory categoryList = (PhraseCategory) this.phrases.get(0);
                                this.selectedPhrases = categoryList.phrases;

                                // The adapter is given the same list object as selectedPhrases.
                                this.phrasesDisplayAdapter = new PhrasesDisplayAdapter(phrasesActivity, this.selectedPhrases, this);
                                RecyclerView phrasesList = (RecyclerView) this.getBinding().phrasesRv;
                                PhrasesDisplayAdapter displayAdapter = this.phrasesDisplayAdapter;
                                if (displayAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("phrasesDisplayAdapter");
                                    throw null;
                                }

                                phrasesList.setAdapter(displayAdapter);
                            }

                            ConstraintLayout root = this.getBinding().getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource of the first
        // missing view, taken from missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.logScreen("phrases_display_fragment");
        // The system back handler and the back arrow both use PhrasesDisplayCallback, built with
        // the arguments 0 and 1 respectively.
        this.registerBackHandler(new PhrasesDisplayCallback(this, 0));
        View backArrow = (ImageView) this.getBinding().backArrowPhrasesDisplay;
        Intrinsics.checkNotNullExpressionValue(backArrow, "backArrowPhrasesDisplay");
        Context context = this.requireContext();
        PhrasesDisplayCallback openHomeClickListener = new PhrasesDisplayCallback(this, 1);
        String eventName = "phrases_display_fragment_back_arrow";
        // The arrow's callback is wrapped in a DebouncedClickListener that also receives the
        // context, 600L and the event name.
        backArrow.setOnClickListener(new DebouncedClickListener(context, 600L, eventName, openHomeClickListener));
        LifecycleCoroutineScope scope = LifecycleScopes.getLifecycleScope(this);
        DefaultDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
        // CollectSelectedPhrases receives this fragment and runs in the lifecycle scope on the
        // main dispatcher, so its work runs on the thread that may touch views.
        CoroutineBuilders.launch(scope, MainDispatcherHolder.dispatcher, null, new CollectSelectedPhrases(this, null), 2);
        this.trackScreen("phrases_display_screen");
    }
}
