package ia

/**
 * The older phrases screen as its lists' owner: the sub-category tabs and the phrase list are given
 * it, and a tab click (ItemClickAction kind 1) finds the screen through the tabs adapter's host.
 */
interface PhrasesItemListener
