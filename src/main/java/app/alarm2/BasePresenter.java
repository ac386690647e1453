package app.alarm2;

import app.base.BaseBindingFragment;
import app.binding.BindingInflater;

public abstract class BasePresenter extends BaseBindingFragment {

    /**
     * Each subclass supplies its own refresh; this class never calls it.
     */
    public abstract void refresh();
    public BasePresenter(BindingInflater inflater) {
        super(inflater);
    }
}
