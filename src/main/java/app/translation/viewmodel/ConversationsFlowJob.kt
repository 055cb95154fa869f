/*
 * Copies each sorted-history emission into both of the view model's lists in place, suspending
 * while the flow stays open.
 */
package app.translation.viewmodel

internal suspend fun HistoryViewModel.conversationsFlowJob(position: Int) {
    wrapper.getSortedHistoryItems.invoke(position).collect {
        itemList.value.clear()
        itemList.value.addAll(it as ArrayList<Any>)
        conversationFlow.value.clear()
        conversationFlow.value.addAll(it)
    }
}
