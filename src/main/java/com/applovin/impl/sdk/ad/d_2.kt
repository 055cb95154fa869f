package com.applovin.impl.sdk.ad

/** AppLovin SDK internal (minified name): an ad. No ad is ever loaded here. */
class d_2
