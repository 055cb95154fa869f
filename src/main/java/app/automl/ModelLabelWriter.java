/*
 * Writes the labels file and a fixed image-labeling manifest for an AutoML model from the
 * inferenceInfo object in the backend's JSON response. Both files are placed through
 * ModelFileHelper.getModelFile under the model's unique name and type. The class also builds the
 * failure record that ModelInfoRetriever logs when a request fails. The CoreApp it holds is read
 * by ModelInfoRetriever for options and is not used here.
 */
package app.automl;

import app.core.CoreApp;
import app.database.lineView;
import app.errors.ModelException;
import app.modelfiles.ModelFileHelper;
import app.remote.PermissionClickLambda;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.internal.mlkit_linkfirebase.zzgx;
import com.google.android.gms.internal.mlkit_linkfirebase.zzhd;
import com.google.android.gms.internal.mlkit_linkfirebase.zzkb;
import com.google.android.gms.internal.mlkit_linkfirebase.zzkc;
import com.google.android.gms.internal.mlkit_linkfirebase.zzkd;
import com.google.android.gms.internal.mlkit_linkfirebase.zzke;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModelLabelWriter {
    /**
     * Shared with ModelInfoRetriever, so both classes log under the same tag.
     */
    public static final GmsLogger LOGGER = new GmsLogger("FBModelInfoRetriBase", "");
    public final ModelFileHelper modelStorage;
    public final CoreApp firebaseApp;

    public ModelLabelWriter(final CoreApp firebaseApp, final ModelFileHelper modelStorage) {
        this.firebaseApp = firebaseApp;
        this.modelStorage = modelStorage;
    }

    /**
     * Records a failed model info retrieval with the given error and HTTP status code.
     */
    public static void logRetrievalFailure(final zzkb logger, final PermissionClickLambda permissionClickLambda, final zzgx error, final int httpCode) {
        // Every field except the error and the HTTP code is fixed, including model type UNKNOWN
        // and result MODEL_INFO_RETRIEVAL_FAILED; callers pass 0 when no status was received.
        final zzke options = zzke.zzb();
        final zzkc event = zzkd.zzh();
        event.zzb(error);
        event.zzg("NA");
        event.zzf(false);
        event.zze(false);
        event.zzd(lineView.UNKNOWN);
        event.zza(zzhd.MODEL_INFO_RETRIEVAL_FAILED);
        event.zzc(httpCode);
        logger.zzc(options, permissionClickLambda, event.zzh());
    }

    /**
     * Writes the labels file and manifest of an AutoML model from the backend's inference info.
     */
    public final void writeModelFiles(final PermissionClickLambda permissionClickLambda, final JSONObject jsonObject) throws ModelException, JSONException {
        final JSONObject optJSONObject = jsonObject.optJSONObject("inferenceInfo");
        // With no inferenceInfo object the method returns without writing files or raising
        // anything, whatever the model type.
        if (optJSONObject == null) {
            return;
        }
        final JSONArray optJSONArray = optJSONObject.optJSONArray("labels");
        if (optJSONArray != null) {
            if (optJSONArray.length() != 0) {
                // All labels are read into a list before labels.txt is opened.
                final ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < optJSONArray.length(); ++i) {
                    list.add(optJSONArray.getString(i));
                }
                final String uniqueName = permissionClickLambda.getUniqueModelName();
                final lineView modelType = permissionClickLambda.modelType;
                final File labelsFile = modelStorage.getModelFile(uniqueName, modelType, "labels.txt");
                // Example: labels ["cat", "dog"] produce a UTF-8 labels.txt holding "cat" and
                // "dog", each followed by a line separator. Try-with-resources closes the writer
                // on both success and failure.
                try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(labelsFile), Charset.forName("UTF-8")))) {
                    for (final String label : list) {
                        bufferedWriter.write(label);
                        bufferedWriter.newLine();
                    }
                }
                catch (IOException ex) {
                    final String value = String.valueOf(uniqueName);
                    throw new ModelException(13, ((value.length() != 0) ? "Failed to write labels file for the AutoML model: ".concat(value) : new String("Failed to write labels file for the AutoML model: ")), ex);
                }
                final String manifestName = permissionClickLambda.getUniqueModelName();
                final File manifestFile = this.modelStorage.getModelFile(manifestName, modelType, "manifest.json");
                try (BufferedWriter bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(manifestFile), Charset.forName("UTF-8")))) {
                    // The manifest is always the same image-labeling text pointing at model.tflite
                    // and labels.txt, whatever the labels were. If this write fails, the labels
                    // file written above stays in place.
                    bufferedWriter2.write("{\n\t\"modelType\": \"IMAGE_LABELING\",\n\t\"modelFile\": \"model.tflite\",\n\t\"labelsFile\": \"labels.txt\"\n}");
                }
                catch (IOException ex2) {
                    final String value2 = String.valueOf(manifestName);
                    throw new ModelException(13, ((value2.length() != 0) ? "Failed to write manifest json for the AutoML model: ".concat(value2) : new String("Failed to write manifest json for the AutoML model: ")), ex2);
                }
                // Returning here skips the type check below, which applies only when the labels
                // are absent or empty.
                return;
            }
        }
        // Missing or empty labels are accepted only for CUSTOM models; any other type raises code
        // 13.
        if (permissionClickLambda.modelType != lineView.CUSTOM) {
            throw new ModelException("Cannot parse AutoML model's labels from model downloading backend.", 13);
        }
    }
}
