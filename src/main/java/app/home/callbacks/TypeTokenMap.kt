/*
 * Subclass that fixes the type argument Map<String, String> for TypeToken.
 */
package app.home.callbacks

import reflect.TypeToken

class TypeTokenMap : TypeToken<Map<String, String>>()
