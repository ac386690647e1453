/*
 * Handles the fee fragments' events, with kind choosing what the incoming value means. Kind 0
 * resets or refreshes, kind 1 picks the photo source and kind 2 clears the inputs. Kind 3 copies
 * the remark, and any other kind updates the dialog state.
 */
package fee

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import picker.createPickRequest

/**
 * Callbacks shared by the fee fragments; [kind] selects which event is handled.
 */
class OilAddActions(private val fragment: FeeBaseFragment<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                var reset = value as Boolean
                // True clears the form; false calls refreshData, which in OilAddFragment runs the
                // view model's submit.
                if (reset) {
                    fragment.run {
                        resetInput()
                    }
                } else {
                    fragment.run {
                        refreshData()
                    }

                }
            }

            1 -> {
                var photoType = value as Int
                // Photo type 1 opens the camera and sends the capture to pictureLauncher. Any
                // other value opens the picker.
                if (photoType == 1) {
                    PictureSelector.create(fragment.context)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(fragment.pictureLauncher)
                } else {
                    // The gallery picker only opens while the current view model reports at least
                    // one free photo slot.
                    if (fragment.currentViewModel().remainingSlots > 0) {
                        fragment.run {
                            activityLauncher.launch(createPickRequest())
                        }

                    }
                }

            }

            2 -> {
                value as Boolean
                fragment.run {
                    resetInput()
                }
            }

            3 -> {
                value as String
                // The posted string is ignored, and the remark is copied from the fragment's own
                // view model.
                fragment.currentViewModel().remark = fragment.viewModel.remark
            }

            else -> {
                var confirm = value as Boolean?
                fragment.run {
                    // confirm must not be null here, because the !! throws on a missing value.
                    dialogLauncher.updateState(requireActivity().window.decorView, confirm!!)
                }
            }
        }
    }

}
