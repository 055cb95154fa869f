package app.conversation.history

/** Injector of the fragment that casts its generated component to this type. */
interface ConversationHistoryInjector
