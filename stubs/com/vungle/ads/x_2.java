// Stand-in for the Vungle SDK's base ad class (named x_2 in this build): no Vungle ad is ever made.
package com.vungle.ads;

public abstract class x_2 {}
