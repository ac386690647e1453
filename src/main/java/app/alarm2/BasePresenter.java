/*
 * Abstract view-binding fragment base that hands its binding inflater to BaseBindingFragment and
 * makes each subclass implement refresh.
 */
package app.alarm2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;
import kotlin.jvm.functions.Function3;

public abstract class BasePresenter<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    public abstract void refresh();
    public BasePresenter(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        super(inflater);
    }
}
