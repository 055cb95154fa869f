package views

/** Layout parameters of a div component. */
class ComponentParams
