/*
 * Takes a list from a Kotlin one-argument callback and loads it into a screen's adapters, choosing
 * the path by the mode fixed at construction. Mode 0 only replaces the all-menu adapter's data.
 * Any other mode fills the chosen-item adapter, writes a count label, then redraws the all-menu
 * adapter.
 */
package app.choose;

import android.text.Html;
import android.text.Spanned;

import app.binding3.ResultBinding;
import kotlin.Unit;

import com.qc31.gd_gps.ui.adapter.AllMenuAdapter;
import com.qc31.gd_gps.ui.adapter.ChooseItemAdapter;
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity;

import java.util.List;

public final class ListUpdateHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final FastChooseActivity activity;

    public ListUpdateHandler(FastChooseActivity view, int i) {
        this.mode = i;
        this.activity = view;
    }

    @Override
    public final Object invoke(Object obj) {
        FastChooseActivity activity = this.activity;
        int mode = this.mode;
        // The argument is cast without a check, so anything but a List throws ClassCastException
        // here.
        List list = (List) obj;

        switch (mode) {
            case 0:
                int i = FastChooseActivity.defaultPosition;
                ((AllMenuAdapter) activity.allMenuAdapter.getValue()).setList(list);
                return Unit.INSTANCE;

            default:
                int i2 = FastChooseActivity.defaultPosition;

                ChooseItemAdapter chooseItemAdapter = activity.getChooseItemAdapter();
                chooseItemAdapter.setList(list);

                int size = list.size();
                // With three chosen items size is 3, and it is combined with a blue font tag and a
                // dark "/8" suffix.
                String htmlText = app.text.HtmlFormat.concat(size, "<font color='#2461f7' >", " </font><font color='#111111'>/8</font>");

                // Flag 0 is the legacy HTML mode, which turns the font tags into coloured spans.
                Spanned htmlResult = Html.fromHtml(htmlText, 0);

                ((ResultBinding) activity.getBinding()).countText.setText(htmlResult);
                ((AllMenuAdapter) activity.allMenuAdapter.getValue()).notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
