// Stand-in for ML Kit's translation model storage: a downloaded model is a file named by its language.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Models live in files/translate_models of the app. English is the pivot of the word list, so it
 * ships with it: it always counts as downloaded and cannot be deleted.
 */
final class ModelStore implements RemoteModelManagerInterface<TranslateRemoteModel> {
    static final String PIVOT = "en";

    private static File dir() {
        return new File(MlKitContext.getInstance().getApplicationContext().getFilesDir(), "translate_models");
    }

    static boolean has(String language) {
        return PIVOT.equals(language) || new File(dir(), language).isFile();
    }

    static Task<Void> add(String... languages) {
        try {
            for (String language : languages) {
                if (has(language)) continue;
                File dir = dir();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                try (FileOutputStream out = new FileOutputStream(new File(dir, language))) {
                    // The file holds only the language code; ML Kit fetches a real model over the
                    // network.
                    out.write(language.getBytes(StandardCharsets.UTF_8));
                }
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new MlKitException("Model download failed: " + e.getMessage(), MlKitException.INTERNAL, e));
        }
    }

    /** Runs a download at the main thread's next turn: like ML Kit's, the task completes later, not in the call. */
    private static final Executor NEXT_TURN = command -> new Handler(Looper.getMainLooper()).post(command);

    @Override
    public Task<Void> download(TranslateRemoteModel model, DownloadConditions conditions) {
        // The conditions are ignored, so a download never waits for Wi-Fi or charging as ML Kit's
        // can.
        return Tasks.<Void>forResult(null).continueWithTask(NEXT_TURN, done -> add(model.getLanguage()));
    }

    @Override
    public Task<Void> deleteDownloadedModel(TranslateRemoteModel model) {
        File file = new File(dir(), model.getLanguage());
        if (file.exists() && !file.delete()) {
            return Tasks.forException(new MlKitException("Cannot delete " + file, MlKitException.INTERNAL));
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Set<TranslateRemoteModel>> getDownloadedModels() {
        Set<TranslateRemoteModel> models = new HashSet<>();
        models.add(new TranslateRemoteModel(PIVOT));
        String[] names = dir().list();
        if (names != null) {
            for (String name : names) models.add(new TranslateRemoteModel(name));
        }
        return Tasks.forResult(models);
    }

    @Override
    public Task<Boolean> isModelDownloaded(TranslateRemoteModel model) {
        return Tasks.forResult(has(model.getLanguage()));
    }
}
