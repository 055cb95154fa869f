package com.google.android.gms.internal.ads

/** The AdMob SDK's custom-template native ad (the older format); no load here ever returns one. */
abstract class zzbft
