// Stand-in for ML Kit's on-device translator: translates word by word from WordList.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

final class WordTranslator implements Translator {
    private final String source;
    private final String target;

    WordTranslator(String source, String target) {
        this.source = source;
        this.target = target;
    }

    /** Fails when a model of either language is not downloaded, as the real translator does. */
    @Override
    public Task<String> translate(String text) {
        for (String language : new String[] {source, target}) {
            if (!ModelStore.has(language)) {
                return Tasks.forException(new MlKitException(
                        "The translation model for '" + language + "' is not downloaded.", MlKitException.NOT_FOUND));
            }
        }
        return Tasks.forResult(WordList.get().translate(text, source, target));
    }

    @Override
    public Task<Void> downloadModelIfNeeded() {
        return ModelStore.add(source, target);
    }

    @Override
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        // The conditions are ignored and the task is complete on return, unlike ML Kit's.
        return ModelStore.add(source, target);
    }

    @Override
    public void close() {}
}
