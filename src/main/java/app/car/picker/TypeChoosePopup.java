/*
 * A dropdown list of titles shown under an anchor view, with one row marked as selected. A row
 * click goes to the Function1 given at construction, or, when none is given, to handChosen.
 * handChosen looks up the row's title and hands it to the callback set through chooseItem. Callers
 * fill the list with setTitles and open it with show or showPopupWindow.
 */
package app.car.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TypeChooseItemListener;
import app.di.ViewUtils;
import com.qc31.gd_gps.R;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.SynchronizedLazy;
import app.util.ViewBindings;
import app.util2.LazyFactory;

import com.qc31.gd_gps.choose.car.TypeChooseAdapter;

public final class TypeChoosePopup extends PopupWindow {

    /**
     * The list's TypeChooseAdapter, built by LazyFactory; every method below reaches the adapter
     * through this field.
     */
    public final SynchronizedLazy adapter;

    /** The title marked when the list opens through showPopupWindow, and where a picked title goes. */
    private String chosenTitle;
    /**
     * Set by chooseItem; while it is null, a row click handled by handChosen does nothing.
     */
    private Function2<? super String, ? super Function0<Unit>, Unit> chooseCallback;

    /** A list whose picked title goes to the callback that chooseItem gives. */
    public TypeChoosePopup(Context context) {
        this(context, null);
    }

    public TypeChoosePopup(Context context, Function1<? super Integer, Unit> onItemClick) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_type_choose, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.popup_type_choose_recycler_view, inflate);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.popup_type_choose_recycler_view)));
        }
        FrameLayout frameLayout = (FrameLayout) inflate;
        this.adapter = ViewUtils.lazy(new LazyFactory(12));
        // -2 is WRAP_CONTENT, so the popup sizes itself to the list rather than the screen.
        setWidth(-2);
        setHeight(-2);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setContentView(frameLayout);
        setBackgroundDrawable(new ColorDrawable(-1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter((TypeChooseAdapter) this.adapter.getValue());
        ((TypeChooseAdapter) this.adapter.getValue()).setOnItemClickListener(new TypeChooseItemListener(onItemClick != null ? onItemClick : (Function1<Integer, Unit>) this::handChosen, this));
    }

    // Marks the selected type and shows the list below the anchor
    public final void show(int position, View anchor) {
        SynchronizedLazy lazy = this.adapter;
        ((TypeChooseAdapter) lazy.getValue()).selectedPosition = position;
        ((TypeChooseAdapter) lazy.getValue()).notifyDataSetChanged();
        showAsDropDown(anchor, 0, 0, 0);
    }

    /**
     * Maps a clicked position to its title and passes that title with null as the second argument;
     * a position beyond the data throws from get.
     */
    private Unit handChosen(Integer position) {
        if (chooseCallback != null) {
            chooseCallback.invoke(getTypeAdapter().getData().get(position), null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns this so calls can be chained, as in chooseItem(title,
     * cb).setTitles(list).showPopupWindow(anchor).
     */
    public final TypeChoosePopup chooseItem(String title, Function2<? super String, ? super Function0<Unit>, Unit> callback) {
        this.chosenTitle = title;
        this.chooseCallback = callback;
        return this;
    }

    public final TypeChoosePopup setTitles(List<String> titles) {
        getTypeAdapter().setList(titles);
        return this;
    }

    /** Opens the list below the anchor with the chosen title marked. */
    public final void showPopupWindow(View anchor) {
        // indexOf gives -1 when the chosen title is null or not in the list, and max turns that
        // into 0 so the first row is marked; with titles [A, B] and B chosen, row 1 is marked.
        show(Math.max(0, getTypeAdapter().getData().indexOf(chosenTitle)), anchor);
    }

    /** The list's adapter, under the name the car search box fills it by. */
    public final TypeChooseAdapter getTypeAdapter() {
        return (TypeChooseAdapter) this.adapter.getValue();
    }
}
