/*
 * Runs as a coroutine block that requests a download of one translation model and hands the
 * resulting Task to callback adapters. The constructor captures the manager, model, conditions and
 * dispatcher. create copies them into a fresh instance for each new continuation, and invoke
 * builds that instance and runs invokeSuspend at once with Unit. invokeSuspend does not suspend:
 * it builds the Task, attaches the listeners and returns Unit before the download finishes, so the
 * outcome arrives later through the listeners.
 */
package app.mlkit;

import listeners.ListenerAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import bundles.BundleFactory;

import kotlinx.coroutines.CoroutineScope;

import models.RemoteModelManager;

import com.google.mlkit.common.model.DownloadConditions;

import modelmanagers.ModelManager;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

import app.callbacks2.CallbackDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import javax.inject.Provider;

import com.google.mlkit.common.MlKitException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadConditions conditions;
    public final CallbackDispatcher listeners;
    public final RemoteModelManager registry;
    public final TranslateRemoteModel remoteModel;

    public ModelDownloadContinuation(RemoteModelManager remoteModelManager, TranslateRemoteModel languageItem, DownloadConditions downloadConditions, CallbackDispatcher callbackDispatcher, Continuation continuation2) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation2);
        this.registry = remoteModelManager;
        this.remoteModel = languageItem;
        this.conditions = downloadConditions;
        this.listeners = callbackDispatcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The first argument is ignored; only the captured fields and the new continuation carry
        // over.
        return new ModelDownloadContinuation(this.registry, this.remoteModel, this.conditions, this.listeners, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so passing anything else fails with
        // ClassCastException.
        return ((ModelDownloadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Starts the download through the registered model manager and reports the outcome to the listeners.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any checks or download work.
        ResultKt.throwOnFailure(obj);
        RemoteModelManager remoteModelManager = this.registry;
        TranslateRemoteModel languageItem = this.remoteModel;
        // A null model or null conditions throws here, before any Task is created.
        Preconditions.checkNotNull(languageItem, "RemoteModel cannot be null");
        DownloadConditions downloadConditions = this.conditions;
        Preconditions.checkNotNull(downloadConditions, "DownloadConditions cannot be null");
        // A key mapped to a null provider fails the checkNotNull below instead of taking the error
        // Task.
        HashMap managerProviders = remoteModelManager.modelManagerProviders;
        // With no provider registered for TranslateRemoteModel, the download is not started and the
        // failure path gets an MlKitException with code 13.
        Task task = managerProviders.containsKey(TranslateRemoteModel.class)
                ? ((ModelManager) Preconditions.checkNotNull((Provider) managerProviders.get(TranslateRemoteModel.class)).get()).downloadModel(languageItem, downloadConditions)
                : Tasks.forException(new MlKitException(BundleFactory.concat("Feature model '", TranslateRemoteModel.class.getSimpleName(),
                "' doesn't have a corresponding modelmanager registered."), 13));
        CallbackDispatcher callbackDispatcher = this.listeners;
        // Successes go through a second dispatcher built from the original with argument 3, while
        // failures go straight to the original. Adapters 17 and 18 wrap each path.
        CallbackDispatcher successDispatcher = new CallbackDispatcher(callbackDispatcher, 3);
        task.addOnSuccessListener(new ListenerAdapter(successDispatcher, 17)).addOnFailureListener(new ListenerAdapter(callbackDispatcher, 18));
        return Unit.INSTANCE;
    }
}
