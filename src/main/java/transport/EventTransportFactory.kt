package transport

/** Makes named transports for events. */
interface EventTransportFactory
