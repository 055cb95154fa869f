package div

/** A parsed div card. */
class DivData
