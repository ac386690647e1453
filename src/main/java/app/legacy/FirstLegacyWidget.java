/*
 * Declares a final subclass of AppContext that adds no members.
 */
package app.legacy;

import app.AppContext;

public final class FirstLegacyWidget extends AppContext {
}
