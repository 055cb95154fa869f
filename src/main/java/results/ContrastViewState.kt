package results

import fenvofen.ElvaNiaResponseModel

/** The state of a spelling check: nothing asked, waiting, the answer, or a failure. */
sealed class ContrastViewState

/**
 * These states carry no data, so each is one shared instance, compared by identity.
 */
object IdleResult : ContrastViewState()

object PlaceholderResult : ContrastViewState()

data class SuccessResult(val data: ElvaNiaResponseModel) : ContrastViewState()

data class ErrorResult(val message: String) : ContrastViewState()
