package camera.core

import camera.config.ConfigOption

/** Visits the options of a configuration; returning false stops the walk. */
fun interface OptionVisitor {
    /**
     * Return true to go on to the next option, or false to stop.
     */
    fun visit(option: ConfigOption): Boolean
}
