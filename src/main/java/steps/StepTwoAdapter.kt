package steps

/** Step two's language sheet adapter. */
typealias StepTwoAdapter = steptwo.LanguageListAdapter
