/*
 * Creates one of three components, chosen by the kind fixed at construction: 0 returns the CoreApp
 * singleton, 1 builds a ModelInfoRetriever, and any other value builds an AutoMlModelMigrator.
 * Dependencies come from the lookup, which must be an ItemLanguageBinding or the cast throws
 * ClassCastException.
 */
package app.automl;

import app.components.ComponentCreator;
import app.components.ComponentLookup;
import app.container.ItemLanguageBinding;
import app.core.CoreApp;
import app.database.ContrastViewState;
import app.modelfiles.ModelFileHelper;
import app.modelfiles.ModelFileMigrator;
import app.tasks.DispatchedTask;

import android.content.Context;

/**
 * Creates the app instance, the model info retriever or the AutoML migrator, depending on kind.
 */
public final class ComponentFactory implements ComponentCreator {
    public static final ComponentFactory APP;
    public static final ComponentFactory MODEL_INFO_RETRIEVER = new ComponentFactory(1);
    public static final ComponentFactory AUTOML_MIGRATOR = new ComponentFactory(2);
    public final int kind;

    public ComponentFactory(final int kind) {
        this.kind = kind;
    }

    static {
        APP = new ComponentFactory(0);
    }

    @Override
    public final Object create(final ComponentLookup lookup) {
        switch (this.kind) {
            // Serves AUTOML_MIGRATOR (kind 2) and any unlisted kind. A DispatchedTask for the
            // migrator is queued on the migrator's own executor during create, before the migrator
            // is returned.
            default: {
                final ItemLanguageBinding container = (ItemLanguageBinding) lookup;
                final ModelFileMigrator migrator = new AutoMlModelMigrator((Context) container.get(Context.class), (ModelFileHelper) container.get(ModelFileHelper.class));
                final DispatchedTask task = new DispatchedTask(migrator, 15);
                ((ContrastViewState) migrator.executor).execute(task);
                return migrator;
            }
            case 1: {
                final ItemLanguageBinding container = (ItemLanguageBinding) lookup;
                return new ModelInfoRetriever((CoreApp) container.get(CoreApp.class), (ModelFileHelper) container.get(ModelFileHelper.class));
            }
            case 0: {
                return CoreApp.getInstance();
            }
        }
    }
}
