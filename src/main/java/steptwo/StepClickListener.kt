package steptwo

/** Step two's clicks: 0 back, 1/2 the from/to language sheet, else next. */
typealias StepClickListener = StepTwoNavigationCallback
