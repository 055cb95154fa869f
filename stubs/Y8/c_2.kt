// Stand-in for ML Kit's LocalModel (custom object detection is not served).
package Y8

/** A detection model shipped with the app: an absolute path, an asset path or a uri (one of them). */
class c_2(val absoluteFilePath: String?, val assetFilePath: String?, val isManifestFile: Boolean)
