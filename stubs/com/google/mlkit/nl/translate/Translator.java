// Stand-in for ML Kit's Translator: translates text between the two languages of its options.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import java.io.Closeable;

public interface Translator extends Closeable {
    Task<String> translate(String text);

    Task<Void> downloadModelIfNeeded();

    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    @Override
    void close();
}
