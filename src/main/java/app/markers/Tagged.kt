/*
 * Implemented by things that can hand out their MetadataBundle.
 */
package app.markers

import app.camera.MetadataBundle

interface Tagged {
    fun tagBundle(): MetadataBundle
}
