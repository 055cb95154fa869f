package com.applovin.impl.sdk

/** AppLovin SDK internal (minified name): its event bus's event and listener. No AppLovin ad is ever loaded here. */
class c_2 {
    class a_2

    /**
     * Implemented by whatever listens for a_2 events.
     */
    interface b_2 {
        fun a(event: a_2)
    }
}
