/*
 * An empty final class that implements Recreatable and has no members of its own.
 */
package app.listener2;

import state.Recreatable;

public final class i_2 implements Recreatable {
}
