// Stand-in for the UMP SDK's ConsentDebugSettings: debug settings of a consent request.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    public static final class Builder {
        public Builder(Context context) {}

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
