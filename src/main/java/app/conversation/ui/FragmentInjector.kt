package app.conversation.ui

/** Injector of the fragment that casts its generated component to this type. */
interface FragmentInjector
