// Stand-in for the Mintegral SDK's MBSplashHandler: a splash ad, which never loads here.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    /** There is never a loaded splash ad to show, so the container stays empty. */
    public void show(ViewGroup container, String bidToken) {}
}
