/*
 * Holds an input text and an output text, both mutable.
 */
package app.model2

data class ContrastModel(
    var inPutText: String,
    var outPutText: String
)
