/*
 * Runs the floating translator as overlay windows owned by one service instance. onCreate builds
 * the window layouts, wires the bubble's gestures and the menu buttons, and then adds only the
 * bubble window. The other bindings are built on first use and cached. onStartCommand saves the
 * language pair into Prefs, which falls back to the app's own pair. Text is read and translated in
 * coroutines launched on the IO dispatcher, and the static instance, the flags and Statics let
 * other components reach the running service.
 */
package com.torrovel.languagetranslate.common.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import app.databinding.ConstraintRootBinding;
import com.torrovel.languagetranslate.common.app.MyApplication;
import app.databinding.HomeBinding;
import app.databinding.ImageFilterBinding;
import app.databinding.ProgressBinding;
import app.databinding.RootOnlyBinding;
import app.offline.OfflineTranslateUseCase;
import app.offline.engine.OfflineTranslator;
import app.ui.actions2.UiActionRunner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import overlay.FloatingViewTouchListener;
import overlay.NodeTreeScannerKt;
import overlay.OverlayClickListener;
import overlay.ServiceAction;
import overlay.TranslateRequestCoroutineKt;

import java.util.List;

/**
 * The tap-to-translate service: a floating bubble over other apps. Tapping it opens its menu;
 * dragging it over text reads that text from the accessibility tree (RecognizeTextService) and
 * shows its translation in a panel; "translate screen" lays a translation over every text.
 */
public class TouchTranslatorService extends Service {
    /**
     * Null before onCreate and again after onDestroy of the current instance.
     */
    public static TouchTranslatorService instance;
    /**
     * Written only through Statics.setRunning; onCreate and onDestroy leave it as it is.
     */
    public static boolean isRunning;
    public static boolean isForeground;
    /** Set to open the text translator, G the voice translator, when MainActivity resumes. */
    public static boolean F;
    public static boolean G;
    public static final Statics Companion = new Statics();

    public WindowManager windowManager;
    /**
     * Layouts of the bubble, its expanded form, the panel and the full-screen overlay; all come
     * from params, so each is anchored at the top-left corner.
     */
    public WindowManager.LayoutParams bubbleParams;
    public WindowManager.LayoutParams expandedParams;
    public WindowManager.LayoutParams panelParams;
    public WindowManager.LayoutParams overlayParams;
    public Rect screenBounds;
    /**
     * Read once in onCreate, so it keeps the width the screen had at creation.
     */
    public int screenWidth;
    public int touchOffsetX;
    public int touchOffsetY;
    public int startX;
    public int startY;
    public boolean panelVisible;
    public boolean isTranslating;
    public boolean isDragging;
    public boolean isOverlayAnimating;
    /** The text under the bubble that the panel translates. */
    public String currentText = "";
    /**
     * onDestroy cancels this job, but the coroutines launched by translateNode and
     * translateCurrentText are not stored here.
     */
    public Job coroutineJob;
    /**
     * Both handlers post to the main thread, and onDestroy drops every pending message on each.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public GestureDetector gestureDetector;
    public OfflineTranslateUseCase translateOfflineRepository;

    /**
     * Each binding is filled in by its getter on the first call and reused after that.
     */
    private ImageFilterBinding overlayBinding;
    private HomeBinding homeBinding;
    private ConstraintRootBinding popupBinding;
    private ProgressBinding translationBinding;
    private RootOnlyBinding collapsedBinding;
    private Prefs prefs;

    /**
     * This getter and the four below build their binding through ServiceAction on the first call
     * and return the cached one after that, so each window's views are inflated once per service.
     */
    public ImageFilterBinding getOverlayBinding() {
        if (overlayBinding == null) overlayBinding = (ImageFilterBinding) new ServiceAction(this, 3).invoke();
        return overlayBinding;
    }

    public HomeBinding getHomeBinding() {
        if (homeBinding == null) homeBinding = (HomeBinding) new ServiceAction(this, 4).invoke();
        return homeBinding;
    }

    /** The panel's binding under its other name. */
    public HomeBinding getBinding() {
        return getHomeBinding();
    }

    public ConstraintRootBinding getPopupBinding() {
        if (popupBinding == null) popupBinding = (ConstraintRootBinding) new ServiceAction(this, 5).invoke();
        return popupBinding;
    }

    public ProgressBinding getTranslationBinding() {
        if (translationBinding == null) translationBinding = (ProgressBinding) new ServiceAction(this, 6).invoke();
        return translationBinding;
    }

    public RootOnlyBinding getCollapsedBinding() {
        if (collapsedBinding == null) collapsedBinding = (RootOnlyBinding) new ServiceAction(this, 7).invoke();
        return collapsedBinding;
    }

    public Prefs getPrefs() {
        // Backed by the private preference file touch_translator, opened on first use.
        if (prefs == null) prefs = new Prefs(getSharedPreferences("touch_translator", MODE_PRIVATE));
        return prefs;
    }

    /**
     * Returns no binder, so clients start this service rather than bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        translateOfflineRepository = new OfflineTranslateUseCase(new OfflineTranslator());
        // With top-left gravity, the bubble starts at the left edge, 200 pixels below the top.
        bubbleParams = params(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bubbleParams.x = 0;
        bubbleParams.y = 200;
        expandedParams = params(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        panelParams = params(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The overlay window fills the whole screen.
        overlayParams = params(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The per-text translations are laid into the collapsed container, shown over the screen
        // by the translation layer.
        getTranslationBinding().getRoot().addView(getCollapsedBinding().getRoot());
        // A lifted single tap runs the same OverlayClickListener click the bubble root would get,
        // and returning true marks the tap as consumed.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                new OverlayClickListener(TouchTranslatorService.this, 2).onClick(getOverlayBinding().getRoot());
                return true;
            }
        });
        // Touches on the bubble go to FloatingViewTouchListener along with the bubble's binding.
        getOverlayBinding().getRoot().setOnTouchListener(new FloatingViewTouchListener(0, this, getOverlayBinding()));

        ConstraintRootBinding popup = getPopupBinding();
        // Each menu button runs a ServiceAction on this service, except Home, which runs
        // UiActionRunner on the panel's binding.
        popup.btnTranslateScreen.setOnClickListener(v -> new ServiceAction(this, 11).invoke());
        popup.btnFloatingPanel.setOnClickListener(v -> new ServiceAction(this, 2).invoke());
        popup.btnLanguages.setOnClickListener(v -> new ServiceAction(this, 1).invoke());
        popup.btnCamera.setOnClickListener(v -> new ServiceAction(this, 10).invoke());
        popup.btnHome.setOnClickListener(v -> new UiActionRunner(11, getHomeBinding(), this).invoke());
        popup.btnClose.setOnClickListener(v -> new ServiceAction(this, 8).invoke());
        getHomeBinding().getRoot().setOnClickListener(new OverlayClickListener(this, 0));

        // Only the bubble window is added here. The others stay detached until something adds
        // them, which is why onDestroy checks each window token.
        windowManager.addView(getOverlayBinding().getRoot(), bubbleParams);
    }

    /** A window over other apps, placed from the top left, that never takes the keyboard. */
    private static WindowManager.LayoutParams params(int width, int height) {
        // Adding a TYPE_APPLICATION_OVERLAY window needs the draw-over-other-apps permission.
        // FLAG_NOT_FOCUSABLE also lets touches outside the window reach the app below, and
        // TRANSLUCENT lets transparent pixels show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With this gravity, x and y are offsets from the top-left corner of the screen.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, so the saved language pair is kept.
        if (intent != null) {
            // A missing extra comes back null, which leaves that language's stored value
            // unchanged.
            getPrefs().setLanguages(intent.getStringExtra("sourceLang"), intent.getStringExtra("targetLang"));
        }
        // Written true on every start command.
        getPrefs().setEnabled(true);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The job is cancelled with no cause.
        if (coroutineJob != null) coroutineJob.cancel((java.util.concurrent.CancellationException) null);
        mainHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        // Calling the getters here builds any binding not made yet; such a view was never added,
        // so its token is null and it is skipped. The collapsed container is not listed because it
        // sits inside the translation root.
        for (View view : new View[] {getOverlayBinding().getRoot(), getHomeBinding().getRoot(), getPopupBinding().getRoot(), getTranslationBinding().getRoot()}) {
            if (view.getWindowToken() != null) {
                // removeView throws if the window is already gone; the exception is ignored so the
                // remaining windows are still removed.
                try {
                    windowManager.removeView(view);
                } catch (Exception ignored) {
                }
            }
        }
        // Cleared only if no newer instance has taken the field.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** Reads the texts of [node]'s tree; with the panel hidden, the text under the bubble. */
    public void translateNode(AccessibilityNodeInfo node) {
        // Each call makes a new scope on the IO dispatcher and does not keep the job, so neither
        // coroutineJob nor onDestroy cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NodeTreeScannerKt.nodeTreeScanner(node, this, continuation));
    }

    /** Lays a translation over every text of the screen. */
    public void processRootNode(AccessibilityNodeInfo node) {
        // Set before the scan starts and not reset here, so the scan takes translateNode's
        // every-text path instead of the text under the bubble.
        panelVisible = true;
        translateNode(node);
    }

    /** Translates the text under the bubble online into the panel. */
    public void translateCurrentText() {
        // The spinner is shown on the calling thread before the request starts.
        getHomeBinding().progress.setVisibility(View.VISIBLE);
        // The text is copied first, so a change to currentText while the request waits does not
        // change what is sent.
        String text = currentText;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TranslateRequestCoroutineKt.translateRequest(this, text, continuation));
    }

    /**
     * Only a foreground process named exactly like the package counts, so a process such as
     * pkg:remote does not; a null list from the system gives false.
     */
    public boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Keeps line breaks through translation as a "<br>" token. */
    public String toInternalMarkup(String text) {
        // For example, "a\r\nb" becomes "a <br> b"; both \r\n and \n line ends match.
        return text.replaceAll("\\r?\\n", " <br> ");
    }

    public static String restoreMarkup(TouchTranslatorService service, String text) {
        // Removes the spaces around the token and ignores case, so both "a <br> b" and "a< BR >b"
        // become "a\nb"; null gives an empty string.
        return text == null ? "" : text.replaceAll("\\s*<\\s*[bB][rR]\\s*>\\s*", "\n");
    }

    /**
     * Gives the same result as restoreMarkup.
     */
    public static String formatTranslation(TouchTranslatorService service, String text) {
        return restoreMarkup(service, text);
    }

    /** The service's own settings: the languages it translates between and whether it is on. */
    public static final class Prefs {
        public final SharedPreferences sharedPreferences;

        Prefs(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        /**
         * A null language leaves the stored one unchanged, and apply writes to disk in the
         * background.
         */
        void setLanguages(String source, String target) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (source != null) editor.putString("sourceLang", source);
            if (target != null) editor.putString("targetLang", target);
            editor.apply();
        }

        /** The pair given at start, else the app's pair (the bubble's language menu sets it). */
        public String getSourceLanguage() {
            // The fallback is read on every call, so it follows the app's current pair until a
            // value is stored here; MyApplication must have been created before this runs.
            return sharedPreferences.getString("sourceLang", MyApplication.requireInstance().getAppComponent().preferencesProvider.get().getNewInputLanguage());
        }

        public String getTargetLanguage() {
            return sharedPreferences.getString("targetLang", MyApplication.requireInstance().getAppComponent().preferencesProvider.get().getNewOutputLanguage());
        }

        public String sourceLanguage() {
            return getSourceLanguage();
        }

        public String targetLanguage() {
            return getTargetLanguage();
        }

        public void setEnabled(boolean enabled) {
            sharedPreferences.edit().putBoolean("enabled", enabled).apply();
        }
    }

    /**
     * Companion-style access to the static fields.
     */
    public static final class Statics {
        private Statics() {
        }

        public TouchTranslatorService getInstance() {
            return instance;
        }

        public boolean isRunning() {
            return isRunning;
        }

        public void setRunning(boolean running) {
            isRunning = running;
        }

        /** Whether the accessibility service that reads other apps' texts is switched on. */
        public boolean isAccessibilityServiceActive(Context context) {
            // The setting is a colon-separated list of flattened component names, or null when no
            // service is enabled.
            String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabled == null) return false;
            ComponentName component = new ComponentName(context, RecognizeTextService.class);
            for (String service : enabled.split(":")) {
                // unflattenFromString also expands the short form pkg/.RecognizeTextService. It
                // returns null for a malformed entry, which never equals the component.
                ComponentName name = ComponentName.unflattenFromString(service);
                if (component.equals(name)) return true;
            }
            return false;
        }
    }
}
