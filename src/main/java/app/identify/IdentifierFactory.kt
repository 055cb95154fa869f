package app.identify

import app.mlkit.MlKitContext

/** Builds language identifiers in ML Kit's container. */
class IdentifierFactory(val context: MlKitContext)
