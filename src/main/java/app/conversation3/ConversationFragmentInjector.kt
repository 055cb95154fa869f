package app.conversation3

/** Injector of the fragment that casts its generated component to this type. */
interface ConversationFragmentInjector
