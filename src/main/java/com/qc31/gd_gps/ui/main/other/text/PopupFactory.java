/*
 * Function0 whose index picks a result: 0 builds a PhrasePopup, 1 builds a CarPickerPopup, and any
 * other index stops car loading and returns Unit.
 */
package com.qc31.gd_gps.ui.main.other.text;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class PopupFactory implements Function0 {

    public final TextSendActivity activity;
    public final int index;

    public PopupFactory(TextSendActivity activity,int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        switch (index){
            case 0:
                return new PhrasePopup(activity);

            case 1:
                // 车辆选择
                return new CarPickerPopup(activity, new PopupFactory(activity,2));

            default:
                // 关闭执行
                TextViewModel viewModel = activity.getViewModel();
                // Marks loading as stopped, drops the collected cars and clears listDisposables.
                viewModel.stopped = true;
                viewModel.cars.clear();
                viewModel.listDisposables.clear();
                return Unit.INSTANCE;

        }
    }
}
