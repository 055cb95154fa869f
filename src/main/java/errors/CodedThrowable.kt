package errors

class CodedThrowable : Throwable {
	val code: Int

	constructor(message: String? , code: Int): super(message) {
		this.code = code
		// The superclass constructor runs before code is set, so the trace is filled here.
		fillInStackTrace()
	}

	/**
	 * Without an explicit code the default is 3, so the stack trace is captured.
	 */
	constructor(message: String): this(message, 3)

	@Synchronized private fun markFirst(): Throwable {
		return this
	}

	@Synchronized private fun markSecond(): Throwable {
		return this
	}

	@Synchronized private fun markThird(): Throwable {
		return this
	}

	/**
	 * Codes 0, 1 and 2 skip capturing a stack trace; any other code, including the default 3,
	 * records one.
	 */
	override fun fillInStackTrace(): Throwable {
		return when (code) {
			0 -> markFirst()
			1 -> markSecond()
			2 -> markThird()
			else -> super.fillInStackTrace()
		}
	}
}
