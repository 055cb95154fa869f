/*
 * Holds one TranslateOnlineService, exposed read-only as translator.
 */
package app.translate2

import app.online.TranslateOnlineService

class TranslatorHolder(translateOnline: TranslateOnlineService) {
    val translator: TranslateOnlineService = translateOnline
}
