// Stand-in for the AdMob SDK's AdMobAdapter: the key that AdMob network extras are filed under.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {}
