package app.mlkit

/** Where ML Kit's container keeps the translate models. */
interface ModelStorage
