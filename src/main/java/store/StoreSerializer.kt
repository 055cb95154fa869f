package store

/** Turns a store's value into bytes and back. */
interface StoreSerializer
