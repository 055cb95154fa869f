/*
 * Holds a mutable language name paired with its integer index.
 */
package app.model2

data class CameraSupportedLangModel(var langName:String,var langIndex:Int)
