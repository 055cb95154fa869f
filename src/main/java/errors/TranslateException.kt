package errors

import com.google.mlkit.common.MlKitException

/** A translate model failure with its ML Kit error code. */
class TranslateException(message: String, code: Int) : MlKitException(message, code)
