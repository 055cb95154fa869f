/*
 * Declares only a constructor that exposes the conversation store holder.
 */
package app.conversation2

import app.titles.TitleDaoHolder

class NewConversationFavouriteUseCase(val newConversationRepository: TitleDaoHolder, variant: Int)
