/*
 * Migrates AutoML models from a legacy layout, where each model keeps numbered version
 * subdirectories, into storage provided by ModelFileHelper. processDirectory handles one directory
 * at a time. For a model directory, it moves the latest version's model, labels and manifest into
 * a fresh "0" subdirectory of the model's new location, removes the legacy copy and runs
 * ModelFileHelper.migrateModelFiles. On success it stores the model file's hash through the
 * FragmentOnboardingBinding component. A "temp" directory is deleted, and every directory passed
 * in is finally handed to cleanUpDirectory.
 */
package app.automl;

import app.database.FragmentOnboardingBinding;
import app.floating.handlers.TextHelper;
import app.database.lineView;
import app.errors.ModelException;
import app.hashing.ModelHasher;
import app.modelfiles.ModelFileHelper;
import app.modelfiles.ModelFileMigrator;
import app.models.AutoMlModel;
import app.remote.PermissionClickLambda;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import java.io.File;

/**
 * Moves AutoML models from the legacy directory layout into the current model storage.
 */
public final class AutoMlModelMigrator extends ModelFileMigrator {
    public static final GmsLogger LOGGER = new GmsLogger("FirebaseAutoMLMigrator", "");

    public AutoMlModelMigrator(final Context context, final ModelFileHelper modelFileHelper) {
        super(context, modelFileHelper);
    }

    @Override
    public final String getModelsSubdirectory() {
        return "com.google.firebase.ml.automl.models";
    }

    @Override
    public final void processDirectory(final File file) {
        if (!file.isDirectory()) {
            return;
        }

        // modelStorage is inherited from the base class and was filled by the constructor; the
        // cast gives access to the ModelFileHelper methods that locate and migrate model files.
        final ModelFileHelper helper = (ModelFileHelper) modelStorage;
        if (ModelFileMigrator.isModelDirectoryName(file.getName())) {
            // Each child is treated as one model directory named after its model.
            // Preconditions.checkNotNull throws NullPointerException when listFiles returns null,
            // such as on an I/O error, which aborts this call before any cleanup.
            for (final File listFile : Preconditions.checkNotNull(file.listFiles())) {
                final int version = ModelFileHelper.findLatestVersion(listFile);
                // -1 means no version was found, and such a model is left untouched, as is one
                // whose latest version entry is not a directory. Example: version 3 of model
                // "flowers" is read from "<path>/flowers/3".
                if (version != -1) {
                    final File versionDir = new File(listFile.getAbsolutePath() + "/" + version);
                    if (versionDir.isDirectory()) {
                        final String name = listFile.getName();
                        final lineView modelType = lineView.CUSTOM;
                        File targetDir;
                        try {
                            // Every migrated model goes under the CUSTOM type, into subdirectory
                            // "0" of the directory the helper returns; if the helper throws, only
                            // this model is skipped.
                            targetDir = new File(helper.getModelDirectory(name, modelType, false), "0");
                        }
                        catch (ModelException ex) {
                            final String value = String.valueOf(name);
                            LOGGER.e("FirebaseAutoMLMigrator", (value.length() != 0) ? "Error creating model directory for ".concat(value) : new String("Error creating model directory for "), ex);
                            continue;
                        }
                        if (!targetDir.exists()) {
                            // mkdir creates only the last path level; if it fails the model is
                            // skipped and its legacy files stay where they were.
                            if (!targetDir.mkdir()) {
                                final String value2 = String.valueOf(name);
                                LOGGER.e("FirebaseAutoMLMigrator", (value2.length() != 0) ? "Error creating model directory for ".concat(value2) : new String("Error creating model directory for "));
                                continue;
                            }
                        }
                        final File targetModelFile = new File(targetDir, "model.tflite");
                        // Only these three named files are moved; anything else under the version
                        // directory is removed with the legacy directory below.
                        ModelFileMigrator.moveFile(new File(versionDir, "model.tflite"), targetModelFile);
                        ModelFileMigrator.moveFile(new File(versionDir, "labels.txt"), new File(targetDir, "labels.txt"));
                        ModelFileMigrator.moveFile(new File(versionDir, "manifest.json"), new File(targetDir, "manifest.json"));
                        // From here the model's files exist only under targetDir, so the two
                        // failure paths below, an exception or a false result, delete targetDir
                        // and leave no copy of that model.
                        ModelFileHelper.deleteRecursively(listFile);
                        boolean migrated;
                        try {
                            // A ModelException skips to the next model, while a false result falls
                            // through to the delete after this block.
                            migrated = helper.migrateModelFiles(name, modelType);
                        }
                        catch (ModelException ex) {
                            final String value3 = String.valueOf(name);
                            LOGGER.e("FirebaseAutoMLMigrator", (value3.length() != 0) ? "Error migrating model files for ".concat(value3) : new String("Error migrating model files for "));
                            ModelFileHelper.deleteRecursively(targetDir);
                            continue;
                        }
                        if (migrated) {
                            // The hash is computed from the moved model file; when hashFile
                            // returns null the migrated files are kept but no hash is stored.
                            final String hash = ModelHasher.hashFile(targetModelFile);
                            if (hash != null) {
                                String s = "Calculated hash value is: ";
                                if (hash.length() != 0) {
                                    s = "Calculated hash value is: ".concat(hash);
                                }
                                LOGGER.d("FirebaseAutoMLMigrator", s);
                                // The hash store comes from the TextHelper singleton, and the hash
                                // is keyed by a PermissionClickLambda wrapping a new AutoMlModel
                                // built from the directory name.
                                final FragmentOnboardingBinding hashStore = (FragmentOnboardingBinding) TextHelper.getInstance().get(FragmentOnboardingBinding.class);
                                // checkArgument throws IllegalArgumentException for an empty name
                                // before the model object is built.
                                Preconditions.checkArgument(!TextUtils.isEmpty(name), "Model name cannot be null or empty");
                                final AutoMlModel model = new AutoMlModel(name);
                                Preconditions.checkNotNull(model);
                                hashStore.saveModelHash(new PermissionClickLambda(model), hash);
                            }
                            continue;
                        }
                        ModelFileHelper.deleteRecursively(targetDir);
                    }
                }
            }
        }
        else if (file.getName().equals("temp")) {
            // A leftover "temp" directory is removed outright rather than migrated.
            ModelFileHelper.deleteRecursively(file);
        }
        // Runs for model directories, "temp" and any other directory alike; non-directories
        // returned at the top and never reach it.
        ModelFileMigrator.cleanUpDirectory(file);
    }
}
