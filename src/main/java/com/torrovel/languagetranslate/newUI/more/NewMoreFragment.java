/*
 * Runs a menu screen: it inflates a fixed layout into a binding, hides the premium button for
 * premium users and, when hosted by MainActivity, gives each row a click handler with its own
 * event name. Taps are routed through MoreActionListener and MoreNavigationListener, which receive
 * this fragment. openCategory replays a row's tap by name, and continueAfterInterAd hands a
 * category to MoreNavigationListener.open. A picked document comes back through onActivityResult,
 * which reads it as text and, if the main screen is still current, navigates to the text input
 * screen with that text. onCreateView builds the binding that every later callback reads, and the
 * static instance points at the fragment between onViewCreated and onDestroyView.
 */
package com.torrovel.languagetranslate.newUI.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.f3;


import charsets.Encodings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import androidx.navigation.NavDestination;

import views.ViewFinder;

import app.ui.helpers2.ClickTracker;

import listeners.MoreActionListener;
import listeners.MoreNavigationListener;

import base.BaseFragment;

import app.support.Utils;

import io.Closeables;
import app.databinding.FragmentNewMoreBinding;

/**
 * getPrefs, getTextToSpeech, showToast and logScreen are called unqualified below and come from
 * BaseFragment, the only supertype declared here.
 */
public final class NewMoreFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Static handle to the fragment whose view exists. It is assigned in onViewCreated and set
     * back to null in onDestroyView, so it is non-null only between those two callbacks.
     */
    public static NewMoreFragment instance;
    /**
     * Assigned in onCreateView, and only after every required child view was found. onViewCreated
     * dereferences it directly, while openCategory checks it for null first.
     */
    public FragmentNewMoreBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call and every step after it sit inside the try, so the catches at the
        // end see failures from any step. That includes an IOException from reading that the inner
        // catch rethrows.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Handles only a successful result (Activity.RESULT_OK is -1) for request code 2000
            // that carries an Intent. Any other result returns right after the superclass has seen
            // it.
            if (requestCode != 2000 || resultCode != -1 || data == null) {
                return;
            }
            // getActivity returns null once the fragment is detached, and a Context is needed to
            // reach the content resolver that opens the Uri.
            Context context = getActivity();
            if (context == null) {
                return;
            }
            // The picked document's Uri travels as the Intent's data, and an Intent without one is
            // ignored.
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // openInputStream can return null for some providers and can throw for unreadable
            // Uris; a thrown exception goes to the outer catches, while a null stream is carried
            // on as a null reader.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // Decodes bytes with Encodings.DEFAULT through a reader with an 8192-character buffer.
            BufferedReader bufferedReader = inputStream != null
                    ? new BufferedReader(new InputStreamReader(inputStream, Encodings.DEFAULT), 8192)
                    : null;
            // textBody stays null when no stream could be opened, because readText is skipped for
            // a null reader.
            String textBody;
            // Utils.readText turns the reader's contents into the single String that goes into the
            // bundle.
            try {
                textBody = bufferedReader != null ? Utils.readText(bufferedReader) : null;
            } catch (Throwable th) {
                // On a failed read, the reader and the failure are both handed to closeFinally
                // before the failure is rethrown. An IOException then reaches the toast branch and
                // anything else reaches sneakyThrow.
                Closeables.closeFinally(bufferedReader, th);
                throw th;
            }
            // Success path: the same close call, with null in place of a failure, so the reader is
            // closed on both paths before navigation starts.
            Closeables.closeFinally(bufferedReader, null);
            // Builds the navigation arguments: come_from tags the request as file_translation and
            // file_text carries the text that was read.
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "file_translation");
            bundle.putString("file_text", String.valueOf(textBody));
            // Navigation only happens while the main screen (which hosts this tab) is current; from any
            // other destination the text that was read is discarded, which also avoids navigating
            // twice or from a screen that has no route to inputTextFragment.
            NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
                NavHostFragment.findNavController(this).navigate(R.id.inputTextFragment, bundle, null);
            }
        } catch (IOException | SecurityException unreadable) {
            // A file that can't be opened or read (missing, or its access revoked) is reported and
            // the tab stays as it was.
            showToast(getString(R.string.something_went_wrong));
        } catch (Throwable throwable) {
            // Any other failure is rethrown unchanged through sneakyThrow, so it surfaces as the
            // original exception rather than being swallowed or wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        // Inflates with attachToRoot false, because a fragment returns its view and the framework
        // adds it to the container itself.
        View inflateView = inflater.inflate(R.layout.fragment_new_more, container, false);
        // missingId always holds the ID being looked up at the moment. When a lookup returns null,
        // control falls out of the nesting to the throw at the end, which reports that ID. For
        // example, if back_arrow_btn is found but bookmarkLayout is not, missingId is
        // R.id.bookmarkLayout when the exception is built.
        int missingId = R.id.back_arrow_btn;
        // Each lookup is nested inside the previous one's success. The order of these checks
        // decides which ID gets reported when several views are missing: only the first absent one
        // is named.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.back_arrow_btn, inflateView);
        if (imageView != null) {
            missingId = R.id.bookmarkLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.bookmarkLayout, inflateView);
            if (constraintLayout != null) {
                missingId = R.id.btnPremium;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.btnPremium, inflateView);
                if (imageView2 != null) {
                    missingId = R.id.btnPremiumShimmer;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.btnPremiumShimmer, inflateView);
                    if (shimmerFrameLayout != null) {
                        missingId = R.id.btnSettings;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.btnSettings, inflateView);
                        if (imageView3 != null) {
                            missingId = R.id.dictionaryLayout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.dictionaryLayout, inflateView);
                            if (constraintLayout2 != null) {
                                missingId = R.id.fileTranslationLayout;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.fileTranslationLayout, inflateView);
                                if (constraintLayout3 != null) {
                                    missingId = R.id.historyLayout;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.historyLayout, inflateView);
                                    if (constraintLayout4 != null) {
                                        missingId = R.id.ivBookmarks;
                                        // Some views, such as ivBookmarks, are only checked for
                                        // presence and not kept. Their absence still aborts
                                        // inflation, even though the binding never holds them.
                                        if ((ImageView) ViewFinder.findChildViewById(R.id.ivBookmarks, inflateView) != null) {
                                            missingId = R.id.ivDictionary;
                                            if ((ImageView) ViewFinder.findChildViewById(R.id.ivDictionary, inflateView) != null) {
                                                missingId = R.id.ivForwardBookmarks;
                                                ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(R.id.ivForwardBookmarks, inflateView);
                                                if (imageView6 != null) {
                                                    missingId = R.id.ivForwardDictionary;
                                                    ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(R.id.ivForwardDictionary, inflateView);
                                                    if (imageView7 != null) {
                                                        missingId = R.id.ivForwardLanvaRo;
                                                        ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(R.id.ivForwardLanvaRo, inflateView);
                                                        if (imageView8 != null) {
                                                            missingId = R.id.ivForwardPhrase;
                                                            ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(R.id.ivForwardPhrase, inflateView);
                                                            if (imageView9 != null) {
                                                                missingId = R.id.ivForwardfileTranslation;
                                                                ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(R.id.ivForwardfileTranslation, inflateView);
                                                                if (imageView10 != null) {
                                                                    missingId = R.id.ivForwardwordCorrection;
                                                                    ImageView imageView11 = (ImageView) ViewFinder.findChildViewById(R.id.ivForwardwordCorrection, inflateView);
                                                                    if (imageView11 != null) {
                                                                        missingId = R.id.ivLanvaRo;
                                                                        if ((ImageView) ViewFinder.findChildViewById(R.id.ivLanvaRo, inflateView) != null) {
                                                                            missingId = R.id.ivPhrase;
                                                                            if ((ImageView) ViewFinder.findChildViewById(R.id.ivPhrase, inflateView) != null) {
                                                                                missingId = R.id.ivfileTranslation;
                                                                                // A missing icon here stops the whole screen from
                                                                                // being built, just as a missing clickable row
                                                                                // would.
                                                                                if ((ImageView) ViewFinder.findChildViewById(R.id.ivfileTranslation, inflateView) != null) {
                                                                                    missingId = R.id.ivhistory;
                                                                                    if ((ImageView) ViewFinder.findChildViewById(R.id.ivhistory, inflateView) != null) {
                                                                                        missingId = R.id.ivhistoryForward;
                                                                                        ImageView imageView16 = (ImageView) ViewFinder.findChildViewById(R.id.ivhistoryForward, inflateView);
                                                                                        if (imageView16 != null) {
                                                                                            missingId = R.id.ivwordCorrection;
                                                                                            if ((ImageView) ViewFinder.findChildViewById(R.id.ivwordCorrection, inflateView) != null) {
                                                                                                missingId = R.id.multiLayout;
                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.multiLayout, inflateView);
                                                                                                if (constraintLayout5 != null) {
                                                                                                    missingId = R.id.phraseLayout;
                                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.phraseLayout, inflateView);
                                                                                                    if (constraintLayout6 != null) {
                                                                                                        missingId = R.id.toolbar;
                                                                                                        // The toolbar, its title and the text labels below
                                                                                                        // are required to exist but are not passed to the
                                                                                                        // binding.
                                                                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.toolbar, inflateView) != null) {
                                                                                                            missingId = R.id.toolbar_title_tv;
                                                                                                            if ((TextView) ViewFinder.findChildViewById(R.id.toolbar_title_tv, inflateView) != null) {
                                                                                                                missingId = R.id.tvBookmarks;
                                                                                                                if ((TextView) ViewFinder.findChildViewById(R.id.tvBookmarks, inflateView) != null) {
                                                                                                                    missingId = R.id.tvDictionary;
                                                                                                                    if ((TextView) ViewFinder.findChildViewById(R.id.tvDictionary, inflateView) != null) {
                                                                                                                        missingId = R.id.tvLanvaRo;
                                                                                                                        if ((TextView) ViewFinder.findChildViewById(R.id.tvLanvaRo, inflateView) != null) {
                                                                                                                            missingId = R.id.tvPhrase;
                                                                                                                            if ((TextView) ViewFinder.findChildViewById(R.id.tvPhrase, inflateView) != null) {
                                                                                                                                missingId = R.id.tvfileTranslation;
                                                                                                                                if ((TextView) ViewFinder.findChildViewById(R.id.tvfileTranslation, inflateView) != null) {
                                                                                                                                    missingId = R.id.tvhistory;
                                                                                                                                    if ((TextView) ViewFinder.findChildViewById(R.id.tvhistory, inflateView) != null) {
                                                                                                                                        missingId = R.id.tvwordCorrection;
                                                                                                                                        if ((TextView) ViewFinder.findChildViewById(R.id.tvwordCorrection, inflateView) != null) {
                                                                                                                                            missingId = R.id.verticalScrollView;
                                                                                                                                            // The scroll view is the last presence-only check;
                                                                                                                                            // after it, the only view still to be found and kept
                                                                                                                                            // is elvaNiaLayout.
                                                                                                                                            if ((NestedScrollView) ViewFinder.findChildViewById(R.id.verticalScrollView, inflateView) != null) {
                                                                                                                                                missingId = R.id.elvaNiaLayout;
                                                                                                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.elvaNiaLayout, inflateView);
                                                                                                                                                if (constraintLayout8 != null) {
                                                                                                                                                    // The inflated root must itself be a
                                                                                                                                                    // ConstraintLayout; any other root type makes this
                                                                                                                                                    // cast throw ClassCastException.
                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) inflateView;
                                                                                                                                                    // The root plus the 18 views that were kept, passed
                                                                                                                                                    // positionally. The order must match the
                                                                                                                                                    // FragmentNewMoreBinding constructor, or fields such
                                                                                                                                                    // as ivForwardDictionary would point at the wrong
                                                                                                                                                    // view.
                                                                                                                                                    this.binding = new FragmentNewMoreBinding(root, imageView, constraintLayout, imageView2, shimmerFrameLayout, imageView3, constraintLayout2, constraintLayout3, constraintLayout4, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView16, constraintLayout5, constraintLayout6, constraintLayout8);
                                                                                                                                                    f3.i(root, "getRoot(...)");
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
        // Reached only after some lookup returned null. getResourceName turns missingId into the
        // ID's full resource name for the message, so a layout without tvPhrase reports tvPhrase's
        // resource name. It is thrown as a NullPointerException rather than returning a view
        // without that child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first; after that this fragment drops its static handle and silences
        // speech.
        super.onDestroyView();
        // Clears the static handle so that nothing reaches this fragment through instance after
        // its view is gone.
        instance = null;
        // Speech on the inherited text-to-speech engine is stopped along with the view, and stop
        // is called only when isSpeaking reports true.
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        // The superclass handles the view before this fragment registers itself in instance and
        // uses the binding.
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        // Premium users lose the premium button. GONE also removes the space it took in the
        // layout, so it cannot be tapped, even though a listener is still attached to it below.
        if (getPrefs().isPremium()) {
            FragmentNewMoreBinding fragmentNewMoreBinding = this.binding;
            f3.h(fragmentNewMoreBinding);
            fragmentNewMoreBinding.btnPremium.setVisibility(View.GONE);
        }
        // Each forward arrow of a row is passed to Utils.animateClick. This happens for any host
        // activity, unlike the click listeners further down.
        FragmentNewMoreBinding fragmentNewMoreBinding2 = this.binding;
        f3.h(fragmentNewMoreBinding2);
        ImageView ivForwardDictionary = fragmentNewMoreBinding2.ivForwardDictionary;
        f3.i(ivForwardDictionary, "ivForwardDictionary");
        Utils.animateClick(ivForwardDictionary);
        ImageView ivForwardLanvaRo = fragmentNewMoreBinding2.ivForwardLanvaRo;
        f3.i(ivForwardLanvaRo, "ivForwardLanvaRo");
        Utils.animateClick(ivForwardLanvaRo);
        ImageView ivForwardPhrase = fragmentNewMoreBinding2.ivForwardPhrase;
        f3.i(ivForwardPhrase, "ivForwardPhrase");
        Utils.animateClick(ivForwardPhrase);
        ImageView ivForwardBookmarks = fragmentNewMoreBinding2.ivForwardBookmarks;
        f3.i(ivForwardBookmarks, "ivForwardBookmarks");
        Utils.animateClick(ivForwardBookmarks);
        ImageView ivForwardFileTranslation = fragmentNewMoreBinding2.ivForwardfileTranslation;
        f3.i(ivForwardFileTranslation, "ivForwardfileTranslation");
        Utils.animateClick(ivForwardFileTranslation);
        // The word-correction arrow belongs to the row whose layout field is elvaNiaLayout; both
        // names refer to the same entry.
        ImageView ivForwardElvaNia = (ImageView) fragmentNewMoreBinding2.ivForwardwordCorrection;
        f3.i(ivForwardElvaNia, "ivForwardwordCorrection");
        Utils.animateClick(ivForwardElvaNia);
        // The history arrow is the last of the seven arrows handed to animateClick.
        ImageView ivHistoryForward = (ImageView) fragmentNewMoreBinding2.ivhistoryForward;
        f3.i(ivHistoryForward, "ivhistoryForward");
        Utils.animateClick(ivHistoryForward);
        FragmentActivity activity = getActivity();
        // Click handlers are attached only when the host is MainActivity. Under any other activity
        // the rows stay without listeners, and openCategory's performClick then starts no handler.
        if (activity != null && (activity instanceof MainActivity)) {
            FragmentNewMoreBinding fragmentNewMoreBinding3 = this.binding;
            f3.h(fragmentNewMoreBinding3);
            ConstraintLayout fileTranslationLayout = fragmentNewMoreBinding3.fileTranslationLayout;
            f3.i(fileTranslationLayout, "fileTranslationLayout");
            // MoreActionListener serves file translation (0), settings (1) and premium (2).
            // MoreNavigationListener serves dictionary, multi translation, phrases, bookmark, word
            // correction and history with 0 to 5. Each index appears once per class here, so
            // changing one reassigns what a row does. The event string is fixed per row.
            ClickTracker.setOnTrackedClick(fileTranslationLayout, activity, "more_file_translation_clicked", 0L, new MoreActionListener(this, 0), 4);
            ConstraintLayout dictionaryLayout = fragmentNewMoreBinding3.dictionaryLayout;
            f3.i(dictionaryLayout, "dictionaryLayout");
            // The dictionary row is the first navigation entry, so it is given index 0 of
            // MoreNavigationListener.
            ClickTracker.setOnTrackedClick(dictionaryLayout, activity, "more_dictionary_clicked", 0L, new MoreNavigationListener(this, activity, 0), 4);
            ConstraintLayout multiLayout = fragmentNewMoreBinding3.multiLayout;
            f3.i(multiLayout, "multiLayout");
            ClickTracker.setOnTrackedClick(multiLayout, activity, "more_multi_translation_clicked", 0L, new MoreNavigationListener(this, activity, 1), 4);
            ConstraintLayout phraseLayout = fragmentNewMoreBinding3.phraseLayout;
            f3.i(phraseLayout, "phraseLayout");
            ClickTracker.setOnTrackedClick(phraseLayout, activity, "more_phrases_clicked", 0L, new MoreNavigationListener(this, activity, 2), 4);
            ConstraintLayout bookmarkLayout = fragmentNewMoreBinding3.bookmarkLayout;
            f3.i(bookmarkLayout, "bookmarkLayout");
            ClickTracker.setOnTrackedClick(bookmarkLayout, activity, "more_bookmark_clicked", 0L, new MoreNavigationListener(this, activity, 3), 4);
            ConstraintLayout elvaNiaLayout = (ConstraintLayout) fragmentNewMoreBinding3.elvaNiaLayout;
            f3.i(elvaNiaLayout, "elvaNiaLayout");
            ClickTracker.setOnTrackedClick(elvaNiaLayout, activity, "more_word_correction_clicked", 0L, new MoreNavigationListener(this, activity, 4), 4);
            ImageView btnSettings = fragmentNewMoreBinding3.btnSettings;
            f3.i(btnSettings, "btnSettings");
            // Settings is wired to the toolbar button btnSettings, not to a row layout, yet it is
            // still reached by openCategory under the name "settings".
            ClickTracker.setOnTrackedClick(btnSettings, activity, "more_settings_clicked", 0L, new MoreActionListener(this, 1), 4);
            ImageView btnPremium = fragmentNewMoreBinding3.btnPremium;
            f3.i(btnPremium, "btnPremium");
            // The premium button is wired even when it was hidden above, and openCategory has no
            // case that targets it.
            ClickTracker.setOnTrackedClick(btnPremium, activity, "more_premium_clicked", 0L, new MoreActionListener(this, 2), 4);
            ConstraintLayout historyLayout = fragmentNewMoreBinding3.historyLayout;
            f3.i(historyLayout, "historyLayout");
            // History is wired last, with MoreNavigationListener index 5.
            ClickTracker.setOnTrackedClick(historyLayout, activity, "more_history_clicked", 0L, new MoreNavigationListener(this, activity, 5), 4);
        }
        // Logs the screen name once per view creation, after all handlers are in place.
        logScreen("new_more");
    }

    // Opens a category's screen once the interstitial shown for its row has closed.
    public final void continueAfterInterAd(String category) {
        // Delegates to the static MoreNavigationListener.open with this fragment, so the category
        // string must be one that open recognises.
        MoreNavigationListener.open(this, category);
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    // Opens a category the way a tap on its row does; the names are the rows' event names.
    public final void openCategory(String category) {
        // The binding is null until onCreateView succeeds, and in that case the call does nothing.
        FragmentNewMoreBinding b = this.binding;
        if (b == null) {
            return;
        }
        View row;
        // A switch on a String compares with equals, so matching is exact and case-sensitive, and
        // a null category throws NullPointerException.
        switch (category) {
            case "file_translation": row = b.fileTranslationLayout; break;
            case "dictionary": row = b.dictionaryLayout; break;
            case "multi_translation": row = b.multiLayout; break;
            case "phrases": row = b.phraseLayout; break;
            case "bookmark": row = b.bookmarkLayout; break;
            case "word_correction": row = b.elvaNiaLayout; break;
            // "settings" maps to the toolbar button rather than a row layout. No name here reaches
            // btnPremium.
            case "settings": row = b.btnSettings; break;
            case "history": row = b.historyLayout; break;
            // Names without a case, such as "premium", return without effect.
            default: return;
        }
        // Replays the row's own tap. For example, openCategory("phrases") clicks phraseLayout,
        // which runs the MoreNavigationListener with index 2 that onViewCreated attached when the
        // host is MainActivity.
        row.performClick();
    }

    /**
     * The cast to T is unchecked and erased at run time, so it checks nothing and the original
     * throwable is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause while checked exceptions still pass through. The method never returns; its
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
        // have that branch count as ending the method.
        throw (T) thrown;
    }
}
