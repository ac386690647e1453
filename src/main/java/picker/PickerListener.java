package picker;

import com.qc31.baselibrary.custom.timer.PickerView;

/**
 * Callback given a PickerView together with its newly picked string value.
 */
public interface PickerListener {

    void onPicked(PickerView view, String newValue);
}
