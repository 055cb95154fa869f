package parsing

import parsingsupport.ParsingErrorLogger
import templates.TemplateProvider

/** Where div documents are parsed: the error logger and the known templates. */
interface ParsingContext {
    fun getLogger(): ParsingErrorLogger

    /**
     * Templates named in a document are looked up here.
     */
    fun getTemplateProvider(): TemplateProvider
}
