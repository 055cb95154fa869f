/*
 * Lists eight value kinds: string, number, boolean, double, colour, URL, array, object.
 */
package variables

enum class ValueType { STRING, NUMBER, BOOLEAN, DOUBLE, COLOR, URL, ARRAY, OBJECT }
