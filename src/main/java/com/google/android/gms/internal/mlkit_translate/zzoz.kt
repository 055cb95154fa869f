package com.google.android.gms.internal.mlkit_translate

/** The kind of translate model an event is about. */
enum class zzoz { BASE_TRANSLATE, CUSTOM }
