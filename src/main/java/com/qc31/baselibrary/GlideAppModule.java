/*
 * Declares no members, so all of its behaviour comes from AppHolder.
 */
package com.qc31.baselibrary;

import app.holder.AppHolder;

public final class GlideAppModule extends AppHolder {
}
