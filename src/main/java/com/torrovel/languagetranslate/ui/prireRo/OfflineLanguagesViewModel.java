/*
 * Downloads offline language packages. downloadLanguage checks the language code, then launches a
 * DownloadLanguageAction in the view model scope. The action receives this view model, which holds
 * the package repository and the status flow.
 */
package com.torrovel.languagetranslate.ui.prireRo;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.vision.visionkit.pipeline.CoroutineLauncher;
import com.google.android.libraries.vision.visionkit.pipeline.NullChecks;

import da.DownloadLanguageAction;
import da.DownloadStatus;

import dj.ViewModelScopes;

import h.OfflinePackageRepository;

import kj.MutableValueFlow;
import kj.ValueFlows;

public final class OfflineLanguagesViewModel extends ViewModel {
    public final OfflinePackageRepository offlinePackageRepository;
    public final MutableValueFlow downloadState;
    public final MutableValueFlow downloadStatus;


    // ---------------- Constructor ----------------
    public OfflineLanguagesViewModel(OfflinePackageRepository offlinePackageRepository) {
        this.offlinePackageRepository= offlinePackageRepository;


        // Starts as InProgress even before any download is requested.
        this.downloadState = ValueFlows.create(DownloadStatus.InProgress);

        // Both fields refer to one and the same flow, so a value set through either field is seen
        // through the other.
        this.downloadStatus = downloadState;
    }


    // ---------------- Function ----------------
    public final void downloadLanguage(String languageCode) {
        NullChecks.checkNotNullParameter(languageCode, "languageCode");


        // No dispatcher is given, unlike the IO launches used by the translate view models; the
        // code is checked before the launch, so a null code throws at once.
        CoroutineLauncher.launch(
                ViewModelScopes.getViewModelScope(this),
                null, 0,
                new DownloadLanguageAction(this, languageCode, null),
                3);
    }
}
