/*
 * Returns a new CheckBoxDialogBinding on every get call, built from the current instance values of
 * four AdContainerBinding holders. The values are read at call time and cast to ServiceHandle,
 * ServiceHandle, ComponentHandle and Executor. Each holder must therefore already carry an object
 * of that type, or get throws ClassCastException.
 */
package app.provider;

import app.components.ComponentHandle;
import app.floating.handlers.CheckBoxDialogBinding;
import app.handles.ServiceHandle;
import inject.InstanceProvider;

import java.util.concurrent.Executor;

public final class ModelRetrieverProvider implements InstanceProvider {
    public final AdContainerBinding newMediaType;
    public final AdContainerBinding setTheme;
    public final AdContainerBinding layoutType;
    public final AdContainerBinding styles;

    public ModelRetrieverProvider(AdContainerBinding styleMode, AdContainerBinding newMediaType, AdContainerBinding layoutType, AdContainerBinding styles) {
        // The first constructor argument is stored in setTheme and passed first to
        // CheckBoxDialogBinding, so positions match between the two calls.
        this.setTheme = styleMode;
        this.newMediaType = newMediaType;
        this.layoutType = layoutType;
        this.styles = styles;
    }

    @Override
    public final Object get() {
        ServiceHandle adMediaOverride = (ServiceHandle) setTheme.instance;
        ServiceHandle setAdLayout = (ServiceHandle) newMediaType.instance;
        ComponentHandle styleProvider = (ComponentHandle) layoutType.instance;
        Executor bindButtonDates = (Executor) styles.instance;
        return new CheckBoxDialogBinding(adMediaOverride, setAdLayout, styleProvider, bindButtonDates);
    }
}
