/*
 * Another final subclass of AppContext, which also adds no members.
 */
package app.legacy;

import app.AppContext;

public final class SecondLegacyWidget extends AppContext {
}
