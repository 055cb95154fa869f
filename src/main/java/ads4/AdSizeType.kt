package ads4

/** Native ad template sizes; AdLayoutUtils.inflateAdLayout picks the layout by ordinal. */
enum class AdSizeType {
    /**
     * Since the layout goes by ordinal, reordering or inserting shifts the layout of every later
     * size.
     */
    ONE_A, ONE_B, TWO_A, TWO_B, THREE_A, THREE_B, FOUR_A, FOUR_B, FIVE_A,
    FIVE_B, SIX_A, SIX_B, SEVEN_A, SEVEN_B, EIGHT_A, EIGHT_B, NINE_A, NINE_B
}
