package Wa

/** The owner handed to TextHelper's list getters (none of its members is called). */
interface k_2
