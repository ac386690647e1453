package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the team data tab: team picker, period radio buttons, the summary and detail lists
 * and the reload countdown.
 */
public final class FragmentDataBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout titleLayout;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RecyclerView itemList;
    public final RecyclerView dataList;
    public final TextView modeText;
    public final TextView teamText;
    public final TextView countdownText;
    public final TextView titleText;

    public FragmentDataBinding(LinearLayout root, ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout titleLayout, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio,
            RecyclerView itemList, RecyclerView dataList, TextView modeText, TextView teamText, TextView countdownText,
            TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleLayout = titleLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.itemList = itemList;
        this.dataList = dataList;
        this.modeText = modeText;
        this.teamText = teamText;
        this.countdownText = countdownText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
