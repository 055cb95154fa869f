package client.setup

import app.floating.AdCallbackImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

abstract class ClientFactory {

    companion object {

        /**
         * The app's HTTP client: the OkHttp engine with its default settings, configured by
         * AdCallbackImpl(9) (30 s timeouts, JSON content negotiation). Closing the client closes
         * its engine.
         */
        @JvmStatic
        fun createClient(): HttpClient = HttpClient(OkHttp) {
            AdCallbackImpl(9).invoke(this)
        }
    }
}
