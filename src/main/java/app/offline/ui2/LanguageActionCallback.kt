/*
 * Click action for an available-language row. When invoked, it reads the holder's
 * absoluteAdapterPosition at click time, so the lookup follows list changes. It then passes that
 * adapter item and the row binding to the listener's onAvailableLanguageClick.
 */
package app.offline.ui2


class LanguageActionCallback(
    private val adapter: OfflineLanguagesAdapter,
    private val holder: AvailableLanguageViewHolder,
    private val mode: Int
) :
    Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> adapter.listener.onAvailableLanguageClick(
                adapter.items[holder.absoluteAdapterPosition],
                holder.availableBinding
            )

            else -> adapter.listener.onAvailableLanguageClick(
                adapter.items[holder.absoluteAdapterPosition],
                holder.availableBinding,
            )
        }
    }
}
