package adrequests

/** Builds the ad requests of a screen's ad slots; the phrase screen keeps one for its native slot. */
class AdRequestHelper
