package app.upgrade

/** Hilt's injector for the upgrade dialog; the fragment component implements it. */
interface UpgradeDialogFragmentInjector
