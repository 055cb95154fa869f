// Stand-in for the Vungle SDK's error class (named C0_2 in this build): a code and a message.
package com.vungle.ads;

public class C0_2 extends Exception {
    public final int code;

    public C0_2(int code, String message) {
        super(message);
        this.code = code;
    }
}
