package app.download

/** A screen model that can download an offline language package by its code. */
interface PackageDownloadViewModel {
    fun startDownload(packageCode: String)
}
