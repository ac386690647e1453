/*
 * Binder that exposes its FortifyService through a public field for clients in the same process.
 */
package fortify;

import android.os.Binder;

import com.qc31.amap.fortify.FortifyService;

public final class FortifyServiceBinder extends Binder {
    public final FortifyService service;

    public FortifyServiceBinder(FortifyService fortifyService) {
        super();
        this.service = fortifyService;
    }
}
