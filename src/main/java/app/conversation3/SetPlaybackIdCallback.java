/*
 * Callback that takes a Long and stores it on the fragment through setNetworkCallbackTime. Kind 0
 * and every other kind do exactly the same.
 */
package app.conversation3;

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetPlaybackIdCallback implements Function1 {

    public final int kind;
    public final ConversationFragment fragment;

    public SetPlaybackIdCallback(ConversationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The argument must be a non-null Long. Null fails on unboxing with NullPointerException,
        // and any other type fails with ClassCastException.
        long longValue = ((Long) value).longValue();
        switch (kind) {
            case 0 -> {
                this.fragment.setNetworkCallbackTime(Long.valueOf(longValue));
                return Unit.INSTANCE;
            }
            default -> {
                this.fragment.setNetworkCallbackTime(Long.valueOf(longValue));
                return Unit.INSTANCE;
            }
        }
    }
}
