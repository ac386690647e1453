/*
 * Implemented by owners that supply a V_2 factory and CreationExtras.
 */
package app.listener2;

import app.viewmodel.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    V_2 getDefaultViewModelProviderFactory();
    CreationExtras getDefaultViewModelCreationExtras();

}
