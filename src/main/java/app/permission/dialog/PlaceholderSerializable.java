/*
 * Empty Serializable class with no fields or methods.
 */
package app.permission.dialog;

import java.io.Serializable;

public final class PlaceholderSerializable implements Serializable {
}
