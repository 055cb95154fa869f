package jc

/** An HTTP request being set up for the translate page scraper. */
typealias o_2 = org.jsoup.Connection
