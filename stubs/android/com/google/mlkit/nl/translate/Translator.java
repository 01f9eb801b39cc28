// Stand-in for ML Kit translation (com.google.mlkit:translate), not served here: no translation model, the text is returned as it is.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.Closeable;

public class Translator implements Closeable {
    Translator() {}

    /** Nothing to download: already complete. */
    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forResult(null);
    }

    /** Returns the text unchanged. */
    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }

    /** No model is held: nothing to release. */
    @Override
    public void close() {}
}
