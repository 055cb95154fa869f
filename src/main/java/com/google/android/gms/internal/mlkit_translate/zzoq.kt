package com.google.android.gms.internal.mlkit_translate

/** The model-management event types that are logged. */
enum class zzoq { REMOTE_MODEL_DELETE_ON_DEVICE, REMOTE_MODEL_IS_DOWNLOADED }
