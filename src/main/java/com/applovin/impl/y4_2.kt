package com.applovin.impl

/** AppLovin SDK internal (minified name): an ad's data as the SDK hands it on. No ad is ever loaded here. */
class y4_2
