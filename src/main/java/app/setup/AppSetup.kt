package app.setup

import com.torrovel.languagetranslate.common.app.MyApplication

/** The application a setup step runs for. */
class AppSetup(val application: MyApplication)
