// Stand-in for ML Kit's translate registrar: lets RemoteModelManager reach the translation model files.
package com.google.mlkit.nl.translate;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration;
import java.util.Collections;
import java.util.List;

/** Named in the manifest's MlKitComponentDiscoveryService meta-data, like the other ML Kit registrars. */
public final class TranslateRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.intoSet(
                new RemoteModelManagerRegistration(TranslateRemoteModel.class, ModelStore::new),
                RemoteModelManagerRegistration.class));
    }
}
