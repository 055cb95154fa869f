/*
 * Encodes a zzhf event through the ObjectEncoder interface by writing seven named fields into a
 * LanguageDialogFragment context. A static initializer builds one AdContainerBinding descriptor
 * per field, each holding the annotation returned by a_2.g for that field's number. encode then
 * adds the descriptors one after another in that same order, so both lists must be kept aligned
 * when a field is added or removed.
 */
package com.google.android.gms.internal.mlkit_linkfirebase;

import encoders.AdContainerBinding;
import encoders.ObjectEncoder;
import app.ui.actions.LanguageDialogFragment;

import com.google.android.gms.ads.internal.client.a_2;

import app.ui.BindingUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Has no state of its own, so the single shared zza instance can serve every encode call.
 */
final class zzdu implements ObjectEncoder {

    /**
     * The private constructor means this is the only instance.
     */
    static final zzdu zza = new zzdu();

    /**
     * Field descriptors zzb through zzh stand for field numbers 1 through 7 and are assigned once
     * in the static block below.
     */
    private static final AdContainerBinding zzb;
    private static final AdContainerBinding zzc;
    private static final AdContainerBinding zzd;
    private static final AdContainerBinding zze;
    private static final AdContainerBinding zzf;
    private static final AdContainerBinding zzg;
    private static final AdContainerBinding zzh;

    private zzdu() {
    }

    static {
        // Each block keys its annotation by its annotationType and wraps the map with
        // BindingUtils.unmodifiableCopy, so each descriptor carries exactly one annotation entry.
        Annotation optionsAnnotation = a_2.g(1);
        HashMap optionsProperties = new HashMap();
        optionsProperties.put(optionsAnnotation.annotationType(), optionsAnnotation);
        zzb = new AdContainerBinding("options", BindingUtils.unmodifiableCopy(optionsProperties));

        Annotation roughDurationAnnotation = a_2.g(2);
        HashMap roughDurationProperties = new HashMap();
        roughDurationProperties.put(roughDurationAnnotation.annotationType(), roughDurationAnnotation);
        zzc = new AdContainerBinding("roughDownloadDurationMs", BindingUtils.unmodifiableCopy(roughDurationProperties));

        Annotation errorCodeAnnotation = a_2.g(3);
        HashMap errorCodeProperties = new HashMap();
        errorCodeProperties.put(errorCodeAnnotation.annotationType(), errorCodeAnnotation);
        zzd = new AdContainerBinding("errorCode", BindingUtils.unmodifiableCopy(errorCodeProperties));

        Annotation exactDurationAnnotation = a_2.g(4);
        HashMap exactDurationProperties = new HashMap();
        exactDurationProperties.put(exactDurationAnnotation.annotationType(), exactDurationAnnotation);
        zze = new AdContainerBinding("exactDownloadDurationMs", BindingUtils.unmodifiableCopy(exactDurationProperties));

        Annotation downloadStatusAnnotation = a_2.g(5);
        HashMap downloadStatusProperties = new HashMap();
        downloadStatusProperties.put(downloadStatusAnnotation.annotationType(), downloadStatusAnnotation);
        zzf = new AdContainerBinding("downloadStatus", BindingUtils.unmodifiableCopy(downloadStatusProperties));

        Annotation failureStatusAnnotation = a_2.g(6);
        HashMap failureStatusProperties = new HashMap();
        failureStatusProperties.put(failureStatusAnnotation.annotationType(), failureStatusAnnotation);
        zzg = new AdContainerBinding("downloadFailureStatus", BindingUtils.unmodifiableCopy(failureStatusProperties));

        Annotation mddErrorCodesAnnotation = a_2.g(7);
        HashMap mddErrorCodesProperties = new HashMap();
        mddErrorCodesProperties.put(mddErrorCodesAnnotation.annotationType(), mddErrorCodesAnnotation);
        zzh = new AdContainerBinding("mddDownloadErrorCodes", BindingUtils.unmodifiableCopy(mddErrorCodesProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casts both arguments, so a value that is not a zzhf or a context that is not a
        // LanguageDialogFragment throws ClassCastException before anything is written.
        zzhf event = (zzhf) value;
        LanguageDialogFragment objectEncoderContext = (LanguageDialogFragment) context;
        // Fields the event does not carry are written as null.
        objectEncoderContext.add(zzb, event.zzc());
        // roughDownloadDurationMs, exactDownloadDurationMs and mddDownloadErrorCodes are written
        // as null on every call, whatever the event holds.
        objectEncoderContext.add(zzc, null);
        objectEncoderContext.add(zzd, event.zza());
        objectEncoderContext.add(zze, null);
        objectEncoderContext.add(zzf, event.zzb());
        // downloadFailureStatus comes from zzd, and errorCode from zza.
        objectEncoderContext.add(zzg, event.zzd());
        objectEncoderContext.add(zzh, null);
    }
}
