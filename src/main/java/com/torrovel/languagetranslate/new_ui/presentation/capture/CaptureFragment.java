/*
 * Runs the camera capture screen. It builds its view binding by hand, shows the input and output
 * language codes and flags, and asks for camera access, plus storage access below API 29. Once
 * access is granted, it starts frame analysis and a camera start task. The lifecycle sets the
 * order: onAttach registers the permission launcher, onCreateView fills binding, onViewCreated
 * wires the handlers and builds the object detector, and onResume checks permission, which leads
 * to startAnalysis. onPause and onDestroyView undo that by switching the torch off, unbinding the
 * camera handle, detaching the preview, shutting the executor down and flagging the analyzer
 * closed.
 */
package com.torrovel.languagetranslate.new_ui.presentation.capture;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q1_2;

import base.BaseFragment;

import callbacks.FragmentResultCallback;
import callbacks.PermissionResultCallback;

import camera.BoundCamera;
import camera.CameraProviderHandle;

import captureactions.BindingClickListener;
import capture.CaptureAction;
import captureactions.CaptureButtonAction;
import captureactions.DialogButtonListener;
import captureactions.DialogDismissListener;
import captureactions.LanguageSelectAction;
import overlaylayout.OverlayLayoutListener;
import capture.StartCameraTask;
import captureactions.TabAction;
import captureactions.ViewFinderLayoutListener;

import collections.ArrayUtils;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import compat.PermissionCompat;

import config.CameraConfig;

import common.AppConstants;

import contract.ActivityContract;
import contract.MultiplePermissionsContract;

import app.coroutines.DispatcherProvider;

import databinding.FragmentCaptureBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import detection.DetectorFactory;

import detector.Detector;

import factories.ExtrasProducer;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import models.LanguageItem;

import delegates.LazyValue;

import listeners.LanguageChangeListener;

import model.DetectionModel;

import options.DetectorOptions;
import options.DetectorOptionsBuilder;

import app.capture.ocr.FrameAnalyzer;
import processing.ModelBuilder;

import yi.ClassReferences;

import oc.LifecycleScopes;

import shared.SharedViewModel;

import support.CameraControls;
import utils.WindowUtils;

import app.ui.helpers2.ClickTracker;

import ui.ViewUtils;

import usecase.CameraUseCase;
import usecase.CaptureUseCase;
import usecase.PreviewUseCase;

import lazyinit.Lazies;

import viewmodellazy.ViewModelLazies;

import app.views.ChildViews;

public final class CaptureFragment extends BaseFragment implements LanguageChangeListener {
    /**
     * Holds a BoundCamera whose useCaseAdapter.cameraControl is the only route used here to switch
     * the torch off. Both teardown methods set it to null after using it. While it is null, the
     * torch step in teardown is skipped.
     */
    public BoundCamera speechController;
    /**
     * CameraProviderHandle on which both teardown methods call unbindAll. Unlike the BoundCamera
     * field, it is not set to null afterwards, so a later teardown calls unbindAll on the same
     * handle again.
     */
    public CameraProviderHandle speechRecognizer;
    public CaptureUseCase imageCaptureUseCase;
    /**
     * Single-thread executor that each startAnalysis call creates, and that onPause and
     * onDestroyView shut down. A shut-down executor rejects new tasks, so every resume depends on
     * startAnalysis building a new one rather than reusing this.
     */
    public ExecutorService executor;
    /**
     * View binding built in onCreateView. Every method that reads it first copies it to a local
     * and checks for null, so those methods return or skip their view work when called before the
     * view exists.
     */
    public FragmentCaptureBinding binding;
    /**
     * Cleared to false in both onPause and onDestroyView, as the first step after the superclass
     * call.
     */
    public boolean isCameraActive = false;
    /**
     * Preview use case whose surface provider is set to null during teardown, detaching the
     * preview from its output surface until it is set again.
     */
    public PreviewUseCase cameraController;
    /**
     * Lazily holds the permission warning dialog made by CaptureAction variant 3. getWarningDialog
     * casts the value to Dialog, so that producer has to yield a Dialog or the cast throws
     * ClassCastException.
     */
    public final LazyValue warningDialog = Lazies.lazyOf(new CaptureAction(this, 3));
    /**
     * Shared view model obtained through ViewModelLazies for SharedViewModel with this fragment as
     * owner. onViewCreated reads it through getValue and casts the result to SharedViewModel.
     */
    public final androidx.lifecycle.j1_2 viewModel =
            ViewModelLazies.create(
                    this,
                    ClassReferences.kotlinClassOf(SharedViewModel.class),
                    new q1_2(this, 6),
                    new ExtrasProducer(this, 1),
                    new q1_2(this, 7));

    /**
     * Registered as a field initializer. This meets the AndroidX rule that
     * registerForActivityResult must be called before the fragment is created. Its results go to
     * FragmentResultCallback variant 21 with this fragment.
     */
    public final ActivityResultLauncher singlePermissionLauncher =
            registerForActivityResult(new ActivityContract(0), new FragmentResultCallback(this, 21));

    public static final int DEFAULT_FLAG;
    /**
     * Assigned only in onAttach. requestCameraPermissions throws if it runs while this is still
     * null, so permission requests must come after attach.
     */
    public ActivityResultLauncher permissionLauncher;
    public final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Set in onViewCreated only when the host is MainActivity. It is an app-named folder under the
     * first external media directory, or the app's internal files directory when that folder can't
     * be made.
     */
    public File outputDirectory;
    public CameraUseCase cameraProvider;
    /**
     * Built at the end of onViewCreated from the detector options assembled there. Each new view
     * replaces the previous detector.
     */
    public Detector objectDetector;
    /**
     * Set to true right after showCameraPermissionWarning shows the dialog. While it is true,
     * onResume skips checkCameraPermission, so no permission request or analysis start happens on
     * resume.
     */
    public boolean isWarningShown = false;
    public boolean isTranslating = false;
    public boolean isSpeakingEnabled = false;
    public boolean isBusy = false;
    /**
     * Created by startAnalysis around that call's executor. Teardown marks it closed through its
     * closed AtomicBoolean instead of clearing the field, so the old instance stays here until the
     * next startAnalysis replaces it.
     */
    public FrameAnalyzer frameAnalyzer;
    public CameraConfig cameraConfig;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Returns the string resId as resolved for languageCode, without changing the activity's own
     * locale. A copied Configuration gets the new Locale, and createConfigurationContext yields a
     * context whose resources use that locale. For example, languageCode "fr" reads the value from
     * the app's French resources when they exist; otherwise Android falls back to the default
     * resources.
     */
    public static final String getLocalizedString(
            CaptureFragment captureFragment, FragmentActivity activity, int resId, String languageCode) {
        // Copy the current configuration
        Configuration configuration = activity.getResources().getConfiguration();
        // The copy matters because setLocale is applied next: it must change only this
        // configuration, not the one the activity's own resources are using.
        Configuration configuration1 = new Configuration(configuration);

        // Set the desired locale
        Locale spanishLocale = new Locale(languageCode);
        // new Locale(languageCode) treats the whole argument as the language part, so the caller
        // is expected to pass a bare language code such as "de" rather than a language-region tag.
        configuration1.setLocale(spanishLocale);

        // Create a context with the desired locale
        Context spanishContext = activity.createConfigurationContext(configuration1);

        // The lookup goes through the locale-specific context. If resId does not exist, getString
        // throws Resources.NotFoundException.
        String localizedString = spanishContext.getResources().getString(resId);
        return localizedString;
    }

    public CaptureFragment() {
        super();
    }

    /**
     * Shows the permission-required dialog only when shouldShowRequestPermissionRationale is false
     * for the camera. Android reports false both before any request and after the user chose not
     * to be asked again; when it is true, the method does nothing. Each call sets the content
     * view, window settings, texts and listeners again on the dialog from getWarningDialog, then
     * shows it unless it is already visible.
     */
    public final void showCameraPermissionWarning() {
        if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            // The content view has to be set first, because every findViewById call below searches
            // inside this layout; without it they would return null and the casts would fail.
            getWarningDialog().setContentView(R.layout.warning_dialog_layout);

            // Each window step reads getWindow again and checks it for null, since
            // Dialog.getWindow may return null.
            Window window = getWarningDialog().getWindow();
            if (window != null) {
                WindowUtils.setBackgroundColor(0, window);
            }

            Window window1 = getWarningDialog().getWindow();
            if (window1 != null) {
                // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, so the
                // dialog spans the screen width and is as tall as its content.
                window1.setLayout(-1, -2);
            }

            Window window2 = getWarningDialog().getWindow();
            if (window2 != null) {
                // 17 is Gravity.CENTER, the OR of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16),
                // so the dialog sits in the middle of the screen.
                window2.setGravity(17);
            }

            // Not cancelable, so neither the back key nor a tap outside closes it. It closes
            // through its two buttons or a dismiss call in code, such as the one in onPause.
            getWarningDialog().setCancelable(false);

            ((TextView) getWarningDialog().findViewById(R.id.title_heading_tv))
                    .setText(getString(R.string.permission_required));
            ((TextView) getWarningDialog().findViewById(R.id.statement_tv))
                    .setText(getString(R.string.required_permission_statement));
            ((TextView) getWarningDialog().findViewById(R.id.cancel_btn))
                    .setText(getString(R.string.cancel));
            ((TextView) getWarningDialog().findViewById(R.id.confirm_btn))
                    .setText(getString(R.string.settings));

            ((TextView) getWarningDialog().findViewById(R.id.cancel_btn))
                    .setOnClickListener(new DialogButtonListener(this, 0));
            ((TextView) getWarningDialog().findViewById(R.id.confirm_btn))
                    .setOnClickListener(new DialogButtonListener(this, 1));

            // The dismiss listener is installed before show, so it also fires when onPause
            // dismisses the dialog, not only on button taps.
            getWarningDialog().setOnDismissListener(new DialogDismissListener(this, 0));
            // Prevents a second show when the method runs again while the dialog is visible.
            // isWarningShown is set only on this branch, right after show.
            if (!getWarningDialog().isShowing()) {
                getWarningDialog().show();
                isWarningShown = true; // Set the flag to true after showing the dialog
            }
        }
    }

    /**
     * Each call reads warningDialog.getValue. The separate calls in showCameraPermissionWarning
     * and onPause therefore act on a single dialog only if that lazy value returns the same object
     * every time.
     */
    public final Dialog getWarningDialog() {
        return (Dialog) warningDialog.getValue();
    }

    /**
     * Chooses between starting analysis and asking for permissions. Below API 29, both CAMERA and
     * READ_EXTERNAL_STORAGE must already be granted; from API 29 the camera alone is enough. A
     * result of 0 is the platform value of PERMISSION_GRANTED. onResume calls this on every resume
     * unless the warning flag is set, so a granted state leads to a new startAnalysis each time.
     */
    public final void checkCameraPermission(Context context) {
        // Example: on API 28 with the camera granted but storage denied, the combined test fails
        // and requestCameraPermissions runs instead of startAnalysis.
        if (Build.VERSION.SDK_INT < 29) {
            if (PermissionCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
                    && PermissionCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
                    == 0) {
                // Permissions are already granted, start analysis
                startAnalysis();
            } else {
                // Request missing permissions
                requestCameraPermissions();
            }
        } else {
            // From API 29 on, storage permission is not part of the decision.
            if (PermissionCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                startAnalysis();
            } else {
                requestCameraPermissions();
            }
        }
    }

    /**
     * Builds the permission list for the running API level and hands it to the launcher registered
     * in onAttach. The outcome goes to the PermissionResultCallback created there.
     */
    public final void requestCameraPermissions() {
        String[] permissions = {"android.permission.CAMERA"};
        // Below API 29, the request adds both storage permissions to the camera; from API 29 only
        // the camera is asked for.
        if (Build.VERSION.SDK_INT < 29) {
            permissions =
                    new String[]{
                            "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    };
        }
        ActivityResultLauncher launcher =
                this.permissionLauncher; // This holds the result launcher for requesting permissions
        // The launcher is assigned only in onAttach. If this runs earlier, f3.N receives the field
        // name and the method then executes throw null, which Java turns into a
        // NullPointerException.
        if (launcher == null) {
            f3.N("activityResultLauncher");
            throw null;
        }
        launcher.launch(permissions); // Launch the permission request
    }

    /**
     * Shows the input and output language codes and flags, taken from AppConstants.languages at
     * the indices stored in the language preferences. It returns at once when binding is null, so
     * onResume, onViewCreated and onLanguagesChanged can all call it whether or not the view
     * exists.
     */
    public final void updateLanguageLabels() {
        FragmentCaptureBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        // Set texts
        boolean a1 = AppConstants.isInitialized;
        // The stored input index selects the LanguageItem whose code becomes the input label.
        String b1 = ((LanguageItem) AppConstants.languages.get(this.getLanguagePreferences().getInputLanguageIndex())).code;
        Locale ROOT = Locale.ROOT;
        f3.i(ROOT, "ROOT");
        // Locale.ROOT keeps upper-casing independent of the device locale. "en" becomes "EN"
        // everywhere, whereas a Turkish default locale would turn "id" into "İD" with a dotted
        // capital I.
        String upperCase = b1.toUpperCase(ROOT);
        f3.i(upperCase, "toUpperCase(...)");
        binding.tvInput.setText(upperCase);

        // The output label repeats the same steps for the output index, reusing the same ROOT
        // locale.
        String b2 = ((LanguageItem) AppConstants.languages.get(this.getLanguagePreferences().getOutputLanguageIndex())).code;
        f3.i(ROOT, "ROOT");
        String upperCase2 = b2.toUpperCase(ROOT);
        f3.i(upperCase2, "toUpperCase(...)");
        binding.tvOutput.setText(upperCase2);

        // Set flag images
        ((CircleImageView) binding.inputFlag).setImageResource(
                ((LanguageItem) AppConstants.languages.get(this.getLanguagePreferences().getInputLanguageIndex())).flagRes);
        ((CircleImageView) binding.outputFlag).setImageResource(
                ((LanguageItem) AppConstants.languages.get(this.getLanguagePreferences().getOutputLanguageIndex())).flagRes);
    }

    /**
     * Registers the multiple-permissions launcher on each attach. Doing it here, before onCreate,
     * meets the AndroidX rule that launchers be registered before the fragment is created. The
     * context received here goes to PermissionResultCallback together with this fragment.
     * requestCameraPermissions depends on this having run, since it throws while
     * permissionLauncher is still null.
     */
    @Override
    public final void onAttach(Context context) {
        f3.j(context, "context");
        super.onAttach(context);
        ActivityResultLauncher launcher =
                registerForActivityResult(
                        new MultiplePermissionsContract(),
                        new PermissionResultCallback(21, this, context)); // Pass the context here
        f3.i(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    /**
     * Inflates fragment_capture and builds FragmentCaptureBinding by hand. Each required view is
     * looked up by id in a fixed order, and missingId is set to that view's id just before its
     * lookup. When a lookup returns null, control falls out of the nesting to the throw with
     * exactly that id. binding is assigned and the root returned only when every listed view is
     * found.
     */
    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false: the view is returned unattached, and the fragment manager adds it
        // to the container itself.
        View view = layoutInflater.inflate(R.layout.fragment_capture, viewGroup, false);

        // Look up every required view; the first missing one is reported below
        int missingId = R.id.bottomView;
        // First lookup; missingId already names bottomView, so its absence is reported correctly.
        View bottomView = ChildViews.findById(R.id.bottomView, view);
        if (bottomView != null) {
            missingId = R.id.btnBack;
            // Each cast must match the view's real class. A view that has the right id but another
            // class throws ClassCastException here, and never reaches the missing-view message
            // below.
            ImageView btnBack = (ImageView) ChildViews.findById(R.id.btnBack, view);
            if (btnBack != null) {
                missingId = R.id.btnCopy;
                ImageView btnCopy = (ImageView) ChildViews.findById(R.id.btnCopy, view);
                if (btnCopy != null) {
                    missingId = R.id.btnCross;
                    ImageView btnCross = (ImageView) ChildViews.findById(R.id.btnCross, view);
                    if (btnCross != null) {
                        missingId = R.id.btnFlash;
                        ImageView btnFlash = (ImageView) ChildViews.findById(R.id.btnFlash, view);
                        if (btnFlash != null) {
                            missingId = R.id.btnForward;
                            ImageView btnForward = (ImageView) ChildViews.findById(R.id.btnForward, view);
                            if (btnForward != null) {
                                missingId = R.id.btnFullMode;
                                ImageView btnFullMode = (ImageView) ChildViews.findById(R.id.btnFullMode, view);
                                if (btnFullMode != null) {
                                    missingId = R.id.btnImageCapture;
                                    ImageView btnImageCapture =
                                            (ImageView) ChildViews.findById(R.id.btnImageCapture, view);
                                    if (btnImageCapture != null) {
                                        missingId = R.id.btnImageImport;
                                        ImageView btnImageImport =
                                                (ImageView) ChildViews.findById(R.id.btnImageImport, view);
                                        if (btnImageImport != null) {
                                            missingId = R.id.btnRetake;
                                            // btnRetake is cast to TextView, unlike the other
                                            // buttons, so the layout must give this id a TextView
                                            // or a subclass of it.
                                            TextView btnRetake = (TextView) ChildViews.findById(R.id.btnRetake, view);
                                            if (btnRetake != null) {
                                                missingId = R.id.btnShare;
                                                ImageView btnShare = (ImageView) ChildViews.findById(R.id.btnShare, view);
                                                if (btnShare != null) {
                                                    missingId = R.id.btnSpeaker;
                                                    ImageView btnSpeaker =
                                                            (ImageView) ChildViews.findById(R.id.btnSpeaker, view);
                                                    if (btnSpeaker != null) {
                                                        missingId = R.id.dropdownInput;
                                                        ImageView dropdownInput =
                                                                (ImageView) ChildViews.findById(R.id.dropdownInput, view);
                                                        if (dropdownInput != null) {
                                                            missingId = R.id.dropdownOutput;
                                                            ImageView dropdownOutput =
                                                                    (ImageView) ChildViews.findById(R.id.dropdownOutput, view);
                                                            if (dropdownOutput != null) {
                                                                missingId = R.id.graphic_overlay;
                                                                // This id must hold the app's GraphicOverlay class,
                                                                // or the cast throws.
                                                                GraphicOverlay graphicOverlay =
                                                                        (GraphicOverlay) ChildViews.findById(R.id.graphic_overlay, view);
                                                                if (graphicOverlay != null) {
                                                                    missingId = R.id.inputFlag;
                                                                    CircleImageView inputFlag =
                                                                            (CircleImageView) ChildViews.findById(R.id.inputFlag, view);
                                                                    if (inputFlag != null) {
                                                                        missingId = R.id.inputSelectionLang;
                                                                        ConstraintLayout inputSelectionLang =
                                                                                (ConstraintLayout) ChildViews.findById(R.id.inputSelectionLang, view);
                                                                        if (inputSelectionLang != null) {
                                                                            missingId = R.id.ivInputFlag;
                                                                            CircleImageView ivInputFlag =
                                                                                    (CircleImageView) ChildViews.findById(R.id.ivInputFlag, view);
                                                                            if (ivInputFlag != null) {
                                                                                missingId = R.id.languageSelectionLayout;
                                                                                ConstraintLayout languageSelectionLayout =
                                                                                        (ConstraintLayout) ChildViews.findById(R.id.languageSelectionLayout, view);
                                                                                if (languageSelectionLayout != null) {
                                                                                    missingId = R.id.languageSwap;
                                                                                    ImageView languageSwap =
                                                                                            (ImageView) ChildViews.findById(R.id.languageSwap, view);
                                                                                    if (languageSwap != null) {
                                                                                        missingId = R.id.loadingProgressBar;
                                                                                        ProgressBar loadingProgressBar =
                                                                                                (ProgressBar) ChildViews.findById(R.id.loadingProgressBar, view);
                                                                                        if (loadingProgressBar != null) {
                                                                                            missingId = R.id.outputFlag;
                                                                                            CircleImageView outputFlag =
                                                                                                    (CircleImageView) ChildViews.findById(R.id.outputFlag, view);
                                                                                            if (outputFlag != null) {
                                                                                                missingId = R.id.outputFlagBottom;
                                                                                                CircleImageView outputFlagBottom =
                                                                                                        (CircleImageView) ChildViews.findById(R.id.outputFlagBottom, view);
                                                                                                if (outputFlagBottom != null) {
                                                                                                    missingId = R.id.outputSelectionLang;
                                                                                                    ConstraintLayout outputSelectionLang =
                                                                                                            (ConstraintLayout) ChildViews.findById(R.id.outputSelectionLang, view);
                                                                                                    if (outputSelectionLang != null) {
                                                                                                        missingId = R.id.translatedLayout;
                                                                                                        ConstraintLayout translatedLayout =
                                                                                                                (ConstraintLayout) ChildViews.findById(R.id.translatedLayout, view);
                                                                                                        if (translatedLayout != null) {
                                                                                                            missingId = R.id.tvInput;
                                                                                                            TextView tvInput =
                                                                                                                    (TextView) ChildViews.findById(R.id.tvInput, view);
                                                                                                            if (tvInput != null) {
                                                                                                                missingId = R.id.tvInputLanguage;
                                                                                                                TextView tvInputLanguage =
                                                                                                                        (TextView) ChildViews.findById(R.id.tvInputLanguage, view);
                                                                                                                if (tvInputLanguage != null) {
                                                                                                                    missingId = R.id.tvInputText;
                                                                                                                    TextView tvInputText =
                                                                                                                            (TextView) ChildViews.findById(R.id.tvInputText, view);
                                                                                                                    if (tvInputText != null) {
                                                                                                                        missingId = R.id.tvLive;
                                                                                                                        TextView tvLive =
                                                                                                                                (TextView) ChildViews.findById(R.id.tvLive, view);
                                                                                                                        if (tvLive != null) {
                                                                                                                            missingId = R.id.tvObject;
                                                                                                                            TextView tvObject =
                                                                                                                                    (TextView) ChildViews.findById(R.id.tvObject, view);
                                                                                                                            if (tvObject != null) {
                                                                                                                                missingId = R.id.tvOutput;
                                                                                                                                TextView tvOutput =
                                                                                                                                        (TextView) ChildViews.findById(R.id.tvOutput, view);
                                                                                                                                if (tvOutput != null) {
                                                                                                                                    missingId = R.id.tvOutputLangBottom;
                                                                                                                                    TextView tvOutputLangBottom =
                                                                                                                                            (TextView) ChildViews.findById(R.id.tvOutputLangBottom, view);
                                                                                                                                    if (tvOutputLangBottom != null) {
                                                                                                                                        missingId = R.id.tvOutputText;
                                                                                                                                        TextView tvOutputText =
                                                                                                                                                (TextView) ChildViews.findById(R.id.tvOutputText, view);
                                                                                                                                        if (tvOutputText != null) {
                                                                                                                                            missingId = R.id.tvText;
                                                                                                                                            TextView tvText =
                                                                                                                                                    (TextView) ChildViews.findById(R.id.tvText, view);
                                                                                                                                            if (tvText != null) {
                                                                                                                                                missingId = R.id.verticalView;
                                                                                                                                                ImageView verticalView =
                                                                                                                                                        (ImageView) ChildViews.findById(R.id.verticalView, view);
                                                                                                                                                if (verticalView != null) {
                                                                                                                                                    missingId = R.id.viewFinder;
                                                                                                                                                    // viewFinder must be a CameraX PreviewView.
                                                                                                                                                    // onViewCreated later adds two global layout
                                                                                                                                                    // listeners to it.
                                                                                                                                                    PreviewView viewFinder =
                                                                                                                                                            (PreviewView) ChildViews.findById(R.id.viewFinder, view);
                                                                                                                                                    if (viewFinder != null) {
                                                                                                                                                        missingId = R.id.viewGroupsCamera;
                                                                                                                                                        // Both view group ids must be ConstraintLayout Group
                                                                                                                                                        // helpers, which set visibility for the views they
                                                                                                                                                        // reference.
                                                                                                                                                        Group viewGroupsCamera =
                                                                                                                                                                (Group) ChildViews.findById(R.id.viewGroupsCamera, view);
                                                                                                                                                        if (viewGroupsCamera != null) {
                                                                                                                                                            missingId = R.id.viewGroupsObjectDetected;
                                                                                                                                                            Group viewGroupsObjectDetected =
                                                                                                                                                                    (Group) ChildViews.findById(R.id.viewGroupsObjectDetected, view);
                                                                                                                                                            if (viewGroupsObjectDetected != null) {
                                                                                                                                                                missingId = R.id.viewTranslated;
                                                                                                                                                                // viewTranslated is kept as a plain View, so any
                                                                                                                                                                // view class with this id passes.
                                                                                                                                                                View viewTranslated =
                                                                                                                                                                        ChildViews.findById(R.id.viewTranslated, view);
                                                                                                                                                                if (viewTranslated != null) {
                                                                                                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                                                                                                    // layout's root element must be a ConstraintLayout
                                                                                                                                                                    // or a subclass.
                                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                                                                    // Arguments follow the parameter order of
                                                                                                                                                                    // FragmentCaptureBinding's constructor. Swapping two
                                                                                                                                                                    // arguments of the same type would still compile but
                                                                                                                                                                    // bind the wrong views to the fields.
                                                                                                                                                                    this.binding = new FragmentCaptureBinding(
                                                                                                                                                                            root,
                                                                                                                                                                            bottomView,
                                                                                                                                                                            btnBack,
                                                                                                                                                                            btnCopy,
                                                                                                                                                                            btnCross,
                                                                                                                                                                            btnFlash,
                                                                                                                                                                            btnForward,
                                                                                                                                                                            btnFullMode,
                                                                                                                                                                            btnImageCapture,
                                                                                                                                                                            btnImageImport,
                                                                                                                                                                            btnRetake,
                                                                                                                                                                            btnShare,
                                                                                                                                                                            btnSpeaker,
                                                                                                                                                                            dropdownInput,
                                                                                                                                                                            dropdownOutput,
                                                                                                                                                                            graphicOverlay,
                                                                                                                                                                            inputFlag,
                                                                                                                                                                            inputSelectionLang,
                                                                                                                                                                            ivInputFlag,
                                                                                                                                                                            languageSelectionLayout,
                                                                                                                                                                            languageSwap,
                                                                                                                                                                            loadingProgressBar,
                                                                                                                                                                            outputFlag,
                                                                                                                                                                            outputFlagBottom,
                                                                                                                                                                            outputSelectionLang,
                                                                                                                                                                            translatedLayout,
                                                                                                                                                                            tvInput,
                                                                                                                                                                            tvInputLanguage,
                                                                                                                                                                            tvInputText,
                                                                                                                                                                            tvLive,
                                                                                                                                                                            tvObject,
                                                                                                                                                                            tvOutput,
                                                                                                                                                                            tvOutputLangBottom,
                                                                                                                                                                            tvOutputText,
                                                                                                                                                                            tvText,
                                                                                                                                                                            verticalView,
                                                                                                                                                                            viewFinder,
                                                                                                                                                                            viewGroupsCamera,
                                                                                                                                                                            viewGroupsObjectDetected,
                                                                                                                                                                            viewTranslated);
                                                                                                                                                                    // Returned only after binding is set, so
                                                                                                                                                                    // onViewCreated finds a non-null binding in the
                                                                                                                                                                    // normal flow.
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full name in
        // package:type/entry form, so a missing btnCopy yields a message ending in ":id/btnCopy".
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Stops speech from getTextToSpeech if it is speaking, then repeats the camera teardown also
     * done in onPause. Fragments are always paused before their view is destroyed, so these steps
     * run a second time. Each step null-checks its field, and onPause already set speechController
     * to null, so the torch step is skipped this time.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
        this.isCameraActive = false;
        FragmentCaptureBinding binding = this.binding;

        // Deselects btnFlash so the button matches the torch being switched off in the next step.
        ImageView flashButton = binding != null ? binding.btnFlash : null;
        if (flashButton != null) {
            flashButton.setSelected(false);
        }
        BoundCamera speechController = this.speechController;
        if (speechController != null) {
            // The camera control is read before speechController is set to null. Reversing these
            // two steps would lose the only reference used here to switch the torch off.
            CameraControls control = speechController.useCaseAdapter.cameraControl;
            if (control != null) {
                control.enableTorch(false);
            }
        }
        this.speechController = null;
        CameraProviderHandle speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            // Releases whatever is bound through the provider handle. The handle itself stays in
            // its field.
            speechRecognizer.unbindAll();
        }
        PreviewUseCase cameraController = this.cameraController;
        if (cameraController != null) {
            // A null surface provider detaches the preview use case from its output surface.
            cameraController.setSurfaceProvider(null);
        }
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // shutdown lets already queued tasks finish but refuses new ones. The field keeps
            // pointing at this executor until startAnalysis replaces it.
            executorService.shutdown();
        }
        // The analyzer is marked closed through its closed AtomicBoolean rather than removed.
        // Setting it from this thread is visible to other threads because AtomicBoolean.set has
        // volatile semantics.
        FrameAnalyzer analyzer = this.frameAnalyzer;
        if (analyzer != null) {
            ((AtomicBoolean) analyzer.closed).set(true);
        }
    }

    /**
     * Releases the camera each time the fragment leaves the foreground, using the same steps as
     * onDestroyView except the speech stop. It also dismisses the warning dialog. Since the
     * executor is shut down here, the next onResume relies on startAnalysis building a new
     * executor and analyzer.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.isCameraActive = false;
        FragmentCaptureBinding binding = this.binding;

        ImageView flashButton = binding != null ? binding.btnFlash : null;
        if (flashButton != null) {
            flashButton.setSelected(false);
        }
        BoundCamera speechController = this.speechController;
        if (speechController != null) {
            CameraControls control = speechController.useCaseAdapter.cameraControl;
            if (control != null) {
                control.enableTorch(false);
            }
        }
        this.speechController = null;
        CameraProviderHandle speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.unbindAll();
        }
        PreviewUseCase cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.setSurfaceProvider(null);
        }
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        FrameAnalyzer analyzer = this.frameAnalyzer;
        if (analyzer != null) {
            ((AtomicBoolean) analyzer.closed).set(true);
        }
        // getWarningDialog is read even if the warning never appeared. Dismissing a showing dialog
        // also runs the dismiss listener that showCameraPermissionWarning attached before showing
        // it.
        if (getWarningDialog().isShowing()) {
            getWarningDialog().dismiss();
        }
    }

    /**
     * Refreshes the language labels, since the preferences may have changed while the screen was
     * paused. It then checks permission again unless the warning flag is set; a granted permission
     * leads to startAnalysis, restarting the work torn down in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateLanguageLabels();
        if (!isWarningShown) {
            Context context = requireContext();
            f3.i(context, "requireContext(...)");
            checkCameraPermission(context);
        }
    }

    /**
     * Creates a new single-thread executor and a FrameAnalyzer bound to it, replacing any left
     * from an earlier call. Only when the host activity is MainActivity does it pass a new
     * StartCameraTask, with this fragment's lifecycle scope and DispatcherProvider.background, to
     * c4_2.X. In any other host, the executor and analyzer are still created, but no task is
     * started.
     */
    public final void startAnalysis() {
        // A new executor is needed on each call, because onPause may already have shut down the
        // previous one, and a shut-down executor rejects every submitted task.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        f3.i(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        this.executor = newSingleThreadExecutor;
        this.frameAnalyzer = new FrameAnalyzer(newSingleThreadExecutor);

        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            c4_2.X(LifecycleScopes.of(this), DispatcherProvider.background, 0, new StartCameraTask(activity, this, null), 2);
        }
    }

    /**
     * Runs after onCreateView has set binding. When hosted by MainActivity, it installs the back
     * handler, wires every button and tab to its action object, adds layout listeners to the view
     * finder and chooses outputDirectory. In every host, it then marks the text tab selected,
     * builds the object detector, passes the dropdown icons to ViewUtils, sets the shared view
     * model flag and logs the screen view.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        f3.j(view, "view");
        super.onViewCreated(view, bundle);
        // Labels are set here as well as in onResume, so they are filled in as soon as the view
        // exists.
        updateLanguageLabels();
        FragmentActivity activity = getActivity();
        // All listener wiring and the output directory depend on this check. In another host the
        // buttons get no handlers, and outputDirectory stays null.
        if (activity != null && (activity instanceof MainActivity)) {
            FragmentCaptureBinding binding = this.binding;
            if (binding != null) {
                // Back presses go to CaptureAction variant 1, while the on-screen back button
                // below uses variant 2.
                setBackPressedCallback(new CaptureAction(this, 1));

                ImageView btnBack = binding.btnBack;
                f3.i(btnBack, "btnBack");
                // Calls that pass the activity also pass an event name and end with 4; calls that
                // pass null for both end with 7. The 0L argument is the same in every call here.
                ClickTracker.setOnSafeClick(
                        btnBack,
                        activity,
                        "camera_back_clicked",
                        0L,
                        new CaptureAction(this, 2),
                        4);

                BindingClickListener flashClickListener =
                        new BindingClickListener(this, binding, 0);
                // btnCross and btnRetake get plain setOnClickListener handlers with
                // BindingClickListener variants 0 and 1, so unlike the other controls they are not
                // routed through ClickTracker.
                binding.btnCross.setOnClickListener(flashClickListener);

                BindingClickListener switchCameraClickListener = new BindingClickListener(this, binding, 1);
                binding.btnRetake.setOnClickListener(switchCameraClickListener);

                ImageView fullMode2 = binding.btnFullMode;
                f3.i(fullMode2, "btnFullMode");
                // btnFullMode, btnCopy, btnShare and btnSpeaker take CaptureButtonAction variants
                // 2, 3, 4 and 5, and pass no event name.
                ClickTracker.setOnSafeClick(
                        fullMode2,
                        null,
                        null,
                        0L,
                        new CaptureButtonAction(this, activity, binding, 2),
                        7);

                ImageView fullMode1 = binding.btnCopy;
                f3.i(fullMode1, "btnCopy");
                ClickTracker.setOnSafeClick(
                        fullMode1,
                        null,
                        null,
                        0L,
                        new CaptureButtonAction(this, activity, binding, 3),
                        7);

                ImageView fullMode = binding.btnShare;
                f3.i(fullMode, "btnShare");
                ClickTracker.setOnSafeClick(
                        fullMode,
                        null,
                        null,
                        0L,
                        new CaptureButtonAction(this, activity, binding, 4),
                        7);

                ImageView speaker = binding.btnSpeaker;
                f3.i(speaker, "btnSpeaker");
                ClickTracker.setOnSafeClick(
                        speaker,
                        null,
                        null,
                        0L,
                        new CaptureButtonAction(this, activity, binding, 5),
                        7);

                // Each tab gets its own TabAction variant: tvText 3, tvObject 0 and tvLive 1.
                // languageSwap below reuses TabAction with variant 2.
                TextView textTab = (TextView) binding.tvText;
                f3.i(textTab, "tvText");
                ClickTracker.setOnSafeClick(
                        textTab,
                        activity,
                        "camera_text_clicked",
                        0L,
                        new TabAction(this, binding, 3),
                        4);

                TextView objectTab = binding.tvObject;
                f3.i(objectTab, "tvObject");
                ClickTracker.setOnSafeClick(
                        objectTab,
                        activity,
                        "camera_object_clicked",
                        0L,
                        new TabAction(this, binding, 0),
                        4);

                TextView liveTab = binding.tvLive;
                f3.i(liveTab, "tvLive");
                ClickTracker.setOnSafeClick(
                        liveTab,
                        activity,
                        "camera_live_clicked",
                        0L,
                        new TabAction(this, binding, 1),
                        4);

                ImageView imageCapture = binding.btnImageCapture;
                f3.i(imageCapture, "btnImageCapture");
                // btnImageCapture uses CaptureButtonAction variant 0. btnFlash below uses the
                // other constructor, which takes binding before activity and has no variant
                // number.
                ClickTracker.setOnSafeClick(
                        imageCapture,
                        activity,
                        "camera_image_capture_clicked",
                        0L,
                        new CaptureButtonAction(this, activity, binding, 0),
                        4);
                ImageView flash = binding.btnFlash;
                f3.i(flash, "btnFlash");
                ClickTracker.setOnSafeClick(
                        flash,
                        activity,
                        "camera_flash_clicked",
                        0L,
                        new CaptureButtonAction(this, binding, activity),
                        4);
                ImageView imageImport = binding.btnImageImport;
                f3.i(imageImport, "btnImageImport");
                // Image import goes to CaptureAction variant 0, the same class that also serves
                // the back actions and produces the warning dialog.
                ClickTracker.setOnSafeClick(
                        imageImport,
                        activity,
                        "camera_image_import_clicked",
                        0L,
                        new CaptureAction(this, 0),
                        4);

                ConstraintLayout inputSelectionLang = binding.inputSelectionLang;
                f3.i(inputSelectionLang, "inputSelectionLang");
                // The input and output language areas share LanguageSelectAction, told apart by 0
                // for input and 1 for output.
                ClickTracker.setOnSafeClick(
                        inputSelectionLang,
                        null,
                        null,
                        0L,
                        new LanguageSelectAction(this, activity, 0),
                        7);

                ConstraintLayout outputSelectionLang = binding.outputSelectionLang;
                f3.i(outputSelectionLang, "outputSelectionLang");
                ClickTracker.setOnSafeClick(
                        outputSelectionLang,
                        null,
                        null,
                        0L,
                        new LanguageSelectAction(this, activity, 1),
                        7);

                ImageView languageSwap = binding.languageSwap;
                f3.i(languageSwap, "languageSwap");
                ClickTracker.setOnSafeClick(
                        languageSwap,
                        null,
                        null,
                        0L,
                        new TabAction(this, binding, 2),
                        7);

                PreviewView viewFinder = (PreviewView) binding.viewFinder;
                f3.i(viewFinder, "viewFinder");
                // Both listeners go on the view finder's ViewTreeObserver, so they run after
                // layout passes, once the preview has been measured. ViewFinderLayoutListener is
                // added before OverlayLayoutListener.
                viewFinder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewFinderLayoutListener(viewFinder, this, 0));
                viewFinder
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new OverlayLayoutListener(viewFinder, binding, this, 0));
            }

            // The output directory is a folder named after the app_name string inside the first
            // external media directory.
            File[] externalMediaDirs = activity.getExternalMediaDirs();
            f3.i(externalMediaDirs, "getExternalMediaDirs(...)");
            File file =
                    (File) ArrayUtils.firstOrNull(externalMediaDirs);
            File file4 = null;

            // When no first directory is available, file is null, file4 stays null and the
            // fallback below applies.
            if (file != null) {
                file4 = new File(file, getResources().getString(R.string.app_name));
                // The mkdirs result is not used. The exists test below handles a folder that could
                // not be created.
                file4.mkdirs();
            }

            // Falls back to the internal files directory. For example, on a device with no
            // external media directory, or when mkdirs failed, outputDirectory becomes
            // getFilesDir.
            if (file4 == null || !file4.exists()) {
                file4 = activity.getFilesDir();
                f3.i(file4, "getFilesDir(...)");
            }

            this.outputDirectory = file4;
        }

        FragmentCaptureBinding binding = this.binding;
        // Only tvText gets the top icon, and the other two tabs have their compound drawables
        // cleared, so the screen opens with the text tab shown as selected.
        if (binding != null) {
            // Set the initial selected tab
            ((TextView) binding.tvText)
                    .setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.new_ui_camera_blue_top, 0, 0);
            binding.tvObject.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvLive.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Build the object detector
        ModelBuilder options = new ModelBuilder(5);
        // prepare is called before build, and the resulting DetectionModel is what the options
        // builder wraps.
        options.prepare();
        DetectionModel localModel = options.build();
        DetectorOptionsBuilder options2 = new DetectorOptionsBuilder(localModel);
        // The mode value and the multiple-objects flag are written straight into the builder's
        // fields, without any checks.
        options2.detectorMode = 2;
        options2.multipleObjects = true;
        // The confidence threshold must lie in [0.0, 1.0], or checkArgument throws
        // IllegalArgumentException. With the literal 0.5, both comparisons pass: compare(0.5, 0.0)
        // is 1 and compare(0.5, 1.0) is -1. A new value must be checked the same way before it is
        // stored.
        Preconditions.checkArgument(Float.compare(0.5F, 0.0F) >= 0 && Float.compare(0.5F, 1.0F) <= 0,
                "classificationConfidenceThreshold should be in range [0.0f, 1.0f].");
        options2.confidenceThreshold = 0.5F;
        Preconditions.checkArgument(true, "maxPerObjectLabelCount value %d should be positive", Integer.valueOf(1));
        // The label count is set to 1, the value that the preceding check's message calls
        // maxPerObjectLabelCount.
        options2.maxLabelCount = 1;
        // A new detector is built on every onViewCreated and replaces any previous one in
        // objectDetector.
        this.objectDetector = DetectorFactory.create(new DetectorOptions(options2));
        FragmentCaptureBinding binding1 = this.binding;
        if (binding1 != null) {
            ImageView swipeGestureIcon = binding1.dropdownInput;
            // binding is read again and null-checked for each dropdown icon before it goes to
            // ViewUtils.adjustDirection.
            if (swipeGestureIcon != null) {
                ViewUtils.adjustDirection(swipeGestureIcon);
            }
        }

        FragmentCaptureBinding binding5 = this.binding;
        if (binding5 != null) {
            ImageView outputSwipeGestureIcon = binding5.dropdownOutput;
            if (outputSwipeGestureIcon != null) {
                ViewUtils.adjustDirection(outputSwipeGestureIcon);
            }
        }
        // Reading viewModel here creates the shared view model on first use, scoped as
        // ViewModelLazies set it up. isActive is then set to false on each view creation.
        SharedViewModel viewModel = (SharedViewModel) this.viewModel.getValue();
        viewModel.isActive = false;

        // Logs this screen under the name "capture" as the last step of view setup.
        logScreenView("capture");
    }

    /**
     * Called through LanguageChangeListener when the languages change. When there is no view,
     * updateLanguageLabels returns without changing anything.
     */
    @Override
    public final void onLanguagesChanged() {
        updateLanguageLabels();
    }
}
