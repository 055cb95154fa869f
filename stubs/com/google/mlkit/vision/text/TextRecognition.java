// Stand-in for ML Kit's TextRecognition (served by play-services-mlkit-text-recognition-common, whose
// bundled recognizer loads an Android-only native OCR pipeline that can't run on a host JVM): the
// recognizer it gives reads the picture with Tesseract (Debian's libtesseract5 and its English data,
// through tess4j) and returns the served Text with one block per Tesseract block, one line per line.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.sun.jna.Pointer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

public class TextRecognition {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private TextRecognition() {}

    /**
     * The options are ignored: every client reads English with Tesseract whatever script they
     * name, unlike ML Kit, which picks its recognizer from them.
     */
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractRecognizer();
    }

    private static final class TesseractRecognizer implements TextRecognizer {
        @Override
        public Task<Text> process(InputImage image) {
            // Only bitmap inputs are read here, and their rotation is ignored, while ML Kit's
            // recognizer also takes media images and byte buffers and applies the rotation.
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                return Tasks.forException(new MlKitException("Only bitmap images are read here", MlKitException.INVALID_ARGUMENT));
            }
            TaskCompletionSource<Text> result = new TaskCompletionSource<>();
            WORKER.execute(() -> {
                try {
                    result.setResult(read(bitmap));
                } catch (Throwable e) {
                    result.setException(new MlKitException("Failed to run text recognizer: " + e, MlKitException.INTERNAL));
                }
            });
            return result.getTask();
        }

        private static Text read(Bitmap bitmap) throws MlKitException {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] argb = new int[w * h];
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
            ByteBuffer gray = ByteBuffer.allocateDirect(w * h);
            for (int p : argb) gray.put((byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000));
            gray.flip();
            TessAPI api = TessAPI.INSTANCE;
            ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();
            try {
                if (api.TessBaseAPIInit3(handle, null, "eng") != 0) {
                    throw new MlKitException("Tesseract has no English data", MlKitException.UNAVAILABLE);
                }
                api.TessBaseAPISetImage(handle, gray, w, h, 1, w);
                api.TessBaseAPIRecognize(handle, null);
                ITessAPI.TessResultIterator lines = api.TessBaseAPIGetIterator(handle);
                List<Text.TextBlock> blocks = new ArrayList<>();
                if (lines != null) {
                    ITessAPI.TessPageIterator page = api.TessResultIteratorGetPageIterator(lines);
                    List<Text.Line> blockLines = new ArrayList<>();
                    do {
                        if (api.TessPageIteratorIsAtBeginningOf(page, ITessAPI.TessPageIteratorLevel.RIL_BLOCK) == ITessAPI.TRUE) {
                            addBlock(blocks, blockLines);
                        }
                        Pointer utf8 = api.TessResultIteratorGetUTF8Text(lines, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE);
                        if (utf8 == null) continue;
                        String text = utf8.getString(0, "UTF-8").trim();
                        api.TessDeleteText(utf8);
                        if (text.isEmpty()) continue;
                        IntBuffer l = IntBuffer.allocate(1), t = IntBuffer.allocate(1), r = IntBuffer.allocate(1), b = IntBuffer.allocate(1);
                        api.TessPageIteratorBoundingBox(page, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE, l, t, r, b);
                        Rect box = new Rect(l.get(0), t.get(0), r.get(0), b.get(0));
                        float confidence = api.TessResultIteratorConfidence(lines, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE) / 100f;
                        // Each line gets no elements, an angle of 0 and the language "en", where
                        // ML Kit's lines list their words as elements.
                        blockLines.add(new Text.Line(text, box, corners(box), "en", null, new ArrayList<>(), 0f, confidence));
                    } while (api.TessPageIteratorNext(page, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE) == ITessAPI.TRUE);
                    addBlock(blocks, blockLines);
                    api.TessResultIteratorDelete(lines);
                }
                List<String> texts = new ArrayList<>();
                for (Text.TextBlock block : blocks) texts.add(block.getText());
                return new Text(String.join("\n", texts), blocks);
            } finally {
                api.TessBaseAPIEnd(handle);
                api.TessBaseAPIDelete(handle);
            }
        }

        // Ends the block whose lines were gathered so far.
        private static void addBlock(List<Text.TextBlock> blocks, List<Text.Line> lines) {
            if (lines.isEmpty()) return;
            Rect box = new Rect(lines.get(0).getBoundingBox());
            List<String> texts = new ArrayList<>();
            for (Text.Line line : lines) {
                box.union(line.getBoundingBox());
                texts.add(line.getText());
            }
            blocks.add(new Text.TextBlock(String.join("\n", texts), box, corners(box), "en", null, new ArrayList<>(lines)));
            lines.clear();
        }

        private static List<Point> corners(Rect box) {
            return Arrays.asList(new Point(box.left, box.top), new Point(box.right, box.top),
                new Point(box.right, box.bottom), new Point(box.left, box.bottom));
        }

        @Override
        public void close() {}

        @Override
        public int getDetectorType() {
            return TYPE_TEXT_RECOGNITION;
        }

        /**
         * Throws here, whereas ML Kit's recognizer also reads an MlImage.
         */
        @Override
        public Task<Text> process(MlImage image) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Text> process(Bitmap bitmap, int rotationDegrees) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Text> process(Image image, int rotationDegrees) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Text> process(Image image, int rotationDegrees, android.graphics.Matrix matrix) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Text> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
            throw new UnsupportedOperationException();
        }

        @Override
        public com.google.android.gms.common.Feature[] getOptionalFeatures() {
            throw new UnsupportedOperationException();
        }
    }
}
