/*
 * Produces one object for an AddCarActivity each time invoke() is called, with the kind fixed by
 * the int type given at construction. Types 0 to 4 return a helper or a popup tied to the
 * activity, and popups 1, 2 and 4 also get a callback bound to it. Any other value registers an
 * activity-result launcher. Nothing is cached here, so each call builds a new object.
 */
package app.addcar;

import app.dialog.KeyValuePopup;
import app.dialog.MenuPopup;
import app.dialog.PhotoPickerPopup;
import app.function.Function0;
import app.helper.ActivityHelper;

import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity;

import contract.ResultContract;

import fee.CallbackDispatcher;

// Creates the lazily built parts of AddCarActivity, picked by type
public final class AddCarFactory implements Function0 {

    /**
     * Branch selector for invoke(): 0 to 4 pick a fixed object, and every other value falls to the
     * result-launcher branch.
     */
    public final int type;

    public final AddCarActivity activity;

    public AddCarFactory(AddCarActivity addCarActivity, int type) {
        this.type = type;
        this.activity = addCarActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                AddCarActivity addCarActivity = this.activity;
                int flag = AddCarActivity.flag;
                return new ActivityHelper(addCarActivity);
            }
            case 1: {
                int flag = AddCarActivity.flag;
                AddCarActivity addCarActivity = this.activity;
                return new PhotoPickerPopup(addCarActivity, new CallbackDispatcher(2, addCarActivity, AddCarActivity.class, "callback", "callback(ILjava/util/ArrayList;)V", 0, 1));
            }
            case 2: {
                AddCarActivity addCarActivity = this.activity;
                int flag = AddCarActivity.flag;
                return new MenuPopup(addCarActivity, new AddCarFunction(addCarActivity, 14));
            }
            case 3: {
                AddCarActivity addCarActivity = this.activity;
                int flag = AddCarActivity.flag;
                return new KeyValuePopup(addCarActivity);
            }
            case 4: {
                AddCarActivity addCarActivity = this.activity;
                int flag = AddCarActivity.flag;
                return new VideoPassPopup(addCarActivity, new AddCarFunction(addCarActivity, 0));
            }
            default: {
                AddCarActivity addCarActivity = this.activity;
                int flag = AddCarActivity.flag;
                // AndroidX allows registerForActivityResult only before the activity reaches
                // STARTED, so this type must be invoked during setup, not later.
                return addCarActivity.registerForActivityResult(new ResultContract(8), new AddCarResultCallback(addCarActivity, 0));
            }
        }
    }
}
